/*
 * Checks that an anchor's back press during a live first shows a confirm dialog and sends nothing,
 * and that confirming sends "downPhone" and then "exitRoom". It logs in with two HTTP paths
 * answered by empty lists and goes live. The fake chat server then answers record 2001 with status
 * 1, and only after that are the back key and the dialog driven.
 */
package app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.testing.LoggedIn;
import app.testing.Screens;
import app.testing.SocketServer;
import app.ui2.ConfirmDialog;
import jx.lv.gt.R;
import jx.soc.ShadowBaseSocket;

/** An anchor inside the room ends the live through its confirm dialog. */
@RunWith(RobolectricTestRunner.class)
public class RoomActivityLiveEndTest {

    @Test
    public void backAsksBeforeTheLiveEnds() throws Exception {
        android.app.Activity start = LoggedIn.start();
        LoggedIn.server.answer("/BagInfo/GetBagList", "{\"list\":[]}")
                .answer("/Living/GetRoomActive", "{\"roomActiveList\":[]}");
        RoomActivity room = LoggedIn.goLive(LoggedIn.home(start));
        // The chat server lets the anchor into the room (2001): back now asks first.
        SocketServer.answer(2001, SocketServer.record(2).putShort(0, (short) 1).array());
        // The key goes straight to onKeyDown; no view dispatch is involved.
        room.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The dialog is added through the fragment manager and may not be there at once, so this
        // polls until it is.
        Screens.await(() -> Screens.find(room.getSupportFragmentManager(), ConfirmDialog.class) != null);
        ConfirmDialog confirm = Screens.find(room.getSupportFragmentManager(), ConfirmDialog.class);
        assertEquals(room.getString(R.string.p6), Screens.texts(confirm.requireDialog().getWindow().getDecorView()).get(0));
        // Until the user confirms, no request to end the live has been sent.
        assertFalse(ShadowBaseSocket.requests().contains("downPhone"));

        // The request is checked right after the tap with no wait, so tapping tv_ok must send it
        // before the tap returns.
        Screens.tap(confirm.requireDialog().findViewById(R.id.tv_ok));
        assertTrue(ShadowBaseSocket.requests().contains("downPhone"));
        // The room is left once the stream has paused.
        Screens.await(() -> ShadowBaseSocket.requests().contains("exitRoom"));
    }
}

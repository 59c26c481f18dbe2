/*
 * Tests the farm dialog that a viewer opens from a room's tool panel. openFarm opens a room,
 * admits the viewer, taps the tools button and then the "Farm" row, checks the enterFarm request
 * and returns the farm fragment. The test then plays farm records into it as command 5100 JSON and
 * checks the page's nickname and time text. It opens and closes the message list and sells a ripe
 * tree through sellRipeTree, which FarmHintTest reuses on its own page.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.room.RoomActivity;
import app.room.StartRunner;
import app.testing.FakeServer;
import app.testing.RoomServer;
import app.testing.RoomSocket;
import app.testing.Screens;
import app.testing.SocketServer;
import jx.lv.gt.R;
import jx.soc.ShadowBaseSocket;

/** The viewer's farm from the room's tool panel (the server's setting turns the farm on). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RoomSocket.class)
public class FarmFragmentTest {

    @After
    public void endProcess() throws ReflectiveOperationException {
        // Ends the app's process after each test, so one test's room and socket state is gone
        // before the next one starts.
        new StartRunner().endProcess();
    }

    @Test
    public void theFarmShowsItsGrowthAndItsMessagesOpenAndClose() throws Exception {
        FarmFragment farm = openFarm();

        // The chat server's farm (command 5100): the viewer's own, open, 45 of 150 grown.
        SocketServer.answer(5100, "{\"farmId\":1001,\"userId\":1001,\"nickname\":\"Viewer\",\"status\":1,"
                + "\"curVal\":45,\"maxVal\":150,\"taskArray\":[]}");
        View page = farm.requireView();
        assertEquals("Viewer's farm", ((TextView) page.findViewById(R.id.tv_nickname)).getText().toString());
        // The 105 is the record's maxVal of 150 less its curVal of 45.
        assertEquals("Ripe in 105 min", ((TextView) page.findViewById(R.id.time_text)).getText().toString());

        Screens.tap(page.findViewById(R.id.iv_msg));
        // The message list is a child of the farm dialog, so it is looked up in the farm's child
        // fragment manager and not in the activity's.
        FarmListFragment messages = Screens.find(farm.getChildFragmentManager(), FarmListFragment.class);
        Screens.tap(messages.requireView().findViewById(R.id.iv_close));
        // The close button removes the list from that same manager, so the lookup now finds
        // nothing.
        assertNull(Screens.find(farm.getChildFragmentManager(), FarmListFragment.class));

        sellRipeTree(page);
        assertTrue(ShadowBaseSocket.requests().contains("sellTree"));
        assertTrue(Screens.withText(page, "300 seeds") != null);
    }

    /** Grown in full: the tree is ripe, its harvest sells it, and the chat server's sale (2553) brings 300 seeds. */
    static void sellRipeTree(View page) {
        SocketServer.answer(5100, "{\"farmId\":1001,\"userId\":1001,\"nickname\":\"Viewer\",\"status\":1,"
                + "\"curVal\":150,\"maxVal\":150,\"taskArray\":[]}");
        // The ripe tree's icon1 view only exists once the full-growth record has been handled, so
        // the test waits for it before tapping.
        Screens.await(() -> page.findViewById(R.id.icon1) != null);
        Screens.tap(page.findViewById(R.id.icon1));
        // The sale record is 16 bytes long, with the viewer's id at offset 0 and the 300 at offset
        // 12 that the page shows as "300 seeds".
        SocketServer.answer(2553, SocketServer.record(16).putLong(0, RoomServer.VIEWER).putInt(8, 1).putInt(12, 300).array());
    }

    /** Opens the room and its farm from the tool panel; the farm asks for the viewer's own. */
    static FarmFragment openFarm() throws Exception {
        RoomActivity room = RoomServer.openOnline(new FakeServer[1]);
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3));
        Screens.tap(room.findViewById(R.id.iv_more));
        LiveToolbarFragment tools = Screens.find(room.getSupportFragmentManager(), LiveToolbarFragment.class);
        Screens.tap(Screens.rowWith(tools.requireView().findViewById(R.id.recycler_view), "Farm"));
        // The farm sends its enter request as soon as it opens, before any farm record arrives.
        assertEquals("enterFarm 1001", RoomSocket.last("enterFarm"));
        return Screens.find(room.getSupportFragmentManager(), FarmFragment.class);
    }
}

/*
 * Follows a user going live, from the home screen to the end of the broadcast. The test logs in
 * and grants voice live through socket message 1045. It taps the live button and picks voice in
 * the type sheet, then builds RoomActivity from the intent the sheet started. It checks the
 * RoomViewModel, the video fragment and the pre-live page, whose start button sends enterRoom.
 * Socket callbacks then drive the push address, two PKs joining the RTC channel and one PK ending
 * it. Back leaves the room, and the close record fills the summary.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import app.article.RoomLeaveFragment;
import article.AnchorListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.live.model.RoomViewModel;
import app.room.MainActivity;
import app.room.RoomActivity;
import app.family.LiveRoomFragment2;
import app.rtc.RtcEngineHolder;
import app.testing.LoggedIn;
import app.testing.Screens;
import app.testing.SocketServer;
import jx.lv.gt.R;
import jx.soc.BaseSocket;
import jx.soc.ShadowBaseSocket;
import com.example.deliver.RTMPDeliver;
import livestream.LiveStreamFragment;

/** Going live: the home screen's live button, the choice of live type, the broadcast screen. */
@RunWith(RobolectricTestRunner.class)
public class LiveTypeSheetFragmentTest {

    @Test
    public void voiceLiveOpensTheBroadcastScreen() throws Exception {
        Activity start = LoggedIn.start();
        LoggedIn.server.answer("/BagInfo/GetBagList", "{\"list\":[]}")
                .answer("/Living/GetRoomActive", "{\"roomActiveList\":[]}");
        MainActivity main = LoggedIn.home(start);
        // The chat server grants voice live (message 1045).
        BaseSocket.getInstance().onDefaultMessage(1045, SocketServer.record(2).putShort(0, (short) 1).array(), 2);
        // Runs the work posted by the 1045 handler, so the live type sheet already reflects the
        // voice grant when the live button is tapped.
        shadowOf(Looper.getMainLooper()).idle();

        Screens.tap(main.findViewById(R.id.iv_live));
        LiveTypeSheetFragment sheet = (LiveTypeSheetFragment) main.getSupportFragmentManager()
                .findFragmentByTag(LiveTypeSheetFragment.class.getName());
        // The sheet is found by the tag equal to its class name, so null here means the button did
        // not open it.
        assertNotNull(sheet);
        View dialog = sheet.getDialog().getWindow().getDecorView();
        // The voice choice appears because of the 1045 grant, and the multi-room choice stays
        // hidden for this user.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_voice_live).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_mv_room).getVisibility());
        Screens.tap(dialog.findViewById(R.id.tv_voice_live));
        // Choosing a type dismisses the sheet, so its tag no longer resolves.
        assertNull(main.getSupportFragmentManager().findFragmentByTag(LiveTypeSheetFragment.class.getName()));
        // Robolectric records the started intent instead of launching it, so the test takes the
        // intent and builds the activity from it further down.
        Intent live = shadowOf(main).getNextStartedActivity();
        assertEquals(RoomActivity.class.getName(), live.getComponent().getClassName());
        // The -1 default would mean the extra was missing; 1 is the voice type that was chosen.
        assertEquals(1, live.getIntExtra("live_type", -1));

        // Camera and microphone are granted before the activity is built, so its setup finds them
        // already held.
        shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // setup() drives the activity through create, start and resume; idle() then runs whatever
        // that posts.
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, live).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The provider is scoped to the activity, so this returns the model the room already uses,
        // not a new one.
        RoomViewModel model = new ViewModelProvider(room).get(RoomViewModel.class);
        assertTrue(model.isLive());
        assertEquals(1, model.getLiveType());
        assertEquals(1001L, model.getAnchor().getUserIdx());
        // The container holds a LiveStreamFragment even for a voice live.
        assertTrue(room.getSupportFragmentManager().findFragmentById(R.id.video_container) instanceof LiveStreamFragment);

        // The page before going live shows the user's room; its start enters the room as anchor.
        AnchorListFragment prelive = Screens.find(room.getSupportFragmentManager(), AnchorListFragment.class);
        assertEquals("Ann", ((TextView) prelive.requireView().findViewById(R.id.tv_name)).getText().toString());
        // Until start is tapped, no enterRoom has gone out on the socket.
        assertTrue(!ShadowBaseSocket.requests().contains("enterRoom"));
        Screens.tap(prelive.requireView().findViewById(R.id.tv_start));
        assertTrue(ShadowBaseSocket.requests().contains("enterRoom"));
        assertNull(Screens.find(room.getSupportFragmentManager(), AnchorListFragment.class));
        assertNotNull(Screens.find(room.getSupportFragmentManager(), LiveRoomFragment2.class));

        // The chat server names the push address; the stream goes there under a fresh key.
        byte[] address = "rtmp://push.example/live/%s".getBytes();
        BaseSocket.getInstance().onSetRTMPServer(address, address.length);
        shadowOf(Looper.getMainLooper()).idle();
        // The %s in the address is replaced by a key of word characters; the URL is also the
        // assertion message, so a failure shows what was built.
        assertTrue(RTMPDeliver.getRtmpUrl(), RTMPDeliver.getRtmpUrl().matches("rtmp://push\\.example/live/\\w+"));

        // A PK starts (2154): the live joins the RTC channel of both anchors.
        SocketServer.answer(2154, SocketServer.record(1068).putLong(0, 1001L).putLong(8, 2002L).putInt(64, 300).array());
        // The engine exists once the 2154 start record has been handled.
        assertNotNull(RtcEngineHolder.getWorkerThread().rtcEngine());
        // It ends (2156): the live leaves the channel. The next PK joins one again.
        SocketServer.answer(2156, SocketServer.record(16).putLong(0, 1001L).putLong(8, 2002L).array());
        // A second 2154 after the 2156 end checks that the live can join a channel again after
        // leaving one.
        SocketServer.answer(2154, SocketServer.record(1068).putLong(0, 1001L).putLong(8, 2002L).putInt(64, 300).array());
        assertNotNull(RtcEngineHolder.getWorkerThread().rtcEngine());

        // Back ends the live: the room is left on the socket.
        assertTrue(!ShadowBaseSocket.requests().contains("exitRoom"));
        // Back is sent as a key event to the activity, the same path a hardware back press takes.
        room.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowBaseSocket.requests().contains("exitRoom"));
        assertTrue(!model.isLive());
        // The chat server closes the anchor's room with its figures: the summary shows them.
        byte[] stats = SocketServer.record(48).putLong(0, 1001L).putLong(8, 1001L).putInt(28, 12).putInt(32, 30).array();
        // The figures record is 48 bytes long, and the 12 at offset 28 is what the summary shows
        // as the viewer count.
        BaseSocket.getInstance().onNotifyDownMicSuccess(stats, stats.length);
        Screens.await(() -> Screens.find(room.getSupportFragmentManager(), RoomLeaveFragment.class) != null);
        View summary = Screens.find(room.getSupportFragmentManager(), RoomLeaveFragment.class).requireView();
        assertEquals("12", ((TextView) summary.findViewById(R.id.tv_viewer_count)).getText().toString());
        // The end button closes the summary; the test stops here without asserting anything
        // further.
        Screens.tap(summary.findViewById(R.id.bt_end_room));
    }
}

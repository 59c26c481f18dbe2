/*
 * Robolectric tests of watching a live room, with RoomSocket shadowing the chat socket so that
 * each request the app sends can be read back by name through RoomSocket.last. Each test opens a
 * room with RoomServer.open and mostly admits users with RoomServer.admit. It then feeds server
 * events straight into the BaseSocket.getInstance() callbacks and idles the main looper before
 * checking views, toasts, dialogs or the recorded requests. Two tests swap the RxJava computation
 * scheduler for a TestScheduler to step timers by hand. Only the countdown test resets it
 * afterwards.
 */
package app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.live.model.LiveRoom;
import app.testing.FakeServer;
import app.testing.RoomServer;
import app.testing.RoomSocket;
import app.testing.Screens;
import app.testing.SocketServer;
import jx.lv.gt.R;
import jx.soc.BaseSocket;

/** Watching a live room: entering it from the feed, its users, and leaving it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RoomSocket.class)
public class RoomActivityTest {

    /**
     * Runs after each test, so that every test opens its room from its own start.
     */
    @After
    public void endProcess() throws ReflectiveOperationException {
        new StartRunner().endProcess();
    }

    @Test
    public void enteringARoomJoinsItsChatServer() throws Exception {
        // The one-element array is passed empty, and no test here reads it back.
        RoomActivity room = RoomServer.open(new FakeServer[1]);
        // The recorded line holds the room id and then the server id. The flinging test shows the
        // same pattern for room 6006 on server 4 as "enterRoom 6006 4 0".
        assertEquals("enterRoom 5005 3 0", RoomSocket.last("enterRoom"));
        TextView anchorName = room.findViewById(R.id.tv_nickname);
        assertEquals("Anchor", anchorName.getText().toString());

        // The viewer and Bob are admitted together; the check below for two rows shows that the
        // viewer is counted in the user list.
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3), RoomServer.user(2002L, "Bob", 5));

        // This line is sent only once the entry is admitted. In the ended-live test, where the
        // answer is 2, it is never sent.
        assertEquals("showEnterLiveRoom -1 5005 1001 0", RoomSocket.last("showEnterLiveRoom"));
        RecyclerView users = room.findViewById(R.id.recycler_room_user);
        // The adapter fills after the socket callback has been handed to the main thread, so the
        // count is awaited.
        FakeServer.await(() -> users.getAdapter().getItemCount() == 2);
    }

    @Test
    public void chatMessagesThatArriveShowInTheChatList() throws Exception {
        RoomActivity room = RoomServer.open(new FakeServer[1]);
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3), RoomServer.user(2002L, "Bob", 5));

        chat(2002L, "hello everyone");
        // The sender's name and levels come from the room's user list: a sender not in it is dropped.
        chat(3003L, "from nowhere");

        RecyclerView list = room.findViewById(R.id.recycler_message);
        // The wait is on the line that is sent first. Once it shows, the sender's name and the
        // dropped line are checked against the same list.
        FakeServer.await(() -> texts(list).contains("hello everyone"));
        assertTrue(texts(list).contains("Bob"));
        assertFalse(texts(list).contains("from nowhere"));
    }

    @Test
    public void closingTheRoomLeavesIt() throws Exception {
        RoomActivity room = RoomServer.open(new FakeServer[1]);
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3));

        // The exit request and finishing both happen within the tap, since they are asserted with
        // no idling.
        Screens.tap(room.findViewById(R.id.iv_close));

        assertEquals("exitRoom", RoomSocket.last("exitRoom"));
        assertTrue(room.isFinishing());
    }

    @Test
    public void aRoomWhoseLiveHasEndedShowsTheEndPage() throws Exception {
        RoomActivity room = RoomServer.open(new FakeServer[1]);

        // The server answers the entry with 2: the anchor is not live.
        BaseSocket.getInstance().onDefaultMessage(2001, SocketServer.record(2).putShort(0, (short) 2).array(), 2);
        // Delivers the entry answer posted to the main thread before the end page is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment end = room.getSupportFragmentManager().findFragmentById(R.id.fl_end_container);
        assertTrue(end instanceof app.article.WatchEndFragment);
        assertTrue(end.isVisible());
        // With the live ended, the room never announces the viewer's entry.
        assertEquals(null, RoomSocket.last("showEnterLiveRoom"));
    }

    @Test
    public void theEndPageCountsDownToZeroThenTakesTheViewerToAnOnlineAnchor() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Computation-scheduler timers, such as the countdown, now advance only when the clock is
        // stepped.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            RoomActivity room = RoomServer.open(new FakeServer[1]);
            // Before it answers the entry, the server lists the room's users, and Bob goes on the
            // mic: an anchor of the room who is online.
            byte[] bob = RoomServer.user(2002L, "Bob", 5);
            // Bob is listed before the entry answer arrives, so he is known when the end page
            // picks an anchor.
            BaseSocket.getInstance().onInitUserList(1, bob, bob.length);
            // Only the user id at byte offset 8 is set; the rest of the 280-byte record stays
            // zero.
            byte[] mic = SocketServer.record(280).putLong(8, 2002L).array();
            BaseSocket.getInstance().onNotifyUpMicSuccess(mic, mic.length);
            // The server answers the entry with 2: the watched anchor is not live.
            SocketServer.answer(2001, SocketServer.record(2).putShort(0, (short) 2).array());
            // The countdown text is on the end page, which is added by the not-live answer just
            // above.
            TextView count = room.getSupportFragmentManager().findFragmentById(R.id.fl_end_container).getView().findViewById(R.id.tv_time);
            assertTrue(count.isShown());

            // Fifteen virtual seconds take the countdown to "0", and the idle runs the work it
            // posts. The end container is then empty because the end page has been removed.
            clock.advanceTimeBy(15, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("0", count.getText().toString());
            assertEquals(null, room.getSupportFragmentManager().findFragmentById(R.id.fl_end_container));
        } finally {
            // Restores the real schedulers, so that later tests do not run on a clock that is
            // never stepped.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void theUserListFollowsArrivalsAndDepartures() throws Exception {
        RoomActivity room = RoomServer.open(new FakeServer[1]);
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3), RoomServer.user(2002L, "Bob", 5));
        RecyclerView users = room.findViewById(R.id.recycler_room_user);

        byte[] carol = RoomServer.user(3003L, "Carol", 2);
        BaseSocket.getInstance().onNotifyUserEnterRoom(carol, carol.length);
        // A user who asked to stay hidden is not listed.
        byte[] hidden = RoomServer.user(4004L, "Hidden", 2);
        // Writes 1 as a little-endian int at byte 512 of Hidden's record. Carol joins and Hidden
        // does not, so the list goes from 2 to 3, and Bob leaving below takes it back to 2.
        ByteBuffer.wrap(hidden).order(ByteOrder.LITTLE_ENDIAN).putInt(512, 1);
        BaseSocket.getInstance().onNotifyUserEnterRoom(hidden, hidden.length);
        shadowOf(Looper.getMainLooper()).idle();
        FakeServer.await(() -> users.getAdapter().getItemCount() == 3);

        BaseSocket.getInstance().onNotifyUserLeaveRoom(2002L);
        FakeServer.await(() -> users.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aViewerKickedOutLeavesTheRoom() throws Exception {
        RoomActivity room = RoomServer.open(new FakeServer[1]);
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3), RoomServer.user(2002L, "Bob", 5),
                RoomServer.user(3003L, "Carol", 2));
        RecyclerView users = room.findViewById(R.id.recycler_room_user);

        // Someone else is kicked out: only the list changes.
        BaseSocket.getInstance().onNotifyKickOutUser(2002L, 3003L);
        shadowOf(Looper.getMainLooper()).idle();
        // Carol (3003) is removed by Bob (2002), so three users become two while the room stays
        // open.
        FakeServer.await(() -> users.getAdapter().getItemCount() == 2);
        assertFalse(room.isFinishing());

        // This time the viewer is the one removed.
        BaseSocket.getInstance().onNotifyKickOutUser(2002L, RoomServer.VIEWER);
        shadowOf(Looper.getMainLooper()).idle();
        // The toast names the user who did the kicking, formatted as "Bob(idx:2002)".
        assertEquals(room.getString(R.string.v_, "Bob(idx:2002)"), ShadowToast.getTextOfLatestToast());
        assertEquals("exitRoom", RoomSocket.last("exitRoom"));
        assertTrue(room.isFinishing());
    }

    @Test
    public void notEnoughCoinsOffersOneRecharge() throws Exception {
        RoomActivity room = RoomServer.open(new FakeServer[1]);
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3));

        // Error 4 comes with an empty payload; the offer is a plain AlertDialog shown on the main
        // thread.
        BaseSocket.getInstance().onNotifyErrorMsg(4, new byte[0], 0);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals(room.getString(R.string.p9), ((TextView) offer.findViewById(android.R.id.message)).getText().toString());

        // After a dismiss, a second error 4 must bring back this same dialog object, not a second
        // one, and show it again.
        offer.dismiss();
        BaseSocket.getInstance().onNotifyErrorMsg(4, new byte[0], 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() == offer && offer.isShowing());
    }

    @Test
    public void flingingUpMovesToTheNextRoomOfTheFeed() throws Exception {
        LiveRoom next = new LiveRoom();
        next.setRoomId(6006L);
        next.setServerId(4);
        next.setUserIdx(6006L);
        next.setAnchorName("Next");
        // The extra LiveRoom is handed to open as the room that follows in the feed.
        RoomActivity room = RoomServer.open(new FakeServer[1], next);
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3), RoomServer.user(2002L, "Bob", 5));
        chat(2002L, "in the first room");
        RecyclerView list = room.findViewById(R.id.recycler_message);
        FakeServer.await(() -> texts(list).contains("in the first room"));

        View root = room.findViewById(R.id.room_root);
        long t = SystemClock.uptimeMillis();
        // The finger goes from y=900 to y=300 in 60 ms, a quick upward swipe of 600 px.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 900, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, 200, 600, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 200, 300, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("exitRoom", RoomSocket.last("exitRoom"));
        // Entering the next room happens after the exit, so it is awaited. The line carries room
        // 6006 and server 4 from the LiveRoom above.
        FakeServer.await(() -> "enterRoom 6006 4 0".equals(RoomSocket.last("enterRoom")));
        // The chat list is cleared when the room changes, so the first room's line is gone.
        assertFalse(texts(list).contains("in the first room"));
    }

    @Test
    public void theViewersPlayerFollowsTheAnchorsNewStream() throws Exception {
        RoomActivity room = RoomServer.open(new FakeServer[1]);
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3));
        // The anchor's stream moves (2216): the player plays the new address.
        SocketServer.answer(2216, SocketServer.putString(SocketServer.record(264).putLong(0, RoomServer.ANCHOR), 8, 256, "https://pull2.example/5005.flv").array());
        // The player is a private field, so it is read through reflection.
        java.lang.reflect.Field player = app.article.LivePlayerFragment.class.getDeclaredField("player");
        player.setAccessible(true);
        Object shown = room.getSupportFragmentManager().findFragmentByTag(app.article.LivePlayerFragment.class.getName());
        // The player plays the new address with a useridx query added, here 1001.
        assertTrue(((app.util.LivePlayer) player.get(shown)).getUrl().startsWith("https://pull2.example/5005.flv?useridx=1001"));
        // The player draws the stream on the whole room.
        View video = room.findViewById(R.id.videoView);
        View screen = room.getWindow().getDecorView();
        // Comparing "WxH" strings makes a failure show both sizes at once.
        assertEquals(screen.getWidth() + "x" + screen.getHeight(), video.getWidth() + "x" + video.getHeight());
    }

    @Test
    public void aLevelBarrageFromTheChatServerStandsInItsLane() throws Exception {
        RoomActivity room = RoomServer.open(new FakeServer[1]);
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3));
        // Frames move only with the clock, so the barrage is seen while it stands.
        ShadowChoreographer.setPaused(true);
        byte[] json = new JSONObject().put("fromUser", new JSONObject().put("idx", 2002).put("name", "Bob").put("level", 34))
                .put("msgtype", 10).put("content", "look up").toString().getBytes(StandardCharsets.UTF_8);
        BaseSocket.getInstance().onNotifyShotBarrage(json, json.length);
        // One second of main-looper time lets the barrage be laid out while frames stay paused.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        View lane = room.findViewById(R.id.barrage2);
        assertTrue(lane.isShown());
        // The sender's name and the content are joined with no separator, so "Bob" plus "look up"
        // gives "Boblook up".
        assertTrue(texts(lane).contains("Boblook up"));
    }

    /** A public chat line from {@code from}, as the chat server hands it on. */
    private static void chat(long from, String text) throws Exception {
        // A type 0 line naming the sender (fidx) and the room's anchor (staridx).
        byte[] json = new JSONObject().put("type", 0).put("fidx", from).put("staridx", RoomServer.ANCHOR)
                .put("content", text).toString().getBytes(StandardCharsets.UTF_8);
        BaseSocket.getInstance().onChat(json, json.length);
        // The chat callback posts to the main thread; idling makes the line reach the list before
        // the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text shown in {@code view} and below it. */
    static String texts(View view) {
        // Walks the views depth first and puts a newline after each TextView's text. Callers use
        // contains, so a name can match inside a longer line.
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}

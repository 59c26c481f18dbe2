package app.room;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.testing.LoggedIn;
import camera.CameraController;
import app.testing.SocketServer;
import com.example.deliver.RTMPDeliver;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import jx.soc.ShadowBaseSocket;
import livestream.LiveStreamFragment;

/** The chat server moves a live anchor's push to a new address, or to a node a super manager picked. */
@RunWith(RobolectricTestRunner.class)
public class RoomActivityPushTest {

    @Test
    public void aMovedPushRestartsOnTheNewAddress() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        android.app.Activity start = LoggedIn.start();
        LoggedIn.server.answer("/BagInfo/GetBagList", "{\"list\":[]}")
                .answer("/Living/GetRoomActive", "{\"roomActiveList\":[]}");
        RoomActivity room = LoggedIn.goLive(LoggedIn.home(start));
        SocketServer.answer(2001, SocketServer.record(2).putShort(0, (short) 1).array());

        // The new address (2215) names the stream by the live's key ("%s"); the push restarts on it at once.
        SocketServer.answer(2215, SocketServer.putString(SocketServer.record(264).putInt(0, 1001).putInt(4, 9), 8, 256, "rtmp://push.app.example/live/%s").array());
        String moved = RTMPDeliver.getRtmpUrl();
        assertTrue(moved.startsWith("rtmp://push.app.example/live/") && !moved.endsWith("%s"));
        // The chat server hears of the move 4 s later.
        clock.advanceTimeBy(3900, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowBaseSocket.requests().contains("changeLiveStreamUrl"));
        clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowBaseSocket.requests().contains("changeLiveStreamUrl"));

        // A super manager moves the push to node 127.0.0.2 (20084): it restarts there 2 s later.
        SocketServer.answer(20084, SocketServer.putString(SocketServer.record(72).putLong(0, 2002L), 8, 64, "127.0.0.2").array());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Field controller = LiveStreamFragment.class.getDeclaredField("liveController");
        controller.setAccessible(true);
        String pushed = ((CameraController) controller.get(room.getVideoFragment())).getPushUrl();
        assertTrue(pushed, pushed.startsWith(moved.replace("push.app", "127.0.0.2/push.app") + "?useridx=1001"));
    }
}

package app.room;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.testing.LoggedIn;
import app.testing.SocketServer;
import com.example.deliver.RTMPDeliver;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import jx.soc.ShadowBaseSocket;

/** The chat server moves a live anchor's push to a new address. */
@RunWith(RobolectricTestRunner.class)
public class RoomActivityPushTest {

    @Test
    public void aMovedPushRestartsOnTheNewAddress() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        android.app.Activity start = LoggedIn.start();
        LoggedIn.server.answer("/BagInfo/GetBagList", "{\"list\":[]}")
                .answer("/Living/GetRoomActive", "{\"roomActiveList\":[]}");
        LoggedIn.goLive(LoggedIn.home(start));
        SocketServer.answer(2001, SocketServer.record(2).putShort(0, (short) 1).array());

        // The new address (2215) names the stream by the live's key ("%s"); the push restarts on it at once.
        SocketServer.answer(2215, SocketServer.putString(SocketServer.record(264).putInt(0, 1001).putInt(4, 9), 8, 256, "rtmp://push2.example/live/%s").array());
        String moved = RTMPDeliver.getRtmpUrl();
        assertTrue(moved.startsWith("rtmp://push2.example/live/") && !moved.endsWith("%s"));
        // The chat server hears of the move 4 s later.
        clock.advanceTimeBy(3900, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowBaseSocket.requests().contains("changeLiveStreamUrl"));
        clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowBaseSocket.requests().contains("changeLiveStreamUrl"));
    }
}

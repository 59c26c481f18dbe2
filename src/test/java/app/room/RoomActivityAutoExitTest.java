package app.room;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.testing.LoggedIn;
import app.testing.SocketServer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import jx.soc.ShadowBaseSocket;

/** A live left in the background ends by itself after five minutes. */
@RunWith(RobolectricTestRunner.class)
public class RoomActivityAutoExitTest {

    @Test
    public void fiveMinutesInTheBackgroundEndTheLive() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Activity start = LoggedIn.start();
        LoggedIn.server.answer("/BagInfo/GetBagList", "{\"list\":[]}")
                .answer("/Living/GetRoomActive", "{\"roomActiveList\":[]}");
        MainActivity main = LoggedIn.home(start);
        RoomActivity room = LoggedIn.goLive(main);
        SocketServer.answer(2001, SocketServer.record(2).putShort(0, (short) 1).array());

        // The app goes to the background: every screen is paused and stopped, as a device does.
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        for (Activity screen : new Activity[] {start, main, room}) {
            host.callActivityOnPause(screen);
            host.callActivityOnStop(screen);
        }
        shadowOf(Looper.getMainLooper()).idle();
        clock.advanceTimeBy(299, TimeUnit.SECONDS);
        assertFalse(ShadowBaseSocket.requests().contains("downPhone"));

        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertTrue(ShadowBaseSocket.requests().contains("downPhone"));
        // The room is left once the stream has paused, and closes to the home screen.
        clock.advanceTimeBy(1500, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowBaseSocket.requests().contains("exitRoom"));
        assertTrue(room.isFinishing());
    }
}

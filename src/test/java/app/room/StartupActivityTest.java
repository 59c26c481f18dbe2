package app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.database.DataRepository;
import app.live.model.LoginUser;
import app.testing.FakeServer;
import app.testing.Screens;
import app.util.PrefsHelper;
import jx.soc.ShadowBaseSocket;
import jx.lv.gt.R;

/**
 * The start job past the agreement: agreeing, online, shows the splash and then the login screen;
 * a remembered account logs in again unless its login has expired (one start a process: those
 * are in RememberedLoginTest and ExpiredLoginTest).
 */
@RunWith(RobolectricTestRunner.class)
public class StartupActivityTest {

    @Test
    public void agreeingOpensTheLoginScreen() throws Exception {
        Activity activity = StartRunner.launch();
        FakeServer server = startServer();
        activity.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Screens.tap(StartRunner.shownDialog().findViewById(R.id.bt_agree));
        FakeServer.await(() -> ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("SplashDialogFragment") != null);
        assertEquals(1, server.requests("/Living/GetAD").size());
        // The splash counts down on the main looper's clock; then the stored accounts are read
        // (none) and the login screen opens.
        FakeServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FragmentContainerActivity.class.getName(), next.getComponent().getClassName());
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        new StartRunner().endProcess();
    }

    /** The servers' answers to what the start asks: no ads, no servers, nothing hidden. */
    private static FakeServer startServer() {
        return FakeServer.install()
                .answer("/Living/GetAD", "[]")
                .answer("/Living/GetServerInfo", "[]")
                .answer("/About/isHidden", "{}")
                .answer("/promo/promo_activate", "{}");
    }

    /** Starts with consent given and one remembered account, and runs the start to its end. */
    static Activity startWithAccount(int loginType, long loginTime) throws Exception {
        PrefsHelper.writeBoolean("agree_user_agreement", true);
        LoginUser account = new LoginUser();
        account.setIdx(1234567L);
        account.setPassword("secret");
        account.setLoginType(loginType);
        account.setLoginTime(loginTime);
        onIo(() -> {
            DataRepository.getAccountDao().insert(account);
            return null;
        });
        ApplicationProvider.getApplicationContext().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        startServer();
        Activity activity = StartRunner.launch();
        FakeServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return ShadowBaseSocket.requests().contains("login") || shadowOf(activity).peekNextStartedActivity() != null;
        });
        return activity;
    }

    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    /** Runs {@code work} on a thread of its own: Room refuses the main thread. */
    static <T> T onIo(Callable<T> work) {
        try {
            return IO.submit(work).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

}

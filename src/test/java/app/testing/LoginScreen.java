package app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.room.FragmentContainerActivity;
import app.room.SimpleFragmentActivity;
import app.room.StartRunner;
import jx.lv.gt.R;

/**
 * The login screen for a test: the app started from its launcher on a fresh install, online, the
 * agreement accepted and the splash over, as a new user meets it.
 */
public final class LoginScreen {

    private LoginScreen() {
    }

    /** The server installed from the start on; the test adds its own answers. */
    public static FakeServer server;

    private static String settings = "";

    /** The next start's app settings also hold {@code items}, JSON objects each led by a comma. */
    public static void settings(String items) {
        settings = items;
    }

    /** Opens the login screen (FragmentContainerActivity) the start leads to. */
    public static FragmentContainerActivity open() throws Exception {
        Activity start = StartRunner.launch();
        // AppsFlyer, which starts once the user agrees, loads its core from a dex of its own,
        // which the JVM cannot: the SDK's thread that tries dies, and the app's crash handler
        // would end the process. Those deaths are let go; any other reaches the app's handler.
        Thread.UncaughtExceptionHandler app = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (!e.getStackTrace()[0].getClassName().startsWith("com.appsflyer.")) {
                app.uncaughtException(thread, e);
            }
        });
        server = FakeServer.install()
                .answer("/Living/GetAD", "[]")
                // The app's settings: the farm on (60), the golden egg from grade 10 (61).
                .answer("/about/AppConfig", "[{\"id\":60,\"data\":\"1\"},{\"id\":61,\"data\":\"10\"}" + settings + "]")
                .answer("/Living/GetServerInfo", "[]")
                .answer("/About/isHidden", "{}")
                .answer("/promo/promo_activate", "{}");
        settings = "";
        start.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The app keeps the answer in a static of its own, which outlives a test: the next test's
        // start finds it given.
        if (ShadowDialog.getLatestDialog() != null) {
            Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_agree));
        }
        FakeServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(start).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(start).getNextStartedActivity();
        return Robolectric.buildActivity(FragmentContainerActivity.class, next).setup().get();
    }

    /** Ticks the agreement box on the login screen (unless it is) and taps {@code id} there. */
    public static void agreeAndTap(Activity login, int id) {
        if (!login.findViewById(R.id.iv_check).isSelected()) {
            Screens.tap(login.findViewById(R.id.iv_check));
        }
        Screens.tap(login.findViewById(id));
    }

    /** The login form the ID button opens from the login screen {@code login}. */
    public static SimpleFragmentActivity form(FragmentContainerActivity login) {
        agreeAndTap(login, R.id.iv_id);
        Intent next = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(SimpleFragmentActivity.class, next).setup().get();
    }
}

package app.testing;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.core.LoginController;
import app.live.model.UserInfoHolder;
import app.room.MainActivity;
import app.room.StartRunner;

/**
 * The HOME tab for a test: starts the app from its launcher, logs a user in and opens the home
 * screen, the server answering the requests that screen makes at its start (user 1001, no data;
 * SocketServer answers the login's).
 */
public final class HomeTab {

    private HomeTab() {
    }

    /** The server installed for the app from its start on; the test adds its own answers. */
    public static FakeServer server;

    /** The launcher's screen, before the login; the server answers the home screen's start. */
    public static Activity start() throws Exception {
        Activity start = StartRunner.launch();
        server = FakeServer.install().answerHome();
        return start;
    }

    private static ActivityController<MainActivity> main;

    /** Logs user 1001 (Ann) in from the launcher and opens the home screen the login leads to. */
    public static MainActivity open(Activity start) {
        return open(start, 1001L, "Ann");
    }

    /** Logs user {@code idx} in from the launcher and opens the home screen the login leads to. */
    public static MainActivity open(Activity start, long idx, String nickname) {
        SocketServer.logIn(start, idx, nickname);
        Intent home = shadowOf(start).getNextStartedActivity();
        main = Robolectric.buildActivity(MainActivity.class, home).setup();
        return main.get();
    }

    /**
     * Ends the app's process after a test, as StartRunner does: the home screen is closed and the
     * default EventBus, which the application installs once a process, is cleared for the next
     * test in this JVM.
     */
    public static void endProcess() throws ReflectiveOperationException {
        // The home screen goes, and with it what it observes in the app's singletons.
        if (main != null) {
            main.pause().stop().destroy();
            main = null;
        }
        new StartRunner().endProcess();
        // The session's event hub registers itself again, on the next process's EventBus.
        Field login = LoginController.class.getDeclaredField("instance");
        login.setAccessible(true);
        login.set(null, null);
        // So does the user's session (the next login is a first one, which fetches the features).
        Field session = UserInfoHolder.class.getDeclaredField("session");
        session.setAccessible(true);
        session.set(null, null);
        // The app ignores taps in quick succession by the real clock, kept in statics that
        // outlive the test: the next test's first tap comes a moment later.
        try {
            Thread.sleep(700);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until a fragment of {@code type} is shown in {@code activity}. */
    public static <T extends Fragment> T await(FragmentActivity activity, Class<T> type) {
        FakeServer.await(() -> Screens.find(activity.getSupportFragmentManager(), type) != null);
        return Screens.find(activity.getSupportFragmentManager(), type);
    }
}

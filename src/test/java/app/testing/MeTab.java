package app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.article.ProfileFragment;
import app.room.MainActivity;
import app.room.StartRunner;
import jx.lv.gt.R;

/**
 * The ME tab for a test: starts the app from its launcher, logs a user in, answers the requests
 * the home screen and the ME tab make at their start (with empty data) and taps the ME tab.
 */
public final class MeTab {

    private MeTab() {
    }

    /** The server installed for the app from its start on; the test adds its own answers. */
    public static FakeServer server;

    private static ActivityController<MainActivity> main;

    /** The launcher's screen, before the login. */
    public static Activity start() throws Exception {
        Activity start = StartRunner.launch();
        server = FakeServer.install().answerHome()
                .answer("/Living/GetGiftPanel", "{\"giftList\":[],\"tabList\":[]}")
                .answer("/UserInfo/GetUserDetail", "{\"baseInfo\":{},\"otherInfo\":{},\"familyInfo\":{}}");
        return start;
    }

    /**
     * Ends the test's "process": the default EventBus, which the application installs once a
     * process, is cleared for the next test in this JVM (as StartRunner does), and the home screen
     * is closed.
     */
    public static void endProcess() throws ReflectiveOperationException {
        if (main != null) {
            main.pause().stop().destroy();
            main = null;
        }
        java.lang.reflect.Field instance = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Logs user {@code idx} in from the launcher, opens the home screen and taps the ME tab. */
    public static ProfileFragment open(Activity start, long idx, String nickname) {
        SocketServer.logIn(start, idx, nickname);
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup();
        MainActivity activity = main.get();
        activity.findViewById(R.id.cl_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (ProfileFragment) activity.getSupportFragmentManager().findFragmentByTag("ProfileFragment");
    }
}

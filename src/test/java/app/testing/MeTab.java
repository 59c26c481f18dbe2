package app.testing;

import android.app.Activity;

import app.article.ProfileFragment;
import app.room.MainActivity;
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

    /** The launcher's screen, before the login. */
    public static Activity start() throws Exception {
        Activity start = HomeTab.start();
        server = HomeTab.server;
        return start;
    }

    /** Ends the test's "process", as HomeTab does. */
    public static void endProcess() throws ReflectiveOperationException {
        HomeTab.endProcess();
    }

    /** Logs user {@code idx} in from the launcher, opens the home screen and taps the ME tab. */
    public static ProfileFragment open(Activity start, long idx, String nickname) {
        MainActivity activity = HomeTab.open(start, idx, nickname);
        Screens.tap(activity.findViewById(R.id.cl_me));
        return (ProfileFragment) activity.getSupportFragmentManager().findFragmentByTag("ProfileFragment");
    }
}

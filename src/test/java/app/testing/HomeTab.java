package app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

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

    /** The launcher's screen, before the login. */
    public static Activity start() throws Exception {
        Activity start = StartRunner.launch();
        server = FakeServer.install()
                .answer("/UserInfo/GetUserDetail", "{\"baseInfo\":{\"useridx\":1001,\"myname\":\"Ann\"},\"otherInfo\":{}}")
                .answer("/GetMomentsNotify", "{\"status\":0}")
                .answer("/Living/GetTispActive", "{\"list\":[]}")
                .answer("/Living/GetGiftPanel", "{\"giftList\":[],\"tabList\":[]}")
                .answer("/Fans/GetMyFollowMoreRoomList", "[]")
                .answer("/Fans/GetMyFollowList", "{\"list\":[]}");
        return start;
    }

    private static ActivityController<MainActivity> main;

    /** Logs user 1001 in from the launcher and opens the home screen the login leads to. */
    public static MainActivity open(Activity start) {
        SocketServer.logIn(start, 1001L, "Ann");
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
        java.lang.reflect.Field instance = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The first added fragment of {@code type} under {@code manager}, its children included. */
    public static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Runs the main looper until a fragment of {@code type} is shown in {@code activity}. */
    public static <T extends Fragment> T await(FragmentActivity activity, Class<T> type) {
        FakeServer.await(() -> find(activity.getSupportFragmentManager(), type) != null);
        return find(activity.getSupportFragmentManager(), type);
    }
}

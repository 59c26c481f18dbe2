package app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;

import app.room.MainActivity;
import app.room.StartRunner;

/**
 * A logged-in user's home screen for a test: the app started from its launcher, the server
 * answering the requests the home screen and its tabs make at their start (with empty data),
 * user 1001 logged in.
 */
public final class LoggedIn {

    private LoggedIn() {
    }

    /** The server installed from the start on; the test adds its own answers. */
    public static FakeServer server;

    /** Starts the app from its launcher and installs the server; returns the launcher's screen. */
    public static Activity start() throws Exception {
        Activity start = StartRunner.launch();
        server = FakeServer.install()
                .answer("/UserInfo/GetUserDetail", "{\"baseInfo\":{\"useridx\":1001,\"myname\":\"Ann\"},\"otherInfo\":{}}")
                .answer("/GetMomentsNotify", "{\"status\":0}")
                .answer("/Living/GetTispActive", "{\"list\":[]}")
                .answer("/Living/GetGiftPanel", "{\"giftList\":[],\"tabList\":[]}")
                .answer("/Fans/GetMyFollowMoreRoomList", "[]")
                .answer("/Game/ExitGame", "0")
                .answer("/game/AuthList", "[]")
                .answer("/Game/getInteractiveGame", "[]")
                .answer("/Living/GetBlackUser", "[]")
                .answer("/MyFollowTopic", "{\"list\":[]}")
                .answer("/api/v1/LiveDeviceLog/AddLiveDeviceLog", "ok");
        return start;
    }

    /** Logs user 1001 in and opens the home screen. */
    public static MainActivity home(Activity start) {
        SocketServer.logIn(start, 1001L, "Ann");
        Intent home = shadowOf(start).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, home).setup().get();
    }

    /** Taps {@code id} in {@code activity} and returns the activity that the tap started. */
    public static Intent tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }
}

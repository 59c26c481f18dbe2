package app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;

import app.room.MainActivity;
import app.room.RoomActivity;
import article.AnchorListFragment;
import jx.lv.gt.R;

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
        Activity start = HomeTab.start();
        server = HomeTab.server;
        return start;
    }

    /** Logs user 1001 in and opens the home screen. */
    public static MainActivity home(Activity start) {
        return HomeTab.open(start);
    }

    /** Taps {@code id} in {@code activity} and returns the activity that the tap started. */
    public static Intent tap(Activity activity, int id) {
        Screens.tap(activity.findViewById(id));
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The home screen's live button starts a video live (the user has no other live type): the
     * camera allowed, the broadcast screen's pre-live page started; returns the live room.
     */
    public static RoomActivity goLive(MainActivity main) {
        Intent live = tap(main, R.id.iv_live);
        shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, live).setup().get();
        Screens.tap(Screens.find(room.getSupportFragmentManager(), AnchorListFragment.class).requireView().findViewById(R.id.tv_start));
        return room;
    }

    /** The live button's sheet starts the user's multi-video room (SocketServer.ownMvRoom): returns the room, its seats shown. */
    public static RoomActivity goLiveInMvRoom(MainActivity main) {
        Screens.tap(main.findViewById(R.id.iv_live));
        app.ui2.LiveTypeSheetFragment sheet = Screens.find(main.getSupportFragmentManager(), app.ui2.LiveTypeSheetFragment.class);
        Screens.tap(sheet.getDialog().getWindow().getDecorView().findViewById(R.id.tv_mv_room));
        Intent intent = shadowOf(main).getNextStartedActivity();
        shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, intent).setup().get();
        Screens.await(() -> Screens.find(room.getSupportFragmentManager(), app.article.UpPhoneFragment.class) != null);
        return room;
    }
}

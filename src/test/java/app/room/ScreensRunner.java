package app.room;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import app.testing.LoginScreen;
import app.testing.Screens;
import app.testing.SocketServer;
import jx.lv.gt.R;

/**
 * Screenshots of the screens a new user meets after the start (StartRunner's): the login screen,
 * the home screen once logged in, and the ME tab, saved as target/screen-*.png. The room and its
 * gift panel are saved by family.RoomControlsTest.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensRunner {

    @Test
    public void loginHomeAndMeTab() throws Exception {
        FragmentContainerActivity login = LoginScreen.open();
        shot(login, "login");
        LoginScreen.server.answerHome();
        SocketServer.logIn(login, 1001L, "Ann");
        Intent home = shadowOf(login).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        shot(main, "home");
        Screens.tap(main.findViewById(R.id.cl_me));
        shot(main, "me");
    }

    private static void shot(Activity activity, String name) throws Exception {
        Screens.await(() -> true);
        File png = new File("target", "screen-" + name + ".png");
        StartRunner.save(StartRunner.screenshot(activity.getWindow().getDecorView(), null), png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}

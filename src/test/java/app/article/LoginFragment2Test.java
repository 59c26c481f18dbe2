package app.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.live.model.UserInfoHolder;
import app.room.MainActivity;
import app.room.SimpleFragmentActivity;
import app.testing.LoginScreen;
import app.testing.Screens;
import app.testing.SocketServer;
import jx.lv.gt.R;
import jx.soc.ShadowBaseSocket;

/**
 * The login job: from the launcher's login screen, the ID button's form with an account's id and
 * password, through the socket and its answer, to the home page (its errors: LoginRefusedTest).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFragment2Test {

    /** The ID login form, opened from the login screen, filled in and sent. */
    static SimpleFragmentActivity submit(String id, String password) throws Exception {
        SimpleFragmentActivity form = LoginScreen.form(LoginScreen.open());
        fill(form, R.id.et_mobile, id);
        fill(form, R.id.et_password, password);
        Screens.tap(form.findViewById(R.id.bt_login));
        return form;
    }

    static void fill(SimpleFragmentActivity form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    @Test
    public void passwordLoginOpensHome() throws Exception {
        SimpleFragmentActivity activity = submit("1234567", "secret");
        assertTrue(ShadowBaseSocket.requests().contains("login"));

        SocketServer.acceptLogin(1234567L, "Ann", "web-token");

        assertEquals(1234567L, UserInfoHolder.get().getIdx());
        assertEquals("Ann", UserInfoHolder.get().getNickname());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}

package app.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.live.model.UserInfoHolder;
import app.room.MainActivity;
import app.room.SimpleFragmentActivity;
import app.testing.LoginScreen;
import app.testing.Screens;
import app.testing.SocketServer;
import jx.lv.gt.R;
import jx.soc.ShadowBaseSocket;

/**
 * The login job from the launcher's login screen, through the ID button's form, the socket and its
 * answer, to the home page: an account's id and password (the form's other jobs: SmsLoginTest,
 * PasswordResetTest, PasswordSetFragmentTest; its errors: LoginRefusedTest; one start a process).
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

    /** Fills in the phone and asks for a code in the form's mode {@code modeLink}. */
    static SimpleFragmentActivity requestCode(int modeLink) throws Exception {
        SimpleFragmentActivity form = LoginScreen.form(LoginScreen.open());
        LoginScreen.server.answer("/Account/CheckMobile", "\"ok\"");
        Screens.tap(form.findViewById(modeLink));
        fill(form, R.id.et_mobile, "13800138000");
        Screens.tap(form.findViewById(R.id.tv_send_code));
        Screens.await(() -> form.getString(R.string.f8).equals(ShadowToast.getTextOfLatestToast()));
        fill(form, R.id.et_verify_code, "123456");
        return form;
    }

    /** The server takes what the form sends to {@code path}: the code and a new password. */
    static void submitWithPassword(SimpleFragmentActivity form, String path) {
        LoginScreen.server.answer(path, "\"ok\"");
        fill(form, R.id.et_password, "newsecret");
        Screens.tap(form.findViewById(R.id.bt_login));
    }

    /** The chat server accepts the login the form sent; the home page opens. */
    static void opensHome(Activity form) {
        Screens.await(() -> ShadowBaseSocket.requests().contains("login"));
        SocketServer.acceptLogin(1234567L, "Ann", "web-token");
        assertEquals(MainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordLoginOpensHome() throws Exception {
        SimpleFragmentActivity activity = submit("1234567", "secret");
        // The password mode shows no code row.
        assertFalse(activity.findViewById(R.id.et_verify_code).isShown());
        assertTrue(ShadowBaseSocket.requests().contains("login"));

        SocketServer.acceptLogin(1234567L, "Ann", "web-token");

        assertEquals(1234567L, UserInfoHolder.get().getIdx());
        assertEquals("Ann", UserInfoHolder.get().getNickname());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}

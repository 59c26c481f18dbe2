/*
 * Takes one login screen through its refusals in order: the ID button before the agreement, the ID
 * form with one field empty at a time, a password the chat server rejects, and an SMS code the
 * server gives no login for. Each step checks the latest toast and, where it matters, that no next
 * activity started.
 */
package app.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.article.LoginFragment2Test.fill;

import android.os.Looper;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import app.live.model.UserInfoHolder;
import app.room.FragmentContainerActivity;
import app.room.SimpleFragmentActivity;
import app.testing.FakeServer;
import app.testing.LoginScreen;
import app.testing.Screens;
import jx.lv.gt.R;
import jx.soc.BaseSocket;
import jx.soc.ShadowBaseSocket;

/**
 * The login screens' errors: no sign-in before the agreement is ticked; fields missing send
 * nothing; a login the chat server refuses, or an SMS code the server refuses, shows why and stays.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRefusedTest {

    @Test
    public void incompleteFormsSendNothingAndARefusedLoginStays() throws Exception {
        FragmentContainerActivity login = LoginScreen.open();
        Screens.tap(login.findViewById(R.id.iv_id));
        // Without the agreement, the tap only shows toast tv and starts nothing.
        assertEquals(login.getString(R.string.tv), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        SimpleFragmentActivity activity = LoginScreen.form(login);
        fill(activity, R.id.et_password, "secret");
        Screens.tap(activity.findViewById(R.id.bt_login));
        // An empty mobile with a password filled in gives toast n8; the next step reverses this
        // and gets nh.
        assertEquals(activity.getString(R.string.n8), ShadowToast.getTextOfLatestToast());
        fill(activity, R.id.et_mobile, "1234567");
        fill(activity, R.id.et_password, "");
        Screens.tap(activity.findViewById(R.id.bt_login));
        assertEquals(activity.getString(R.string.nh), ShadowToast.getTextOfLatestToast());
        // Neither incomplete form reached the socket, since no login request was recorded.
        assertFalse(ShadowBaseSocket.requests().contains("login"));

        fill(activity, R.id.et_password, "wrong1");
        Screens.tap(activity.findViewById(R.id.bt_login));
        assertTrue(ShadowBaseSocket.requests().contains("login"));
        byte[] reason = "Login Error!".getBytes(StandardCharsets.UTF_8);
        // The refusal arrives as a UTF-8 byte array with its length, and its text becomes the
        // toast.
        BaseSocket.getInstance().onLoginFailed(reason, reason.length);
        // Idling the main looper runs whatever the failure queued there before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Login Error!", ShadowToast.getTextOfLatestToast());

        // The SMS-code login with a code the server refuses (it answers no login).
        Screens.tap(activity.findViewById(R.id.tv_code_login));
        fill(activity, R.id.et_mobile, "13800138000");
        fill(activity, R.id.et_verify_code, "000000");
        Screens.tap(activity.findViewById(R.id.bt_login));
        // Exactly one ValidLogin request must be made, and the server gives no login back for it.
        FakeServer.await(() -> LoginScreen.server.requests("/Account/ValidLogin").size() == 1);
        Screens.await(() -> activity.getString(R.string.we).equals(ShadowToast.getTextOfLatestToast()));
        // The user stays signed out and no activity starts, so the screen stays where it is.
        assertFalse(UserInfoHolder.get().isLogin());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

package app.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.article.LoginFragment2Test.submit;

import android.os.Looper;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.live.model.UserInfoHolder;
import app.room.SimpleFragmentActivity;
import jx.lv.gt.R;
import jx.soc.BaseSocket;
import jx.soc.ShadowBaseSocket;

/** The login form's errors: fields missing send nothing; a login the chat server refuses shows its reason and stays. */
@RunWith(RobolectricTestRunner.class)
public class LoginRefusedTest {

    @Test
    public void incompleteFormsSendNothingAndARefusedLoginStays() throws Exception {
        SimpleFragmentActivity activity = submit("", "secret");
        assertEquals(activity.getString(R.string.n8), ShadowToast.getTextOfLatestToast());
        LoginFragment2 form = (LoginFragment2) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        form.getBinding().etPhone.setText("1234567");
        form.getBinding().etPassword.setText("");
        activity.findViewById(R.id.bt_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.nh), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowBaseSocket.requests().contains("login"));

        form.getBinding().etPassword.setText("wrong");
        activity.findViewById(R.id.bt_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowBaseSocket.requests().contains("login"));
        byte[] reason = "Login Error!".getBytes(StandardCharsets.UTF_8);
        BaseSocket.getInstance().onLoginFailed(reason, reason.length);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Login Error!", ShadowToast.getTextOfLatestToast());
        assertFalse(UserInfoHolder.get().isLogin());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

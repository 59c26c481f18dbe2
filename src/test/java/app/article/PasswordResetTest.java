package app.article;

import static org.junit.Assert.assertTrue;
import static app.article.LoginFragment2Test.opensHome;
import static app.article.LoginFragment2Test.requestCode;
import static app.article.LoginFragment2Test.submitWithPassword;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.room.SimpleFragmentActivity;
import app.testing.FakeServer;
import app.testing.LoginScreen;
import jx.lv.gt.R;

/**
 * The password reset job, from the launcher's login screen: the form's forgot link, a code, a new
 * password, then the login with it.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {

    @Test
    public void resetPasswordLogsIn() throws Exception {
        SimpleFragmentActivity form = requestCode(R.id.tv_forgot);
        submitWithPassword(form, "/Account/UpdatePwd");
        FakeServer.await(() -> LoginScreen.server.lastBody("/Account/UpdatePwd") != null);
        assertTrue(LoginScreen.server.lastBody("/Account/UpdatePwd").contains("newsecret"));
        opensHome(form);
    }
}

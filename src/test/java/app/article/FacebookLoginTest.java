package app.article;

import static org.junit.Assert.assertTrue;
import static app.article.LoginFragment2Test.opensHome;

import com.facebook.login.ShadowLoginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.room.FragmentContainerActivity;
import app.testing.FakeServer;
import app.testing.LoginScreen;
import jx.lv.gt.R;

/**
 * The Facebook sign-in job from the launcher's login screen: the access token Facebook gives goes
 * to the server, whose login goes to the chat server, then the home page.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookLoginTest {

    @Test
    public void facebookSignInOpensHome() throws Exception {
        FragmentContainerActivity login = LoginScreen.open();
        LoginScreen.server.answer("/Account/Facebook", "{\"uidx\":1234567,\"token\":\"t\"}");
        ShadowLoginManager.signInAs("fb-1", "facebook-token");
        LoginScreen.agreeAndTap(login, R.id.iv_facebook);
        FakeServer.await(() -> LoginScreen.server.lastBody("/Account/Facebook") != null);
        assertTrue(LoginScreen.server.lastBody("/Account/Facebook").contains("access_code=facebook-token"));
        opensHome(login);
    }
}

package app.article;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.article.LoginFragment2Test.opensHome;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.ShadowGoogleSignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.room.FragmentContainerActivity;
import app.testing.FakeServer;
import app.testing.LoginScreen;
import jx.lv.gt.R;

/**
 * The Google sign-in job from the launcher's login screen: the account Google's page gives goes to
 * the server, whose login goes to the chat server, then the home page (Facebook's:
 * FacebookLoginTest; one start a process).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    @Test
    public void googleSignInOpensHome() throws Exception {
        FragmentContainerActivity login = LoginScreen.open();
        LoginScreen.server.answer("/Account/Google", "{\"uidx\":1234567,\"token\":\"t\"}");
        LoginScreen.agreeAndTap(login, R.id.iv_google);
        // Google's page answers with the account the person chose.
        ShadowGoogleSignIn.signInAs("g-1", "google-token", "Ann");
        Intent page = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(page, Activity.RESULT_OK, new Intent());
        FakeServer.await(() -> LoginScreen.server.lastBody("/Account/Google") != null);
        assertTrue(LoginScreen.server.lastBody("/Account/Google").contains("access_code=google-token"));
        opensHome(login);
    }
}

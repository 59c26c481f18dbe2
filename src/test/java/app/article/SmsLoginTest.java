package app.article;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static app.article.LoginFragment2Test.fill;
import static app.article.LoginFragment2Test.opensHome;
import static app.article.LoginFragment2Test.requestCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.room.SimpleFragmentActivity;
import app.testing.LoginScreen;
import app.testing.Screens;
import jx.lv.gt.R;

/**
 * The SMS-code login job, from the launcher's login screen: the form's SMS link, a code asked for
 * and typed, the home page.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {

    @Test
    public void smsCodeLoginOpensHome() throws Exception {
        SimpleFragmentActivity form = requestCode(R.id.tv_code_login);
        // The SMS mode shows its code row and the link back, not the password row.
        assertFalse(form.findViewById(R.id.et_password).isShown());
        assertTrue(form.findViewById(R.id.tv_password_login).isShown());
        assertTrue(LoginScreen.server.lastBody("/Account/CheckMobile").contains("\"sendType\":4"));
        LoginScreen.server.answer("/Account/ValidLogin", "{\"uidx\":1234567,\"token\":\"t\"}");
        Screens.tap(form.findViewById(R.id.bt_login));
        opensHome(form);
    }
}

package app.article;

import static org.junit.Assert.assertTrue;
import static app.article.LoginFragment2Test.opensHome;
import static app.article.LoginFragment2Test.requestCode;
import static app.article.LoginFragment2Test.submitWithPassword;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.room.SimpleFragmentActivity;
import app.testing.HomeTab;
import app.testing.Screens;
import jx.lv.gt.R;

/**
 * The register job, from the launcher's login screen: the form's register link, a code and a
 * password; the server takes them and the new account's page logs it in.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordSetFragmentTest {

    @Test
    public void registeringLogsTheNewAccountIn() throws Exception {
        SimpleFragmentActivity form = requestCode(R.id.tv_register);
        submitWithPassword(form, "/Account/VerifySmsCode");
        PasswordSetFragment page = HomeTab.await(form, PasswordSetFragment.class);
        assertTrue(Screens.texts(page.requireView()).contains("13800138000"));
        Screens.tap(page.requireView().findViewById(R.id.bt_login));
        opensHome(form);
    }
}

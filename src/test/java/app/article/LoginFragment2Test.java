package app.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import app.binding.FormPageBaseBinding;
import app.live.model.UserInfoHolder;
import app.room.MainActivity;
import app.room.SimpleFragmentActivity;
import app.room.StartRunner;
import app.testing.SocketServer;
import jx.lv.gt.R;
import jx.soc.ShadowBaseSocket;

/**
 * The login job: an account's id and password, through the login form, the socket and its answer,
 * to the home page (its errors: LoginRefusedTest, in a process of its own).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFragment2Test {

    /** The id login screen, as the login page opens it, with the form filled in and sent. */
    static SimpleFragmentActivity submit(String id, String password) throws Exception {
        StartRunner.launch();
        SimpleFragmentActivity activity = Robolectric.setupActivity(SimpleFragmentActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        LoginFragment2 form = (LoginFragment2) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        FormPageBaseBinding binding = form.getBinding();
        binding.etPhone.setText(id);
        binding.etPassword.setText(password);
        activity.findViewById(R.id.bt_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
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

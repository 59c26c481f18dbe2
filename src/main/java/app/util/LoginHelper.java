package app.util;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import app.login.SignInCallback;

public class LoginHelper {

    private final SignInCallback callback;
    v2.n_2 loginSdk;

    public LoginHelper(Context context, SignInCallback callback) {
        v2.g0_2.L(context.getApplicationContext());
        loginSdk = v2.n_2.a_2.a();


        this.callback = callback;
        // Registers the result callback once per helper. The callback may be null, and every
        // branch checks for that.
        LoginManager.i().q(loginSdk, new v2.p_2<LoginResult>() {
            @Override
            public void a(v2.t_2 t) {
                if (callback != null) {
                    callback.onError(t.toString());
                }
            }

            @Override
            public void b(LoginResult loginResult) {
                if (callback != null) {
                    // Reports the same w() value as the already-signed-in path in login.
                    callback.onSuccess("", loginResult.a().w(), null);
                }

            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    public void login(Fragment activity) {
        v2.a_2 account = v2.a_2.l();
        // A null account, or one where z() is true, goes through interactive sign-in. Otherwise
        // success is reported at once.
        boolean expired = account == null || account.z();
        if (!expired) {
            // 账号已登录并且未过期，直接回调成功
            if (callback != null) {
                callback.onSuccess("", account.w(), null);
            }

        } else {
            LoginManager.i().k(activity, null);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The host activity has to forward its results here for loginSdk to receive them.
        loginSdk.a(requestCode, resultCode, data);
    }
}

/*
 * Wraps Facebook login. The constructor initializes the SDK, creates a CallbackManager and
 * registers one callback that maps success, cancel and error onto the SignInCallback. login
 * reports success at once when a valid token already exists; otherwise it starts the login UI from
 * the fragment. The host must pass its activity results to onActivityResult so the CallbackManager
 * can deliver the outcome.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import app.login.SignInCallback;

public class LoginHelper {

    private final SignInCallback callback;
    /**
     * Created once per helper. Only results passed through onActivityResult reach the callback
     * registered below.
     */
    com.facebook.CallbackManager loginSdk;

    public LoginHelper(Context context, SignInCallback callback) {
        com.facebook.FacebookSdk.sdkInitialize(context.getApplicationContext());
        loginSdk = com.facebook.CallbackManager.Factory.create();


        this.callback = callback;
        LoginManager.getInstance().registerCallback(loginSdk, new com.facebook.FacebookCallback<LoginResult>() {
            @Override
            public void onError(com.facebook.FacebookException t) {
                if (callback != null) {
                    // The exception's toString text is passed on as the failure message.
                    callback.onAuthFailed(t.toString());
                }
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                if (callback != null) {
                    // Reports the same token as the already-signed-in path in login.
                    callback.onAuthSuccess("", loginResult.getAccessToken().getToken(), null);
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
        com.facebook.AccessToken account = com.facebook.AccessToken.getCurrentAccessToken();
        // A null or expired account goes through interactive sign-in. Otherwise
        // success is reported at once.
        boolean expired = account == null || account.isExpired();
        if (!expired) {
            // 账号已登录并且未过期，直接回调成功
            if (callback != null) {
                callback.onAuthSuccess("", account.getToken(), null);
            }

        } else {
            // The outcome arrives later, through onActivityResult and the callback registered in
            // the constructor.
            LoginManager.getInstance().logIn(activity, null);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Must be called from the host's onActivityResult, or the login result never reaches the
        // callback.
        loginSdk.onActivityResult(requestCode, resultCode, data);
    }
}

package app.util;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import jx.lv.gt.R;

import app.base.LiveApplication;

import app.login.SignInCallback;

public class GoogleSignInHelper {

    private SignInCallback listener;
    private final com.google.android.gms.auth.api.signin.b_2 client;

    /**
     * The listener is set only when the fragment itself implements SignInCallback. Otherwise
     * results are dropped silently.
     */
    public GoogleSignInHelper(Fragment fragment) {
        if (fragment instanceof SignInCallback) {
            listener = (SignInCallback) fragment;
        }
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.a_2(GoogleSignInOptions.l)
                .b()
                .d("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .a();

        client = com.google.android.gms.auth.api.signin.a_2.a(fragment.m2(), signInOptions);
    }

    /**
     * Success is reported only when both account and listener are present. A null account with no
     * exception reports nothing.
     */
    private void handleSignInResult(com.google.android.gms.tasks.Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.j(s7.b_2.class);
            if (account != null && listener != null) {
                listener.onSignInSuccess(account.r(), account.s(), account.q());
            }
        } catch (s7.b_2 e) {
            if (listener != null)
                listener.onSignInFailed(LiveApplication.getInstance().getString(R.string.cg) + e.b());
        }
    }

    public void onActivityResult(int requestCode, Intent data) {
        // 16 must match the request code used in startSignIn. Results for other codes are ignored.
        if (requestCode == 16) {
            com.google.android.gms.tasks.Task<GoogleSignInAccount> task = com.google.android.gms.auth.api.signin.a_2.c(data);
            handleSignInResult(task);
        }
    }

    public void startSignIn(Fragment fragment) {
        fragment.startActivityForResult(client.p(), 16);
    }

    /**
     * Clearing the listener first means a result that arrives later is swallowed.
     */
    public void release() {
        listener = null;
        client.r();
    }
}

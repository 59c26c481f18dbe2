/*
 * Runs a Google sign-in round trip for a fragment: startSignIn launches the sign-in activity with
 * request code 16, the host forwards the result to onActivityResult, and the parsed account or
 * failure reaches the fragment if it implements SignInCallback. release() drops the callback and
 * signs the client out.
 */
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
    private final com.google.android.gms.auth.api.signin.GoogleSignInClient client;

    public GoogleSignInHelper(Fragment fragment) {
        // A fragment that does not implement SignInCallback still gets a working client, but its
        // results are dropped.
        if (fragment instanceof SignInCallback) {
            listener = (SignInCallback) fragment;
        }
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .build();

        client = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(fragment.requireContext(), signInOptions);
    }

    private void handleSignInResult(com.google.android.gms.tasks.Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult rethrows a failed sign-in as ApiException; its status code is appended to
            // the R.string.cg text.
            GoogleSignInAccount account = completedTask.getResult(com.google.android.gms.common.api.ApiException.class);
            if (account != null && listener != null) {
                listener.onAuthSuccess(account.getId(), account.getIdToken(), account.getDisplayName());
            }
        } catch (com.google.android.gms.common.api.ApiException e) {
            if (listener != null)
                listener.onAuthFailed(LiveApplication.getInstance().getString(R.string.cg) + e.getStatusCode());
        }
    }

    public void onActivityResult(int requestCode, Intent data) {
        // Other request codes are ignored, so the host can forward every result here.
        if (requestCode == 16) {
            com.google.android.gms.tasks.Task<GoogleSignInAccount> task = com.google.android.gms.auth.api.signin.GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    public void startSignIn(Fragment fragment) {
        fragment.startActivityForResult(client.getSignInIntent(), 16);
    }

    public void release() {
        listener = null;
        client.signOut();
    }
}

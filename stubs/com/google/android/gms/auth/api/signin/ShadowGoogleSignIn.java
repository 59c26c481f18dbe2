package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stand-in for Google Sign-In (play-services-auth), whose Google account page cannot be had here:
 * a Robolectric shadow of GoogleSignIn. The sign-in page's answer, which the app reads through
 * getSignedInAccountFromIntent, reports the sign-in cancelled unless a test's own call to
 * {@link #signInAs} has given it an account. Registered in robolectric.properties.
 */
@Implements(GoogleSignIn.class)
public class ShadowGoogleSignIn {

    private static GoogleSignInAccount account;

    /** The next sign-in gives this account: its id, id token and name. */
    public static void signInAs(String id, String idToken, String name) {
        account = GoogleSignInAccount.zaa(id, idToken, null, name, null, null, null, Long.MAX_VALUE, id,
                Collections.emptySet());
    }

    @Implementation
    protected static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount given = account;
        account = null;
        return given != null ? Tasks.forResult(given)
                : Tasks.forException(new ApiException(new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)));
    }

    @Resetter
    public static void reset() {
        account = null;
    }
}

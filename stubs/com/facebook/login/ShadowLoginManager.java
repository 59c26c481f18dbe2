package com.facebook.login;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;

import java.util.Collection;
import java.util.Collections;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stand-in for Facebook Login (facebook-login), whose Facebook page cannot be had here: a
 * Robolectric shadow of LoginManager. A login reports to the registered callback at once:
 * cancelled, unless a test's own call to {@link #signInAs} has given it an account, whose access
 * token it then hands on. Registered in robolectric.properties.
 */
@Implements(LoginManager.class)
public class ShadowLoginManager {

    private static String userId;
    private static String token;
    private FacebookCallback<LoginResult> callback;

    /** The next login gives the account {@code userId} with the access token {@code accessToken}. */
    public static void signInAs(String id, String accessToken) {
        userId = id;
        token = accessToken;
    }

    @Implementation
    protected void registerCallback(CallbackManager manager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    @Implementation
    protected void logIn(Fragment fragment, Collection<String> permissions) {
        if (token == null) {
            callback.onCancel();
            return;
        }
        AccessToken access = new AccessToken(token, FacebookSdk.getApplicationId(), userId,
                null, null, null, null, null, null, null);
        reset();
        callback.onSuccess(new LoginResult(access, Collections.emptySet(), Collections.emptySet()));
    }

    @Resetter
    public static void reset() {
        userId = null;
        token = null;
    }
}

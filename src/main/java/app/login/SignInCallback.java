package app.login;

/**
 * What a third-party sign-in (Google, Facebook) hands back to the login screen.
 */
public interface SignInCallback {
    /** The account's id and access token, and what else the provider gives (may be null). */
    void onAuthSuccess(String id, String access, String extra);

    void onAuthFailed(String reason);

    void onCancel();
}

package app.geetest;

import android.app.Activity;

/**
 * Stand-in for the Geetest captcha: the captcha service and its SDK are not part of this build.
 * No check is shown; start() hands the listener empty values at once, so the request goes on and
 * the server decides whether to accept it.
 */
public final class GeetestHelper {
    private final GeetestListener listener;
    private Activity activity;

    public GeetestHelper(GeetestListener listener) {
        this.listener = listener;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        listener.onGeetestValidate("", "", "");
    }
}

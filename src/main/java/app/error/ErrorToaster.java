package app.error;

import android.util.Log;

import app.base.LiveApplication;
import app.util.ToastUtils;
import rxhttp.wrapper.exception.ParseException;

/**
 * Turns a failed request into a toast. An error the server answered (a ParseException) shows the
 * server's message; any other failure (no network, timeout, a bad answer) shows the message the
 * caller passes, else the throwable's own. Every error is logged as well.
 */
public final class ErrorToaster {
    private static final String TAG = "ErrorToaster";

    private ErrorToaster() {
    }

    public static void show(Throwable throwable) {
        show(throwable, (String) null);
    }

    public static void show(Throwable throwable, int fallbackRes) {
        show(throwable, LiveApplication.getInstance().getString(fallbackRes));
    }

    public static void show(Throwable throwable, String fallback) {
        log(throwable);
        String message = throwable instanceof ParseException ? throwable.getMessage() : null;
        if (message == null || message.isEmpty()) {
            message = fallback != null ? fallback : throwable.getMessage();
        }
        if (message != null && !message.isEmpty()) {
            ToastUtils.showShort(message);
        }
    }

    // The callers show errors under these names too.
    public static void showError(Throwable throwable) {
        show(throwable);
    }

    public static void showError(Throwable throwable, int fallbackRes) {
        show(throwable, fallbackRes);
    }

    public static void showErrorRes(Throwable throwable, int fallbackRes) {
        show(throwable, fallbackRes);
    }

    public static void showWithFallback(Throwable throwable, int fallbackRes) {
        show(throwable, fallbackRes);
    }

    public static void showOrDefault(Throwable throwable, int fallbackRes) {
        show(throwable, fallbackRes);
    }

    public static void showToast(Throwable throwable, int fallbackRes) {
        show(throwable, fallbackRes);
    }

    /**
     * The code the server answered with; -1 when the request failed before an answer or the code
     * is not a number.
     */
    public static int getErrorCode(Throwable throwable) {
        if (throwable instanceof ParseException) {
            try {
                return Integer.parseInt(((ParseException) throwable).getErrorCode());
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        return -1;
    }

    /** Logs without a toast. */
    public static void log(Throwable throwable) {
        Log.e(TAG, "request failed", throwable);
    }

    public static void logError(Throwable throwable) {
        log(throwable);
    }
}

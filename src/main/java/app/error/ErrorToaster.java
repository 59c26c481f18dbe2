package app.error;

import android.util.Log;

import app.base.LiveApplication;
import app.util.ToastUtils;
import rxhttp.wrapper.exception.HttpStatusCodeException;

/**
 * Turns a failed request into a toast: the message the caller passes, else the throwable's own.
 * Every error is logged as well.
 */
public final class ErrorToaster {
    private static final String TAG = "ErrorToaster";

    private ErrorToaster() {
    }

    public static void show(Throwable throwable) {
        show(throwable, (String) null);
    }

    public static void show(Throwable throwable, int messageRes) {
        show(throwable, LiveApplication.getInstance().getString(messageRes));
    }

    public static void show(Throwable throwable, String message) {
        log(throwable);
        if (message == null) {
            message = throwable.getMessage();
        }
        if (message != null && !message.isEmpty()) {
            ToastUtils.showShort(message);
        }
    }

    // The callers show errors under these names too.
    public static void showError(Throwable throwable) {
        show(throwable);
    }

    public static void showError(Throwable throwable, int messageRes) {
        show(throwable, messageRes);
    }

    public static void showErrorRes(Throwable throwable, int messageRes) {
        show(throwable, messageRes);
    }

    public static void showWithFallback(Throwable throwable, int messageRes) {
        show(throwable, messageRes);
    }

    public static void showOrDefault(Throwable throwable, int messageRes) {
        show(throwable, messageRes);
    }

    public static void showToast(Throwable throwable, int messageRes) {
        show(throwable, messageRes);
    }

    /** The status the server answered with; -1 when the request failed before an answer. */
    public static int getErrorCode(Throwable throwable) {
        if (throwable instanceof HttpStatusCodeException) {
            return ((HttpStatusCodeException) throwable).getStatusCode();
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

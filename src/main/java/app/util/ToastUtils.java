/*
 * Shows toasts from any thread through one shared Toast: each public method resolves the text,
 * runOnMainThread moves the display onto the main looper, and the display cancels the previous
 * toast before creating the next. A new message therefore replaces the old one instead of queuing
 * behind it.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.base.LiveApplication;

public class ToastUtils {

    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static Toast toast;

    private static void displayToast(boolean z, CharSequence content) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(LiveApplication.getInstance(), content, z ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setDuration(z ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setText(content);
        toast.show();
    }


    public static void showShortResource(int resId) {
        showResource(resId, false);
    }

    // Callers also name the short toast show(...).
    public static void show(int resId) {
        showShortResource(resId);
    }

    public static void show(CharSequence content) {
        showShort(content);
    }

    public static void showResource(int resId, boolean isLong) {
        CharSequence content = LiveApplication.getInstance().getString(resId);
        showToast(content, isLong);
    }

    /**
     * 立即显示
     */
    public static void showShort(CharSequence content) {
        showToast(content, false);
    }

    public static void showToast(CharSequence content, boolean isLong) {
        runOnMainThread(() -> displayToast(isLong, content));
    }


    /**
     * 居中显示,时间短
     */
    public static void showLong(CharSequence content) {
        showCenteredToast(content, false);
    }

    public static void showCenteredToast(CharSequence content, boolean isLong) {
        runOnMainThread(() -> displayToastCentered(isLong, content));
    }

    private static void displayToastCentered(boolean z, CharSequence content) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(LiveApplication.getInstance(), content, z ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        // Gravity 17 is Gravity.CENTER, with zero x and y offset.
        toast.setGravity(17, 0, 0);
        toast.show();
    }

    private static void runOnMainThread(Runnable toastRunnable) {
        // A Toast must be created on a Looper thread, so background callers are posted to the main
        // handler while main-thread callers run inline.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            toastRunnable.run();
        } else {
            mainHandler.post(toastRunnable);
        }
    }
}

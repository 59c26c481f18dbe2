package ime;

import android.os.Build;
import android.view.ViewGroup;

/**
 * Helpers for views that drive the IME inset themselves.
 */
public final class ImeViewUtils {
    private ImeViewUtils() {
    }

    /**
     * While the view controls the IME inset, the insets change every frame: layout passes of the
     * view are suppressed until control is released (API 29+; earlier versions lay out as usual).
     */
    public static void setImeControlled(ViewGroup view, boolean controlled) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view.suppressLayout(controlled);
        }
    }
}

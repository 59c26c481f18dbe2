/*
 * Writes a cutout mode into window params; the caller checks API 28 first and reapplies them.
 */
package app.gallery;

import android.view.WindowManager;

public final class CutoutCompat {
    public static void setCutoutMode(WindowManager.LayoutParams layoutParams, int layoutInDisplayCutoutMode) {
        layoutParams.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }
}

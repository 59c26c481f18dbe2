/*
 * Static helpers for display sizes, date strings, toasts and system bar styling. The status bar
 * helpers check the API level first. setLightStatusBar paints the bar white and asks for dark
 * icons. It uses the standard light-status-bar flag and, when build.prop marks the device as MIUI,
 * a vendor window flag reached by reflection.
 */
package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UiUtils {

    /**
     * Converts dp to px.
     */
    public static int dpToPx(float dp) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adds 0.5 before truncating so the value rounds: 10 dp at density 2.75 is 27.5, giving
        // 28. Uses the system resources, so no context is needed.
        return (int) (dp * scale + 0.5F);
    }

    /**
     * Returns the display width in pixels.
     *
     * @return display width in pixels
     */
    static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    static SimpleDateFormat createDateFormat(String format) {
        // Uses the default locale and builds a new formatter on every call.
        return new SimpleDateFormat(format);
    }

    public static String formatCurrentDate(String format) {
        return createDateFormat(format).format(new Date());
    }

    private static boolean isMiui() {
        // Any one of the three MIUI keys being present counts; a build.prop that can't be read
        // counts as not MIUI.
        boolean result = false;
        try {
            BuildProp prop = BuildProp.load();
            result = (prop.getProperty("ro.miui.ui.version.code", null) != null
                    || prop.getProperty("ro.miui.ui.version.name", null) != null
                    || prop.getProperty("ro.miui.internal.storage", null) != null);
        } catch (IOException e) {
        }
        return result;
    }

    private static boolean setMiuiDarkStatusBarIcons(Activity activity, boolean darkmode) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            // The vendor class, its flag field and setExtraFlags are all looked up by reflection;
            // if any of them is missing, the catch is reached and the method returns false.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // The flag goes in as the second argument in both cases; the first argument is the
            // flag or 0, depending on darkmode.
            extraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static void applyLightStatusBarIcons(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The vendor flag is set in addition to the standard flag below.
            if (isMiui()) {
                setMiuiDarkStatusBarIcons(activity, true);
            }
            View decorView = activity.getWindow().getDecorView();
            // Existing flags are kept and the light-status-bar bit is ORed in.
            int uiFlags = decorView.getSystemUiVisibility();
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR: dark status bar icons
            uiFlags |= (0x2000);
            decorView.setSystemUiVisibility(uiFlags);
        }
    }

    static void makeStatusBarTransparent(Window window) {
        if (window == null) return;
        View decorView = window.getDecorView();
        // Lets content lay out behind the status and navigation bars while keeping the flags
        // already set.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // This flag is needed for setStatusBarColor to take effect; color 0 is transparent.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0);
    }

    public static void setLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Opaque white, the background that the dark icons requested next are set against.
            activity.getWindow().setStatusBarColor(0xFFFFFFFF);
            applyLightStatusBarIcons(activity);
        }
    }

    public static void showToast(Context context, CharSequence message) {
        showToastWithDuration(context, message, false);
    }

    static void showToastWithDuration(Context context, CharSequence message, boolean longDuration) {
        // false gives the short duration.
        Toast.makeText(context, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT)
                .show();
    }
}

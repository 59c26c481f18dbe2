/*
 * Collects device, display and status-bar helpers: emulator and MIUI detection, dp/px conversion,
 * clipboard, storage state, Android ID, screen sizes, status-bar styling and a fixed user-agent
 * string. Most methods are stateless static calls. The only shared state is emulatorCache, which
 * the first isEmulator call fills. setStatusBarDarkMode calls isMiui and then
 * setMiuiStatusBarDarkMode before it sets the platform light-status-bar flag, so MIUI windows get
 * both the vendor flag and the platform flag.
 */
package app.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.IOException;
import java.lang.reflect.Method;

import app.base.LiveApplication;
import com.blankj.utilcode.util.BarUtils;

public class DeviceUtils2 {

    /**
     * Null until the first isEmulator call; after that it holds the result, so later calls skip
     * the build and telephony checks.
     */
    private static Boolean emulatorCache;

    /**
     * 检查设备是否为模拟器（结果会被缓存）
     */
    public static boolean isEmulator() {
        if (emulatorCache != null) {
            return emulatorCache;
        }
        emulatorCache = checkEmulator();
        return emulatorCache;
    }

    private static boolean checkEmulator() {
        // Each clause tests one build marker in the fingerprint, model, manufacturer, brand and
        // device, or product. Any single match returns true without touching telephony.
        boolean isEmu =
                Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.toLowerCase().contains("vbox")
                || Build.FINGERPRINT.toLowerCase().contains("test-keys")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);

        if (isEmu) {
            return true;
        }

        // 再加一层运营商检测（但注意空值保护）
        TelephonyManager tm = (TelephonyManager) LiveApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm != null ? tm.getNetworkOperatorName() : "";
        if (operator == null) operator = "";
        // The comparison ignores case, so "Android" and "ANDROID" both count as an emulator.
        return operator.equalsIgnoreCase("android");
    }

    /**
     * 是否是 MIUI系统
     */
    public static boolean isMiui(){
        try {
            final BuildPropReader prop = BuildPropReader.load();
            // The presence of any one of the three properties counts as MIUI. The null default
            // separates a missing key from an empty value, and an IOException from loading gives
            // false.
            if (prop.getProperty("ro.miui.ui.version.code", null) != null
                    || prop.getProperty("ro.miui.ui.version.name", null) != null
                    || prop.getProperty("ro.miui.internal.storage", null) != null) {
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
    }

    public static int dpToPx(float dp) {
        float density = LiveApplication.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5, truncated to 28. It reads the application's resources,
        // while pxToDp uses the context it is given.
        return (int) (dp * density + 0.5f);
    }

    public static boolean copyToClipboard(Activity activity, String plainText) {
        // A null activity or null text returns false without touching the clipboard. True means
        // the clip was handed to the clipboard manager.
        if(activity == null || plainText == null){
            return false;
        }
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Creates a new text clip to put on the clipboard
        ClipData clip = ClipData.newPlainText("text", plainText);
        // Set the clipboard's primary clip.
        if(clipboard != null) {
            clipboard.setPrimaryClip(clip);
            return true;
        }
        return false;
    }

    public static int pxToDp(Context context, float px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Uses the same half-up rounding as dpToPx, in reverse: 28 px at density 2.75 gives 10.18
        // + 0.5, truncated to 10.
        return (int) (px / scale + 0.5f);
    }

    public static boolean isSdCardMounted() {
        return Environment
                .getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);
    }

    public static String getAndroidId(Context context){
        // Reads the ANDROID_ID key through Settings.System with the caller's content resolver and
        // returns the value unchanged.
        String android_id = Settings.System.getString(
                context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return android_id;
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏幕真实高度
     * @param activity
     */
    public static int getRealScreenHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // getRealSize fills the point with the full display size, status and navigation bars
        // included, unlike getDisplayHeight, which uses resource metrics.
        display.getRealSize(size);
        return size.y;
    }

    public static int getStatusBarHeight() {
        return BarUtils.getStatusBarHeight();
    }

    public static boolean isLegacyRom() {
        return false;
    }

    public static void setStatusBarDarkMode(Window window) {

        // The light-status-bar flag exists from API 23 (M). On older versions nothing is changed,
        // MIUI included.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isMiui()) {
                // On MIUI the vendor dark-mode flag is set first. The platform flag below is still
                // applied whatever this call returns.
                setMiuiStatusBarDarkMode(window, true);
            }

            View decorView = window.getDecorView();
            // The flag is ORed in, so any system UI flags already set on the decor view stay.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * MIUI 状态栏深色模式适配，通过反射调用 setExtraFlags
     *
     * @param window
     * @return 设置成功返回 true
     */
    public static boolean setMiuiStatusBarDarkMode(Window window, boolean darkMode) {
        boolean result = false;
        Class clazz = window.getClass();
        try {
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // The field is static, so the object passed to getInt is ignored.
            int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // The second argument is always the flag. The first is the flag to turn dark mode on,
            // or 0 to turn it off.
            extraFlagField.invoke(window, darkMode ? darkModeFlag : 0, darkModeFlag);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 设置状态栏透明
     *
     * @param window
     */
    public static void setTransparentStatusBar(Window window) {
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        // LAYOUT_FULLSCREEN lets content draw under the status bar, and LAYOUT_STABLE keeps the
        // insets steady while bars change. Both are ORed into the existing flags.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | option);
        // setStatusBarColor only takes effect when the window draws system-bar backgrounds, so
        // this flag is added before the color is made transparent.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static String getUserAgent() {
        // Builds "LiveApp/1.1.1 Android/<release> (<model>)" from the fixed app version and the
        // running build.
        return "LiveApp/" + "1.1.1" + " Android/" + Build.VERSION.RELEASE + " (" + Build.MODEL + ")";
    }
}

/*
 * Adjusts a window's status bar and layout attributes: colour, light or transparent style, gravity
 * and size. The light style also applies a vendor flag through reflection when ro.miui build
 * properties are present, resetStatusBar combines a white colour with the light style, and every
 * public method ignores a null window.
 */
package app.util;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 沉浸式状态栏主题和状态栏字体颜色配置工具
 */
public class StatusBarUtils {

    /**
     * 检测是否为MIUI
     */
    private static boolean isMiui() {
        try {
            final BuildPropReader buildPropReader = BuildPropReader.load();
            // Any one of three build properties is enough; a failure to load them counts as
            // absent.
            return buildPropReader.getProperty("ro.miui.ui.version.code", null) != null
                    || buildPropReader.getProperty("ro.miui.ui.version.name", null) != null
                    || buildPropReader.getProperty("ro.miui.internal.storage", null) != null;
        } catch (final IOException e) {
            return false;
        }
    }

    /**
     * 设置MIUI 状态栏字体颜色
     */
    private static boolean setMiuiDarkMode(Window window, boolean dark) {
        boolean result = false;
        Class clazz = window.getClass();
        try {
            int darkModeFlag = 0;
            // Reads the flag value from a vendor LayoutParams class by reflection; where that
            // class is missing the lookup throws, the error is printed and false is returned.
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // The second argument is the mask and the first the value, so dark sets the flag bit
            // and false clears it.
            extraFlagField.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 修改状态栏颜色
     */
    public static void setStatusBarColor(Window window, int color) {
        if (window == null) {
            return;
        }
        window.setStatusBarColor(color);
    }

    /**
     * 设置状态栏的字体颜色
     */
    public static void setLightStatusBar(Window window) {
        if (window == null) {
            return;
        }
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so older versions are left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (StatusBarUtils.isMiui()) {
                setMiuiDarkMode(window, true);
            }
            View decorView = window.getDecorView();
            // ORs the flag into the current visibility so other system UI flags are kept.
            decorView.setSystemUiVisibility(
                    decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 设置透明状态栏
     */
    public static void setTransparentStatusBar(Window window) {
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        // These flags lay content out under the status and navigation bars, while
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the transparent status bar
        // colour.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        StatusBarUtils.setStatusBarColor(window, Color.TRANSPARENT);
    }

    /**
     * 重置系统默认状态栏
     */
    public static void resetStatusBar(Window window) {
        if (window == null) {
            return;
        }
        // Below API 23 neither the colour nor the light flag is changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setStatusBarColor(window, Color.WHITE);
            StatusBarUtils.setLightStatusBar(window);
        }
    }

    /**
     * 设置对话框窗口的位置 Gravity
     */
    public static void setWindowGravity(Window window, int gravity) {
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        // Writes back through setAttributes, since changing the returned params alone does not
        // update the window.
        lp.gravity = gravity;
        window.setAttributes(lp);
    }

    /**
     * 设置窗口大小
     */
    public static void setWindowSize(Window window, int width, int height) {
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = height;
        window.setAttributes(lp);
    }

}

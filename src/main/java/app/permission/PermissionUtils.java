/*
 * Static helpers for runtime permissions: they collect which requested permissions an Activity
 * does not hold, resolve an Activity from an Activity or either kind of Fragment, and ask whether
 * a rationale should be shown for a permission. The M-targeted helpers rely on calls that exist
 * only from API 23, so callers can gate on isOverMarshmallow before using them.
 */
package app.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限工具类
 */
public class PermissionUtils {

    /**
     * @param group       被寻找权限的Activity
     * @param permissions 被寻找的权限
     * @return 被寻找权限中被拒绝的权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static List<String> findDeniedPermissions(Activity group, String... permissions) {
        // The result keeps the order of the varargs, keeps any duplicates, and is empty when no
        // permissions are passed or all are granted.
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (group.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    /**
     * @param o Activity或者Fragment对象
     * @return 获取Activity或者Fragment对应的Activity
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Activity getActivity2(Object o) {
        // The support Fragment is tested before the platform Fragment, and any other object,
        // including null, yields null; a detached fragment's getActivity can also return null.
        if (o instanceof Activity) return (Activity) o;
        if (o instanceof Fragment) return ((Fragment) o).getActivity();
        if (o instanceof android.app.Fragment) return ((android.app.Fragment) o).getActivity();
        return null;
    }

    /**
     * Treats null and empty alike, so callers need no separate null check.
     */
    public static boolean isListEmpty(List data) {
        return null == data || data.isEmpty();
    }

    public static boolean isOverMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * @param o          Activity或者Fragment对象
     * @param permission 未授权权限
     * @return 是否需要手动提示用户打开权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean shouldShowRationale(Object o, String permission) {
        // Each branch asks the matching framework object, and an object of any other type falls
        // through to false.
        if (o instanceof Activity) return ActivityCompat.shouldShowRequestPermissionRationale((Activity) o, permission);
        if (o instanceof Fragment) return ((Fragment) o).shouldShowRequestPermissionRationale(permission);
        if (o instanceof android.app.Fragment) {
            return ((android.app.Fragment) o).shouldShowRequestPermissionRationale(permission);
        }
        return false;
    }
}

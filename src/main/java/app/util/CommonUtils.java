/*
 * Collects stateless static helpers: bulk cancelling of animators and disposing of RxJava
 * subscriptions, an IPv4 pattern check, color int and hex-string conversion, resource lookups
 * through the application instance, phone-number masking, null-or-empty checks and merging lists
 * without duplicates.
 */
package app.util;

import android.animation.Animator;
import android.graphics.Color;
import android.text.TextUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.base.LiveApplication;

public class CommonUtils {

    public static void cancelAnimators(Animator... animators) {
        if (animators == null)
            return;
        for (Animator animator : animators) {
            if (animator != null && animator.isRunning())
                animator.cancel();
        }
    }

    public static boolean isIpAddress(String ipAddress) {
        String IPADDRESS = "^((\\d|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-5]|[*])\\.){3}(\\d|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-5]|[*])$";
        Pattern pattern = Pattern.compile(IPADDRESS);
        Matcher matcher = pattern.matcher(ipAddress);
        return matcher.matches();
    }

    public static void disposeAll(io.reactivex.rxjava3.disposables.Disposable... disposables) {
        if (disposables == null || disposables.length == 0) {
            return;
        }
        for (io.reactivex.rxjava3.disposables.Disposable disposable : disposables) {
            // Null entries and disposed ones are skipped.
            if (disposable == null || disposable.isDisposed()) {
                continue;
            }
            disposable.dispose();
        }
    }

    public static String toHexColor(int color) {
        String colorString = "#000000";
        String strColor = Integer.toHexString(color);
        // Left-pads to six hex digits after '#': 0xff gives "ff", so "#0000" + "ff" = "#0000ff".
        colorString = colorString.substring(0, 7 - strColor.length()) + strColor;
        return colorString;
    }

    public static int getDrawableId(String iconString) {
        // getIdentifier returns 0 when the package has no drawable with that name.
        return LiveApplication.getInstance().getResources().getIdentifier(iconString, "drawable", "jx.lv.gt");
    }

    public static String maskPhoneNumber(String phoneNo) {
        if (TextUtils.isEmpty(phoneNo)) {
            return null;
        }
        // Hides the middle four digits of each eleven-digit run: "13812345678" becomes
        // "138****5678"; text without such a run comes back unchanged.
        return phoneNo.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    public static String getStringRes(int id) {
        return LiveApplication.getInstance().getString(id);
    }

    public static String getFormattedString(int id, Object... args) {
        return LiveApplication.getInstance().getString(id, args);
    }

    /**
     * 文本为空
     */
    public static boolean isEmptyText(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * 集合为空
     */
    public static <T> boolean isEmptyList(List<T> list) {
        return list == null || list.size() == 0;
    }

    /**
     * 文本不为空
     */
    public static boolean isNotEmptyText(CharSequence text) {
        return !isEmptyText(text);
    }

    /**
     * 集合不为空
     */
    public static <T> boolean isNotEmptyList(List<T> list) {
        return !isEmptyList(list);
    }

    public static <T> void addAllUnique(List<T> addTo, List<? extends T> addFrom) {
        if (addTo == null || addFrom == null) {
            return;
        }
        for (T item : addFrom) {
            // contains uses equals, and items added earlier in this loop count too, so duplicates
            // inside addFrom are also added only once; first-appearance order is kept.
            if (!addTo.contains(item)) {
                addTo.add(item);
            }
        }
    }

    public static int parseHexColor(int colorId) {
        // Round-trips through a #RRGGBB string, which Color.parseColor reads as fully opaque:
        // 0x0000ff becomes 0xFF0000FF.
        String colorString = toHexColor(colorId);
        return Color.parseColor(colorString);
    }

    public static int parseIntColor(int colorId) {
        // Same conversion as parseHexColor.
        String colorString = toHexColor(colorId);
        return Color.parseColor(colorString);
    }
}

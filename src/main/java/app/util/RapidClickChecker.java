/*
 * Detects rapid or repeated taps with static timestamps shared app-wide; countClicks and
 * isWithinInterval share lastDoubleClickTime, so calling one shifts the other's window.
 */
package app.util;

/**
 * 快速点击检测Utils
 */
public class RapidClickChecker {

    private static long lastDoubleClickTime;
    private static long lastClickTime;
    private static int clickCount;

    public static boolean isDoubleTap() {
        long now = System.currentTimeMillis();
        // A true result does not update lastClickTime, so the window runs from the last accepted
        // tap: taps at 0, 1500 and 2500 ms give false, true, false.
        if (Math.abs(now - lastClickTime) < 2000L) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean countClicks() {
        long now = System.currentTimeMillis();
        // Counts taps each under 1 s apart; true only on the fifth, so a sixth quick tap returns
        // false.
        if (Math.abs(now - lastDoubleClickTime) < 1000L) {
            clickCount++;
        } else {
            clickCount = 1;
        }
        lastDoubleClickTime = now;
        return clickCount == 5;
    }

    public static boolean isRapidClick() {
        return isWithinInterval(600L);
    }

    /**
     * 根据传入的间隔判断是否是快速点击
     */
    public static boolean isWithinInterval(long interval) {
        long now = System.currentTimeMillis();
        if (Math.abs(now - lastDoubleClickTime) < interval) {
            return true;
        }
        lastDoubleClickTime = now;
        return false;
    }
}

package vb;

import java.util.Locale;

/**
 * Play times and video lengths as "mm:ss", or "h:mm:ss" from an hour on.
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    /** With alwaysShowHours the hours show even when they are 0. */
    public static String format(long seconds, boolean alwaysShowHours) {
        long total = Math.max(0L, seconds);
        long hours = total / 3600;
        long minutes = total % 3600 / 60;
        long secs = total % 60;
        if (hours > 0 || alwaysShowHours) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    public static String formatDuration(long seconds, boolean alwaysShowHours) {
        return format(seconds, alwaysShowHours);
    }
}

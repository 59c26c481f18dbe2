/*
 * Formats and parses dates with a new SimpleDateFormat per call in the default locale, and renders
 * second counts as clock-style durations.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static String formatNow(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(new Date());
    }

    public static String formatCurrentTime(String format) {
        return formatMillis(System.currentTimeMillis(), format);
    }

    public static String formatMillis(long timeMillis, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(timeMillis);
    }
    public static long parseDefault(String date){
        return parseDate("yyyy-MM-dd HH:mm:ss",date);
    }
    public static long parseDate(String format ,String date){
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        // A string that fails to parse yields 0 after its stack trace is printed.
        long millis =0;
        try {
            Date parse = sdf.parse(date);
            millis = parse.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * 格式单位转换成时间格式
     */
    public static String formatDuration(long seconds, boolean force) {
        // For 3725 seconds: hour 1, minute 2, second 5, giving "01:02:05"; 125 seconds without
        // force give "02:05".
        long hour = seconds / 3600;
        long minute = (seconds / 60) % 60;
        long second = seconds % 60;
        StringBuffer sb = new StringBuffer();
        // Hours appear only when force is set or at least one hour has passed; minutes and seconds
        // always get two digits, while hours above 99 print every digit.
        if (force || hour > 0) {
            if (hour < 10) {
                sb.append("0");
            }
            sb.append(hour).append(":");
        }

        if (minute < 10) {
            sb.append("0");
        }
        sb.append(minute).append(":");

        if (second < 10) {
            sb.append("0");
        }
        sb.append(second);
        return sb.toString();
    }

}

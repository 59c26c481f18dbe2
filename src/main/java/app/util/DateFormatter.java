package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The date texts the lists, details and models show, and the date arithmetic of the date pickers.
 * The pattern work is DateUtils'; times are in milliseconds, in the default time zone.
 */
public final class DateFormatter {

    private static final String DISPLAY_PATTERN = "yyyy-MM-dd HH:mm";
    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String ISO_PATTERN = "yyyy-MM-dd'T'HH:mm:ssXXX";

    private DateFormatter() {
    }

    /** A time in milliseconds as shown in the lists, e.g. "2020-01-01 12:30". */
    public static String format(long millis) {
        return DateUtils.formatMillis(millis, DISPLAY_PATTERN);
    }

    /** The server's date text shown like {@link #format(long)}; a text in another form is shown as it is. */
    public static String format(String date) {
        if (date == null) {
            return "";
        }
        Date parsed = parse(date, SERVER_PATTERN);
        return parsed == null ? date : format(parsed.getTime());
    }

    /** An ISO-8601 time with an offset, e.g. "2020-01-01T00:00:00+08:00"; a text in another form is shown as it is. */
    public static String formatIso(String date) {
        Date parsed = parse(date, ISO_PATTERN);
        return parsed == null ? date : format(parsed.getTime());
    }

    public static String formatTimestamp(long millis) {
        return format(millis);
    }

    /** The date in the pattern's form; 0 when it does not parse. */
    public static long parseDate(String date, String pattern) {
        return DateUtils.parseDate(pattern, date);
    }

    public static String formatDate(long millis, String pattern) {
        return DateUtils.formatMillis(millis, pattern);
    }

    public static String timestamp2Date(long millis, String pattern) {
        return DateUtils.formatMillis(millis, pattern);
    }

    public static String getCurrentDate(String pattern) {
        return DateUtils.formatNow(pattern);
    }

    public static String formatToday(String pattern) {
        return DateUtils.formatNow(pattern);
    }

    public static long toMillis(Date date) {
        return date.getTime();
    }

    private static Date parse(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}

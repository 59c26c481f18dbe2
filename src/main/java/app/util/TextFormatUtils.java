/*
 * String helpers for cleanup, duration text, digit checks, compact counts and URL parameters. The
 * count formatters all go through formatCountWithPattern, which chooses units by language: Chinese
 * uses ten-thousand and hundred-million units from string resources, and other languages use K, M
 * and B. rawText and plainText return their input unchanged.
 */
package app.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import app.base.LiveApplication;
import app.core.LanguageManager;
import app.live.model.UserInfoHolder;
import jx.lv.gt.R;
import jx.soc.BaseSocket;

public class TextFormatUtils {

    public static String removeSpecialSymbol(String token) {
        if (token == null) {
            return "";
        }

        // Removes every U+FDFD character. Null becomes "".
        return token.replace("\uFDFD", "");
    }

    /**
     * Return the unformatted String.
     */
    public static String rawText(String min) {
        return min;
    }

    /**
     * Formats seconds as minutes.
     */
    public static String formatDuration(int sec) {
        int min = sec / 60;
        // Integer division drops the leftover seconds, so 125 s gives 2 minutes.
        return CommonUtils.getFormattedString(R.string.rt, min);
    }

    /**
     * Return the unformatted String.
     */
    public static String plainText(String itemPrice) {
        return itemPrice;
    }

    // Line feed
    public static String stripNewlines(String text) {
        // Removes line feeds and turns full-width ideographic spaces into normal spaces.
        // stripWhitespace also removes the normal spaces afterwards.
        return text == null ? "" : text.replace("\n", "").replace('　', ' ');
    }

    // line feed space
    public static String stripWhitespace(String text) {
        return text == null ? "" : text.replace("\n", "").replace('　', ' ').replace(" ", "");
    }

    /**
     * 将字节数组转为字符串并去除首尾空白
     *
     * @param encoded
     * @return
     */
    public static String bytesToString(byte[] encoded) {
        // Decodes with the platform default charset, then trims. Null or empty input gives "".
        return (encoded != null && encoded.length > 0) ? new String(encoded).trim() : "";
    }

    public static boolean isNumeric(String str) {
        // An empty string returns true because the loop never runs. Character.isDigit also accepts
        // non-ASCII digits.
        for (int i = 0; i < str.length(); i++) {
            System.out.println(str.charAt(i));
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 格式化数量，不保留小数
     *
     * @param count
     * @return
     */
    public static String formatCount(long count) {
        return formatCountWithPattern(count, "##");
    }

    public static String formatCountWithPattern(long count, String pattern) {
        // Counts from 0 to 9999 print unchanged. Negative counts enter this block but match no
        // branch, so they also fall through to plain digits.
        if (count > 9999 || count < 0) {

            DecimalFormat df = new DecimalFormat(pattern);
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator('.');
            df.setDecimalFormatSymbols(symbols);
            // Rounding down never carries over to the next digit: 19 999 with "##.0" in English
            // gives 19.9K, not 20.0K.
            df.setRoundingMode(RoundingMode.DOWN);

            if (LanguageManager.isChinese()) {
                // 1w
                if (count > 9999 && count <= 99999999) {
                    // Example: 123 456 with "##" gives 12 followed by the ten-thousand unit
                    // string.
                    return df.format((double) count / 10000)
                            + LiveApplication.getInstance().getString(R.string.a45);
                }
                // 1 亿
                if (count > 99999999) {
                    return df.format((double) count / 100000000)
                            + LiveApplication.getInstance().getString(R.string.a57);
                }

            } else {
                // English uses K up to 99 999 999, so 12 345 678 with "##" shows 12345K.
                if (count > 9999 && count <= 99999999) {
                    return df.format((double) count / 1000)
                            + "K";
                }

                // 1m
                if (count > 99999999 && count <= 999999999) {
                    // Example: 123 456 789 with "##.0" gives 123.4M.
                    return df.format((double) count / 1000000)
                            + "M";
                }

                // 1 B
                if (count > 999999999) {
                    return df.format((double) count / 1000000000)
                            + "B";
                }
            }


        }
        /**
         * return to the original number, within four digits are not calculated
         */
        return String.valueOf(count);
    }

    /**
     * one decimal place
     *
     * @param count
     * @return
     */
    public static String formatCountOneDecimal(long count) {
        // "##.0" always prints one decimal, so 10 000 in English gives 10.0K.
        return formatCountWithPattern(count, "##.0");
    }

    /**
     * two decimal places
     *
     * @param count
     * @return
     */
    public static String formatCountTwoDecimals(long count) {
        return formatCountWithPattern(count, "##.00");
    }

    /**
     * three decimal places
     *
     * @param count
     * @return
     */
    public static String formatCountThreeDecimals(long count) {
        return formatCountWithPattern(count, "##.000");
    }

    /**
     * Trims leading and trailing characters up to ' '.
     */
    public static String trimText(String text) {

        int len = text.length();
        int st = 0;
        int off = 0;
        char[] val = text.toCharArray();

        // Every char at or below a space counts as trimmable, control characters included. off is
        // always 0. The same instance is returned when nothing is trimmed.
        while ((st < len) && (val[off + st] <= ' ')) {
            st++;
        }
        while ((st < len) && (val[off + len - 1] <= ' ')) {
            len--;
        }

        return ((st > 0) || (len < text.length())) ? text.substring(st, len) : text;
    }

    public static String appendUserParams(String url) {
        // Appends "&" when url already contains "?", and "?" otherwise: "a?x=1" becomes
        // "a?x=1&useridx=<idx>&token=<token>".
        return url + (url.contains("?") ? "&" : "?") + "useridx="
                + UserInfoHolder.get().getIdx() + "&token=" + BaseSocket.getInstance().getToken();
    }
}

/*
 * Formats the current date and time with a caller's SimpleDateFormat pattern in the China locale;
 * format is an alias of formatDate, and DATE_FORMAT of DATE_PATTERN.
 */
package core.dati.app.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String DATE_FORMAT = DATE_PATTERN;

    // Today in the given pattern
    public static String formatDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    public static String format(String pattern) {
        return formatDate(pattern);
    }
}

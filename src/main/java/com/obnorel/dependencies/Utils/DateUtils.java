/*
 * Formats server times and durations for display, always with Locale.CHINA.
 */
package com.obnorel.dependencies.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * The server's "yyyy-MM-dd HH:mm:ss" as "yyyy-MM-dd HH:mm"; other text is shown as it is.
     */
    public static String format_normal(String time) {
        if (time == null) {
            return "";
        }
        try {
            // New formatters on each call share no state between threads. parse ignores any text
            // after a matching prefix, while shorter text falls to the catch and is returned as it
            // is.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
        } catch (ParseException e) {
            return time;
        }
    }

    /** Seconds as "mm:ss", or "H:mm:ss" from an hour on. */
    public static String second2Time(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // 3725 gives h 1, m 2, s 5, so "1:02:05"; 75 gives "01:15"; a negative count shows as
        // "00:00".
        int h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.CHINA, "%d:%02d:%02d", h, m, s)
                : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }
}

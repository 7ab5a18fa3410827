/*
 * Turns an epoch time in ms into a 17-digit string in the device's time zone, using a new
 * formatter on each call.
 */
package com.calbedor.ta.proguard.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    /** A time as yyyyMMddHHmmssSSS, with no separator that a pv string uses. */
    public static String formatTaTime(long time) {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date(time));
    }
}

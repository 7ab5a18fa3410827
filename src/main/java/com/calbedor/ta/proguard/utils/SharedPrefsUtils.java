/*
 * Reads and writes int values in the private ta_prefs preferences file. A missing key yields the
 * caller's default, and apply makes each write asynchronous.
 */
package com.calbedor.ta.proguard.utils;

import android.content.Context;

public class SharedPrefsUtils {

    private static final String NAME = "ta_prefs";

    public static int getIntegerPreference(Context context, String key, int defaultValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static void setIntegerPreference(Context context, String key, int value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}

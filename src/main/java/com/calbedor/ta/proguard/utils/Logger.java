/*
 * Thin wrappers over android.util.Log that tag every info and warning message with TA.
 */
package com.calbedor.ta.proguard.utils;

import android.util.Log;

public class Logger {

    private static final String TAG = "TA";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void w(String msg, Throwable e) {
        Log.w(TAG, msg, e);
    }
}

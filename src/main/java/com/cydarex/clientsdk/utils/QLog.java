/*
 * A static front to android.util.Log under a single tag. It filters by the shared volatile
 * logLevel, so a change made on one thread applies on all of them.
 */
package com.cydarex.clientsdk.utils;

import android.util.Log;

import java.util.Arrays;

/**
 * The SDK's log. Messages below the level given to ClientSdk.init (an android.util.Log priority)
 * are dropped; the rest are formatted with String.format.
 */
public class QLog {
    private static final String TAG = "ClientSdk";
    /**
     * Log.VERBOSE is the lowest priority, so nothing is dropped until setLogLevel runs.
     */
    private static volatile int logLevel = Log.VERBOSE;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void d(String format, Object... args) {
        print(Log.DEBUG, format, args);
    }

    public static void i(String format, Object... args) {
        print(Log.INFO, format, args);
    }

    public static void w(String format, Object... args) {
        print(Log.WARN, format, args);
    }

    public static void e(String format, Object... args) {
        print(Log.ERROR, format, args);
    }

    public static void e(Throwable t) {
        // The level is checked here because this overload skips print; Log.e with the throwable
        // also writes its stack trace, and a null message shows as "null".
        if (Log.ERROR >= logLevel) {
            Log.e(TAG, String.valueOf(t.getMessage()), t);
        }
    }

    private static void print(int priority, String format, Object... args) {
        // Example: with Log.WARN set, d and i are dropped and w and e are printed.
        if (priority < logLevel) {
            return;
        }
        String msg;
        try {
            // Without arguments the text is used as it is, so a lone "%" in it cannot make format
            // throw.
            msg = args.length == 0 ? format : String.format(format, args);
        } catch (RuntimeException e) {
            // a pattern that does not fit its arguments is logged as it is, arguments appended
            msg = format + " " + Arrays.toString(args);
        }
        Log.println(priority, TAG, msg);
    }
}

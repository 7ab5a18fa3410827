/*
 * A static holder for the application context, null until setApplicationContext runs; the last
 * call wins.
 */
package com.cydarex.clientsdk.utils;

import android.content.Context;

/**
 * Holds the application context that ClientSdk.init is given.
 */
public class AppUtils {
    private static Context applicationContext;

    public static void setApplicationContext(Context context) {
        applicationContext = context;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}

/*
 * Static helpers for the live screens: storage space, window size, timer text, API level and
 * full-screen toggling. Each method stands alone and keeps no state.
 */
package com.cydarex.clientsdk.utils;

import android.app.Activity;
import android.os.Build;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.WindowManager;

public class PublicUtils {

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    /**
     * Free space in MB on the volume that holds path; 0 when it cannot be read.
     */
    public static long getSDFreeSize(String path) {
        try {
            // Integer division rounds down, so 1.9 MB free reports 1; a path StatFs cannot read
            // throws and gives 0.
            return new StatFs(path).getAvailableBytes() / (1024 * 1024);
        } catch (RuntimeException e) {
            QLog.e(e);
            return 0;
        }
    }

    /**
     * True when path has at least minMB free.
     */
    public static boolean checkSDCard(String path, long minMB) {
        // An empty path fails without calling StatFs; an unreadable one reports 0 and passes only
        // when minMB is 0 or less.
        return !isEmpty(path) && getSDFreeSize(path) >= minMB;
    }

    public static DisplayMetrics getWindowWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * The window's width and height, without the system's navigation bar.
     */
    public static Pair<Integer, Integer> getNoVirtualSize(Activity activity) {
        DisplayMetrics dm = getWindowWidth(activity);
        return new Pair<>(dm.widthPixels, dm.heightPixels);
    }

    /**
     * Seconds as hours, minutes and seconds joined by separator: 3725 and ":" give "01:02:05".
     */
    public static String getTimerStr(int seconds, String separator) {
        // Hours do not wrap at 24: 90000 seconds give "25:00:00".
        return String.format("%02d%s%02d%s%02d", seconds / 3600, separator, seconds / 60 % 60, separator, seconds % 60);
    }

    public static boolean isMarshmallow() {
        // True on API level 23 and above.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Shows the activity full screen (status bar hidden) or gives the status bar back.
     */
    public static void full(Activity activity, boolean enable) {
        if (enable) {
            // Changes only this activity's window flags.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}

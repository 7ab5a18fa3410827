/*
 * Stateless static helpers for screens: toasts go through RnToast, dp sizes become pixels from the
 * system display density, a window is switched to immersive full screen, and storage figures come
 * from StatFs in whole megabytes.
 */
package com.cydarex.demo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.StatFs;
import android.view.View;

/**
 * Screen, size and storage helpers of the live-push screens.
 */
public class PublicUtil {

    public static void shortToast(Context context, String msg) {
        RnToast.showToast(context, msg);
    }

    public static int dip2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest for positive input: 10 dp at density 2.75
        // is 27.5, plus 0.5 gives 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Lays the screen out under the status and navigation bars and hides them until swiped in.
     */
    public static void fitSystem(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Free space of the volume at path, in MB.
     */
    public static long getSDFreeSize(String path) {
        // The two integer divisions drop any remainder, so 1,572,864 free bytes (1.5 MB) report as
        // 1.
        return new StatFs(path).getAvailableBytes() / 1024 / 1024;
    }

    /**
     * Total space of the volume at path, in MB.
     */
    public static long getSDAllSize(String path) {
        return new StatFs(path).getTotalBytes() / 1024 / 1024;
    }
}

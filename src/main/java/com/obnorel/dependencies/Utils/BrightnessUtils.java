/*
 * Dims only the given activity's window for night mode and gives control back to the system
 * brightness for day mode.
 */
package com.obnorel.dependencies.Utils;

import android.app.Activity;
import android.view.WindowManager;

public class BrightnessUtils {

    /** Screen brightness of the night mode; the day mode follows the system. */
    private static final float NIGHT_BRIGHTNESS = 0.1f;

    public static void openNightModel(Activity activity, boolean night) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = night ? NIGHT_BRIGHTNESS : WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        // The changed attributes take effect only once they are set back on the window.
        activity.getWindow().setAttributes(lp);
    }
}

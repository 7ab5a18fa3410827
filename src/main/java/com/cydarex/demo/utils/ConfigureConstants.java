package com.cydarex.demo.utils;

import android.os.Environment;

/**
 * Fixed places of the live-push screens.
 */
public class ConfigureConstants {

    /**
     * Where screenshots of the live room are saved.
     */
    public static final String CAMERA_SAVE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/qukantool/picture";
}

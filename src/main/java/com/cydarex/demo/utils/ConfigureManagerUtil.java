/*
 * Each getter opens the private preference file and returns the stored value or its default.
 * Nothing is cached, so every Context of the app sees the same data. Setters use apply, which
 * updates memory at once and writes the file in the background, so a get right after a put already
 * returns the new value. Values are not checked: any int is stored as a bit rate, a frame rate or
 * a size code.
 */
package com.cydarex.demo.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Size;

/**
 * The live-push settings, kept in shared preferences. Unset values are the encoder's defaults:
 * landscape, 1280x720 (size code 8), 1000 kbps, 20 fps, no recording, on the primary storage.
 */
public class ConfigureManagerUtil {

    /**
     * Renaming this or any key below leaves earlier saved settings unreachable and brings back the
     * defaults.
     */
    private static final String PREFS_NAME = "cydarex_live_config";
    private static final String APP_STATE = "AppState";
    private static final String ORIENTATION = "Orientation";
    private static final String RECORDING_FLAG = "RecordingFlag";
    private static final String SDCARD_PATH = "SdCardPath";
    private static final String VIDEO_BIT_RATE = "VideoBitRate";
    private static final String VIDEO_CAMERA_SIZE = "VideoCameraSize";
    private static final String VIDEO_FRAME_RATE = "VideoFrameRate";
    private static final String PREVIEW_WIDTH = "PreviewWidth";
    private static final String PREVIEW_HEIGHT = "PreviewHeight";
    private static final String APP_KEY = "AppKey";

    private static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * True while the app is in the background.
     */
    public static boolean getAppState(Context context) {
        // Before any put this is false, meaning the foreground.
        return prefs(context).getBoolean(APP_STATE, false);
    }

    public static void putAppState(Context context, boolean background) {
        prefs(context).edit().putBoolean(APP_STATE, background).apply();
    }

    /**
     * True for landscape, false for portrait.
     */
    public static boolean getOrientation(Context context) {
        return prefs(context).getBoolean(ORIENTATION, true);
    }

    public static void putOrientation(Context context, boolean landscape) {
        prefs(context).edit().putBoolean(ORIENTATION, landscape).apply();
    }

    public static boolean getRecordingFlag(Context context) {
        return prefs(context).getBoolean(RECORDING_FLAG, false);
    }

    public static void putRecordingFlag(Context context, boolean record) {
        prefs(context).edit().putBoolean(RECORDING_FLAG, record).apply();
    }

    /**
     * The storage volume recordings go to; the primary external storage until one is chosen.
     */
    public static String getSdCardPath(Context context) {
        // The default is read on each call rather than stored, so it follows the current primary
        // storage path.
        return prefs(context).getString(SDCARD_PATH, Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    public static void putSDCardPath(Context context, String path) {
        prefs(context).edit().putString(SDCARD_PATH, path).apply();
    }

    /**
     * In kbps.
     */
    public static int getVideoBitRate(Context context) {
        return prefs(context).getInt(VIDEO_BIT_RATE, 1000);
    }

    public static void putVideoBitRate(Context context, int bitRate) {
        prefs(context).edit().putInt(VIDEO_BIT_RATE, bitRate).apply();
    }

    /**
     * The resolution code 1-10 of StreamActivity (8 is 1280x720).
     */
    public static int getVideoCameraSize(Context context) {
        return prefs(context).getInt(VIDEO_CAMERA_SIZE, 8);
    }

    public static void putVideoCameraSize(Context context, int cameraSize) {
        prefs(context).edit().putInt(VIDEO_CAMERA_SIZE, cameraSize).apply();
    }

    public static int getVideoFrameRate(Context context) {
        // Frames per second, 20 until set.
        return prefs(context).getInt(VIDEO_FRAME_RATE, 20);
    }

    public static void putVideoFrameRate(Context context, int frameRate) {
        prefs(context).edit().putInt(VIDEO_FRAME_RATE, frameRate).apply();
    }

    /**
     * The landscape size of the preview frame.
     */
    public static Size getPreviewSize(Context context) {
        SharedPreferences sp = prefs(context);
        // Width and height each fall back to their own default, so if one is stored without the
        // other the size is mixed.
        return new Size(sp.getInt(PREVIEW_WIDTH, 1280), sp.getInt(PREVIEW_HEIGHT, 720));
    }

    /**
     * The app key the live SDK is checked with.
     */
    public static void setAppKey(Context context, String appKey) {
        // Stored as given and written in the background by apply.
        prefs(context).edit().putString(APP_KEY, appKey).apply();
    }
}

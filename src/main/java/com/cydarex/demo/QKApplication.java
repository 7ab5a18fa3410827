/*
 * Keeps one static Context and sets up shared services at startup. onCreate logs whether a context
 * was passed, resets the stored app state flag, starts ClientSdk, stores the context, and then
 * sets up the global ImageLoader. It also maps the integer indexes in TYPE_FACES to system
 * typefaces.
 */
package com.cydarex.demo;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.cydarex.clientsdk.ClientSdk;
import com.cydarex.demo.utils.ConfigureManagerUtil;

import org.droidparts.util.L;

public class QKApplication {

    private static Context context;

    public static Context getContext() { return context; }

    public static void setContext(Context context) { QKApplication.context = context; }

    public static void onCreate(Context context) {
        if(context == null) {
            Log.e("QKApplication","QKApplication context == null");
        } else {
            Log.e("QKApplication","QKApplication context != null");
        }

        // Starts with the app state flag false. BaseActivity.onStop sets it to true when the app
        // leaves the foreground, and BaseActivity.onResume sets it back to false.
        ConfigureManagerUtil.putAppState(context, false);
        // droidparts keeps its level private; with no droidparts_log_level in the manifest it is VERBOSE.
        ClientSdk.init(context, L.VERBOSE);
        setContext(context);

        // The memory cache holds weakly referenced bitmaps with a size of 2 * 1024 * 1024 =
        // 2,097,152 bytes. The disc cache is capped at 10 * 1024 * 1024 = 10,485,760 bytes and at
        // 100 files.
        ImageLoaderConfiguration
                config = new ImageLoaderConfiguration.Builder(context)
                .memoryCache(new WeakMemoryCache())
                .memoryCacheSize(2 * 1024 * 1024)
                .discCacheSize(10 * 1024 * 1024)
                .discCacheFileCount(100)
                .build();
        ImageLoader
                .getInstance().init(config);
    }

    public static final int TEXT_DEFAULT_MONOSPACE = 1;
    public static final int TEXT_DEFAULT_BOLD = 2;
    public static final int[] TYPE_FACES = new int[]{TEXT_DEFAULT_MONOSPACE, TEXT_DEFAULT_BOLD};

    /**
     * Index 2 gives DEFAULT_BOLD and index 1 gives MONOSPACE. Any other value, for example 0 or 3,
     * falls through to the default branch and gives Typeface.DEFAULT.
     */
    public static Typeface getTypeWithIndex(int index) {
        Typeface tf;
        switch (index) {
            case TEXT_DEFAULT_BOLD:
                tf = Typeface.DEFAULT_BOLD;
                break;
            case TEXT_DEFAULT_MONOSPACE:
                tf = Typeface.MONOSPACE;
                break;
            default:
                tf = Typeface.DEFAULT;
        }
        return tf;
    }


}

/*
 * Lazily builds one shared ACache bound to a folder under the app cache directory.
 */
package com.obnorel.app.cms.util.cache;

import android.content.Context;

import java.io.File;

/**
 * 文件缓存，存放在应用缓存目录下的 ACache 文件夹
 */
public class ACache {

    private static ACache instance;
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Context ctx) {
        if (instance == null) {
            // Only the first caller's context is used; later calls return the same instance
            // whatever context they pass.
            File dir = new File(ctx.getCacheDir(), "ACache");
            dir.mkdirs();
            instance = new ACache(dir);
        }
        return instance;
    }
}

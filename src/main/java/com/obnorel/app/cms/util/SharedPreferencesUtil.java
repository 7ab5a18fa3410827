/*
 * Static access to one private SharedPreferences file picked at run time.
 */
package com.obnorel.app.cms.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地配置：newInstance 打开一个 SharedPreferences 文件，之后的读写都在这个文件里
 */
public class SharedPreferencesUtil {

    /**
     * Null until newInstance runs, so saveBoolean before it throws NullPointerException; a later
     * newInstance moves every caller to the new file.
     */
    private static SharedPreferences sp;

    public static void newInstance(Context context, String name) {
        sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void saveBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}

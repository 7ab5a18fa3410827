// Stand-in for the Aliyun player's demo UI module (com.mingtai.aliyunplayer), which is not
// published: screen measures.
package com.mingtai.aliyunplayer.util;

import android.content.Context;

public class ScreenUtils {
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

/*
 * Static helper that reports connectivity by passing the context to
 * NetWorkUtils.isNetworkConnected.
 */
package com.obnorel.app.cms.util;

import android.content.Context;

import com.obnorel.dependencies.Utils.NetWorkUtils;

public class UtilsNet {

    /**
     * 检查网络是否可用
     */
    public static boolean checkNet(Context context) {
        return NetWorkUtils.isNetworkConnected(context);
    }
}

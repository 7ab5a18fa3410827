package com.cydarex.clientsdk.screen;

import android.content.Intent;

/**
 * 屏幕共享 API
 */

public interface QkScreenShareCallback {

    /**
     * 记录屏幕共享权限请求结果
     *
     * @param granted true: 授予权限; false: 无权限
     * @param data    若有权限，data 为用来初始化 projection 的 token
     */
    void onResult(boolean granted, Intent data);
}

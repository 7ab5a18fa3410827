package com.cydarex.clientsdk.services;

/**
 * 用于sdk初始化完成后回调的接口
 */

public interface SdkInitResult {

    //告诉安卓使用者sdk初始化完成，authed表示认证是否成功，message提示用户是否成功
    public void initState(boolean authed, String message);

}

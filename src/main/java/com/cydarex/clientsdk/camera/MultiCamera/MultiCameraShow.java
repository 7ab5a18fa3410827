/*
 * Picks the camera that fills the large view; the other camera takes the inset.
 */
package com.cydarex.clientsdk.camera.MultiCamera;

public enum MultiCameraShow {

    MultiCameraShowBack,//大屏显示后置摄像头的预览画面，小屏显示前置摄像机的隐私画面
    MultiCameraShowFront//大屏显示前置摄像头的预览画面，小屏显示后置摄像机的隐私画面
}

/*
 * Layout modes that MultiVerticesAndTexture maps to vertex regions and texture crops for both
 * cameras.
 */
package com.cydarex.clientsdk.camera.MultiCamera;

public enum MultiCameraState {

    /**
     * 分份状态，前后摄像机预览界面左右均分
     */
    BISECTIONSTATE,
    /**
     * 小屏幕正方形状态，前后摄像机预览界面呈正方形显示
     */
    SMALLSCREENSQUARESTATE,
    /**
     * 小屏幕长方形状态，前后摄像机预览界面显示界面铺满
     */
    SMALLSCREENOBLONGSTATE
}

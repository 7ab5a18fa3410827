/*
 * Lets a camera renderer hand over its input textures and SurfaceTextures, report input size
 * changes and release, and request a redraw.
 */
package com.cydarex.clientsdk.camera;

import android.graphics.SurfaceTexture;

import java.util.List;

//用户记录输入纹理，然后将纹理绘制的回调
public interface CameraRenderCallback {
    void onTextureCreated(int[] textures,List<SurfaceTexture> surfaceTextures);
    void onInputSizeChange(int width,int height);
    void onTextureRelease();
    //请求绘制
    void onRequestRender();
}

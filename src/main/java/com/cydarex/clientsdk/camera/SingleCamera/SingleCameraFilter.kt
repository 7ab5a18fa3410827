/*
 * Turns the camera's latest SurfaceTexture frame into a texture transform for the render manager.
 * Each onUpdateFilter call runs under a lock and clears the color and depth buffers. It then
 * latches the newest frame and multiplies its transform by the projection matrix. It hands the
 * result to the RenderManager and returns the stored texture id.
 */
package com.cydarex.clientsdk.camera.SingleCamera

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.opengl.GLES20
import android.opengl.Matrix

import com.cydarex.clientsdk.opengl.GLCameraFilter
import com.cydarex.clientsdk.opengl.RenderManager

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class SingleCameraFilter
constructor(
    //相机
    var mCamera: SingleCamera, var manager: RenderManager, cameraId: Int, surfaceTexture: SurfaceTexture, textureId: Int
) {


    var filter: GLCameraFilter? = null;
    private var mSurfaceTexture: SurfaceTexture? = surfaceTexture;
    private var mTextureId = textureId;

    //投影矩阵
    protected var mProjectionMatrix = FloatArray(16).also { Matrix.setIdentityM(it, 0) };
    //SurfaceTexture变换矩阵
    protected var mSurfaceMatrix = FloatArray(16);
    //最终矩阵
    protected var mTransformMatrix = FloatArray(16);
    private var callback = null as SingleCallback?;
    private val lock: Lock = ReentrantLock();


    interface SingleCallback {
        fun onDisplay(textureId: Int);
    }

    fun setCallback(callback: SingleCallback?) {
        this.callback = callback;
    }


    fun bitmapToTexture(bitmap: Bitmap): Int {

        return 0
    }

    fun onUpdateFilter(): Int {

        lock.lock();
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT);

        // updateTexImage must run before getTransformMatrix, since the matrix describes the frame
        // just latched. Both need the GL context that owns the texture to be current.
        mCamera.mSurfaceTexture!!.updateTexImage();
        mCamera.mSurfaceTexture!!.getTransformMatrix(mSurfaceMatrix);
        Matrix.multiplyMM(mTransformMatrix, 0, mSurfaceMatrix, 0, mProjectionMatrix, 0)
        //设置给自己的Texture
        manager.setTextureTransformMatirx(mTransformMatrix);

        lock.unlock()

        return mTextureId
    }
}

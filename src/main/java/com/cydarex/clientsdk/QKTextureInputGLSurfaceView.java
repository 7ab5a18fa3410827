/*
 * Renders frames that another producer writes into an OES texture, which this view creates on the
 * GL thread in onSurfaceCreated. The texture is wrapped in a SurfaceTexture whose frame-available
 * listener requests a render, so drawing is driven by incoming frames. Each draw latches the
 * frame, multiplies the SurfaceTexture transform by the projection matrix and passes the result to
 * an InputRenderManager. getSurfaceTexture returns null until the surface has been created.
 * setInputSize must be called before then, because onSurfaceCreated forwards the size to
 * setInputInfo.
 */
package com.cydarex.clientsdk;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.AttributeSet;
import android.util.Log;

import com.cydarex.clientsdk.opengl.InputRenderManager;
import com.cydarex.clientsdk.opengl.QKGLSurfaceBase;
import com.cydarex.clientsdk.opengl.RenderManager;
import com.cydarex.clientsdk.seu.magicfilter.utils.LogoUtil;
import com.cydarex.clientsdk.seu.magicfilter.utils.OpenGLUtils;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class QKTextureInputGLSurfaceView extends QKGLSurfaceBase{

    private final static String TAG = "QKInputGLSurfaceView";
    private SurfaceTexture surfaceTexture;
    private int mOESTextureId = -1;
    private Lock lock = new ReentrantLock();
    /**
     * Defaults to 1920x1080; these values are reported through getInputWidth/getInputHeight.
     */
    int inputWidth = 1920;
    int inputHeight = 1080;

    public QKTextureInputGLSurfaceView(Context context) {
        super(context);
    }

    public QKTextureInputGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initTexture(){
        // Makes repeated calls, such as a later onSurfaceCreated, reuse the texture and
        // SurfaceTexture already made.
        if(mOESTextureId != -1)
            return;

        mOESTextureId = createExternalOESTexture();
        surfaceTexture = new SurfaceTexture(mOESTextureId);
        // Each frame the producer queues triggers one render request; the frame itself is latched
        // later in onSurfaceDraw.
        surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                QKTextureInputGLSurfaceView.this.requestRender();

            }
        });
    }

    /**
     * External OES textures accept only CLAMP_TO_EDGE wrapping, and here they use linear filtering
     * in both directions; the caller needs a current GL context.
     */
    private static int createExternalOESTexture(){
        int[] texture = new int[1];
        GLES20.glGenTextures(1, texture, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture[0]);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return texture[0];
    }

    public void setInputSize(int width, int height){
        inputWidth = width;
        inputHeight = height;
    }

    @Override
    public int getInputWidth(){
        return inputWidth;
    }
    @Override
    public int getInputHeight(){
        return inputHeight;
    }

    @Override
    public RenderManager createRenderManager() {
        return new InputRenderManager();
    }

    /**
     * 初始化 OpenGL 环境后被调用
     */
    public void onSurfaceCreated() {

        initTexture();
        setInputInfo(inputWidth, inputHeight);
    }

    /**
     * 绘制每一帧图像
     */
    public void onSurfaceDraw() {
        lock.lock();

        if(LogoUtil.getInstance().isHasNewLogo()) {
            Log.d("setLogo", "setLogosetLogosetLogosetLogo");
        manager.setLogo(LogoUtil.getInstance().getBitmap());
        LogoUtil.getInstance().setHasNewLogo(false);
        }
        // Clears to fully transparent black, so areas the manager leaves undrawn show nothing.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT|GLES20.GL_DEPTH_BUFFER_BIT);

        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(mSurfaceMatrix);
        // The result is mSurfaceMatrix × mProjectionMatrix, so coordinates are projected first and
        // then take the SurfaceTexture's own orientation and crop.
        Matrix.multiplyMM(mTransformMatrix, 0, mSurfaceMatrix, 0, mProjectionMatrix, 0);
        manager.setTextureTransformMatirx(mTransformMatrix);
        manager.drawFrame(mOESTextureId);
        lock.unlock();
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public void onRelease(){
        super.release();
    }
}

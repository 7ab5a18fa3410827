/*
 * Renders YUV buffers pushed from outside through an InputRenderManager, with an input size that
 * defaults to 1920x1080. setYuvData stores the latest buffer under a lock and requests a render.
 * onSurfaceDraw, on the GL thread, takes the same lock, applies any pending logo, clears and draws
 * that buffer. onRelease drops the buffer before the base release.
 */
package com.cydarex.clientsdk.opengl;

import android.content.Context;
import android.opengl.GLES20;
import android.util.AttributeSet;
import android.util.Log;

import com.cydarex.clientsdk.seu.magicfilter.utils.LogoUtil;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class QKInputGLSurfaceView extends QKGLSurfaceBase
{
    private static final String TAG = "QKInputGLSurfaceView";

    private YuvData yuvData = null;


    private Lock lock = new ReentrantLock();

    public QKInputGLSurfaceView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public QKInputGLSurfaceView(Context context)
    {
        super(context);
    }

    /**
     * These fields are separate from the base class's private size, which only takes these values
     * when onSurfaceCreated calls setInputInfo.
     */
    int inputWidth = 1920;
    int inputHeight = 1080;
    public void setInputSize(int input_width,int input_height)
    {
        inputWidth = input_width;
        inputHeight = input_height;
    }



    @Override
    public int getInputWidth()
    {
        return inputWidth;
    }
    @Override
    public int getInputHeight()
    {
        return inputHeight;
    }



    @Override
    public RenderManager createRenderManager()
    {
        return new InputRenderManager();
    }

    @Override
    public void onSurfaceCreated()
    {
        setInputInfo(inputWidth, inputHeight);
    }





    @Override
    public void onSurfaceDraw()
    {
        Log.d(TAG, "onSurfaceDraw");

        // Held for the whole draw so setYuvData cannot swap the buffer mid-frame.
        lock.lock();


        if(LogoUtil.getInstance().isHasNewLogo()==true)
        {
            Log.d("setLogo", "setLogosetLogosetLogosetLogo");

            manager.setLogo(LogoUtil.getInstance().getBitmap());
            LogoUtil.getInstance().setHasNewLogo(false);
        }

        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_COLOR_BUFFER_BIT);


        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);


        // Nothing is drawn until a buffer has been supplied.
        if(yuvData != null)
        {
            ((InputRenderManager) manager).drawBuffer(yuvData);
        }
        lock.unlock();
    }


    /**
     * Only the latest buffer is kept; the lock is released before requesting a render.
     */
    public void setYuvData(YuvData data)
    {
        lock.lock();
        try
        {
            yuvData = data;
        }
        finally
        {
            lock.unlock();
        }
        requestRender();
    }

    /**
     * Clears the buffer under the lock so a pending draw finds nothing, then releases the base.
     */
    public void onRelease()
    {
        lock.lock();
        try
        {
            yuvData = null;
        }
        finally
        {
            lock.unlock();
        }
        super.release();
    }

}

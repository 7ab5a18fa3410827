/*
 * Holds an EGL context that shares the caller's context and is made current on a dummy pbuffer
 * surface. It also stores a video sink, a beauty on/off flag and an optional RenderManager. The
 * capture and frame callbacks do nothing in this class.
 */
package com.cydarex.clientsdk.opengl;

import com.cydarex.clientsdk.egl.EglBase;
import com.cydarex.clientsdk.egl.VideoFrame;
import com.cydarex.clientsdk.egl.VideoSink;

public class BeautifyProcessor {
    private EglBase eglBase;
    private int width = 0;
    private final float[] mMatrix = new float[16];
    private VideoSink videoSink;
    private boolean isBeautyOpen;
    private RenderManager manager;

    public BeautifyProcessor(EglBase.Context sharedContext) {
        this.eglBase = EglBase.create(sharedContext, EglBase.CONFIG_PIXEL_BUFFER);

        try {
            this.eglBase.createDummyPbufferSurface();
            this.eglBase.makeCurrent();
        } catch (RuntimeException e) {
            // If making the surface or context current fails, the EGL context is released before
            // the exception is rethrown, so a failed constructor leaves nothing allocated.
            this.eglBase.release();
            throw e;
        }
    }

    public void dispose() {
        if (this.manager != null) {
            this.manager.release();
        }
        // The manager, if set, is released first and the EGL context after it; the object should
        // not be used after dispose.
        this.eglBase.release();

    }


    public void setSink(VideoSink videoSink) {
        this.videoSink = videoSink;
    }



    public void onCapturerStarted(boolean isFront) {
    }

    public void onCapturerStopped() {
    }

    public void onChangeCamera(boolean isFront) {

    }


    public void setBeautyOpen(boolean beautyOpen) {
        isBeautyOpen = beautyOpen;
    }


    public void onFrameCaptured(VideoFrame videoFrame) {
    }


}

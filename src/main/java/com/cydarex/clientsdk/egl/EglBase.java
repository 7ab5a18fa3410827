/*
 * Declares the EGL steps that rendering and encoding threads follow: create a context, attach one
 * surface, make it current, draw, swap buffers, then release. Both factories build an EglBase14.
 * create unwraps an optional Context wrapper, while createEgl14 takes a raw EGLContext directly.
 */
package com.cydarex.clientsdk.egl;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.view.Surface;

/**
 * An EGL context of its own, sharing GL objects with another context, with one surface to draw
 * on: a window surface (such as an encoder's input Surface) or a 1x1 pixel buffer.
 */
public interface EglBase {
    /** A context to share with. */
    interface Context {
        EGLContext getRawContext();
    }

    /** RGBA 8888, GLES 2, usable as a video encoder's input surface. */
    int[] CONFIG_RECORDABLE = {
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EglBase14.EGL_RECORDABLE_ANDROID, 1,
            EGL14.EGL_NONE};

    /** RGBA 8888, GLES 2, for a pixel buffer surface. */
    int[] CONFIG_PIXEL_BUFFER = {
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
            EGL14.EGL_NONE};

    /**
     * A null sharedContext gives a context that shares with no other context.
     */
    static EglBase create(Context sharedContext, int[] configAttributes) {
        return new EglBase14(sharedContext == null ? null : sharedContext.getRawContext(), configAttributes);
    }

    static EglBase14 createEgl14(EGLContext sharedContext, int[] configAttributes) {
        return new EglBase14(sharedContext, configAttributes);
    }

    void createSurface(Surface surface);

    void createDummyPbufferSurface();

    /**
     * Call this after a surface is made; EglBase14 binds whatever surface it holds, or
     * EGL_NO_SURFACE if none was made.
     */
    void makeCurrent();

    void swapBuffers();

    void release();
}

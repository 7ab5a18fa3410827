/*
 * Implements EglBase with EGL14. The constructor gets the default display, chooses one config that
 * matches the given attributes and creates a GLES 2 context; any failed step throws a
 * RuntimeException carrying the EGL error code. The two surface methods set eglSurface, and
 * makeCurrent binds that surface for both drawing and reading on the calling thread. release
 * unbinds the context, destroys the surface and context, and releases the thread's EGL state.
 */
package com.cydarex.clientsdk.egl;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.view.Surface;

/**
 * EglBase on EGL 1.4.
 */
public class EglBase14 implements EglBase {
    /**
     * The Android recordable-surface attribute, used as a key in CONFIG_RECORDABLE.
     */
    static final int EGL_RECORDABLE_ANDROID = 0x3142;

    private EGLDisplay eglDisplay;
    private EGLConfig eglConfig;
    private EGLContext eglContext;
    /**
     * Starts as EGL_NO_SURFACE so that release can tell whether a surface was ever made.
     */
    private EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;

    public EglBase14(EGLContext sharedContext, int[] configAttributes) {
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // On success, version holds the major EGL version at index 0 and the minor at index 1.
        if (!EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
            throw new RuntimeException("eglInitialize failed: " + EGL14.eglGetError());
        }
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        // Asks for at most one config; zero matches counts as failure even when the call itself
        // succeeds.
        if (!EGL14.eglChooseConfig(eglDisplay, configAttributes, 0, configs, 0, 1, numConfigs, 0) || numConfigs[0] == 0) {
            throw new RuntimeException("eglChooseConfig failed: " + EGL14.eglGetError());
        }
        eglConfig = configs[0];
        // Requests a GLES 2 context, matching the ES2 renderable bit in both config arrays.
        int[] contextAttributes = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        eglContext = EGL14.eglCreateContext(eglDisplay, eglConfig,
                sharedContext == null ? EGL14.EGL_NO_CONTEXT : sharedContext, contextAttributes, 0);
        if (eglContext == EGL14.EGL_NO_CONTEXT) {
            throw new RuntimeException("eglCreateContext failed: " + EGL14.eglGetError());
        }
    }

    @Override
    public void createSurface(Surface surface) {
        eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, eglConfig, surface, new int[]{EGL14.EGL_NONE}, 0);
        if (eglSurface == EGL14.EGL_NO_SURFACE) {
            throw new RuntimeException("eglCreateWindowSurface failed: " + EGL14.eglGetError());
        }
    }

    @Override
    public void createDummyPbufferSurface() {
        // A 1x1 pbuffer lets the context be made current on a thread that has no window, for
        // offscreen work.
        int[] attributes = {EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE};
        eglSurface = EGL14.eglCreatePbufferSurface(eglDisplay, eglConfig, attributes, 0);
        if (eglSurface == EGL14.EGL_NO_SURFACE) {
            throw new RuntimeException("eglCreatePbufferSurface failed: " + EGL14.eglGetError());
        }
    }

    @Override
    public void makeCurrent() {
        if (!EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
            throw new RuntimeException("eglMakeCurrent failed: " + EGL14.eglGetError());
        }
    }

    @Override
    public void swapBuffers() {
        // Posts the drawn frame to the surface; for an encoder's input surface, this hands the
        // frame to the codec.
        EGL14.eglSwapBuffers(eglDisplay, eglSurface);
    }

    /**
     * Destroys the surface and the context; the shared display stays initialised for other
     * contexts.
     */
    @Override
    public void release() {
        // Unbinds first, so the surface and context are destroyed at once rather than deferred
        // while still current.
        EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        if (eglSurface != EGL14.EGL_NO_SURFACE) {
            EGL14.eglDestroySurface(eglDisplay, eglSurface);
            eglSurface = EGL14.EGL_NO_SURFACE;
        }
        EGL14.eglDestroyContext(eglDisplay, eglContext);
        // Frees the calling thread's EGL state, so release belongs on the thread that used the
        // context.
        EGL14.eglReleaseThread();
    }
}

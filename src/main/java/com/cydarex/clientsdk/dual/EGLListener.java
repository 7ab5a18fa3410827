/*
 * Single-method callback that receives an EGLContext through onInitEgl.
 */
package com.cydarex.clientsdk.dual;

import android.opengl.EGLContext;

public interface EGLListener {
    void onInitEgl(EGLContext eglContext);
}

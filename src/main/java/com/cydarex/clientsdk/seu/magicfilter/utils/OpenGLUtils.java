/*
 * Makes an external OES texture for a camera SurfaceTexture and leaves that target unbound.
 */
package com.cydarex.clientsdk.seu.magicfilter.utils;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.cydarex.clientsdk.opengl.GlUtil;

public class OpenGLUtils {
    /**
     * A new external (OES) texture for a camera SurfaceTexture.
     */
    public static int getExternalOESTextureID() {
        int texture = GlUtil.createTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        // Unbinding keeps later calls on this target from changing the new texture.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        return texture;
    }
}

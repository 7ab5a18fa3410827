/*
 * Differs from the base pass only by the extra texture-matrix uniform. Its location is looked up
 * with the others at construction, and the current matrix is uploaded before every draw, so a new
 * matrix takes effect at the next frame.
 */
package com.cydarex.clientsdk.opengl;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

/**
 * The camera pass: samples a camera's external (OES) texture through its SurfaceTexture
 * transform matrix. Until setTextureTransformMatirx gives the real one, the matrix is the
 * vertical flip that camera SurfaceTextures report.
 */
public class GLCameraFilter extends GLImageFilter {
    private static final String VERTEX_SHADER = "" +
            "uniform mat4 uMVPMatrix;\n" +
            "uniform mat4 uTexMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main() {\n" +
            "    gl_Position = uMVPMatrix * aPosition;\n" +
            "    textureCoordinate = (uTexMatrix * aTextureCoord).xy;\n" +
            "}\n";

    private static final String FRAGMENT_SHADER = "" +
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform samplerExternalOES inputTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(inputTexture, textureCoordinate);\n" +
            "}\n";

    private int mTexMatrixLoc;
    /**
     * Column-major: the -1 in the second column and the 1 in the fourth map (s, t) to (s, 1 - t),
     * e.g. (0.25, 0.2) to (0.25, 0.8).
     */
    private volatile float[] mTextureMatrix = {1, 0, 0, 0, 0, -1, 0, 0, 0, 0, 1, 0, 0, 1, 0, 1};

    public GLCameraFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    @Override
    protected void initHandle() {
        super.initHandle();
        mTexMatrixLoc = GLES20.glGetUniformLocation(mProgramHandle, "uTexMatrix");
    }

    @Override
    public int getTextureType() {
        return GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    }

    public void setTextureTransformMatirx(float[] matrix) {
        // Cloned, so later changes to the caller's array do not reach the frame being drawn; the
        // volatile field lets another thread swap in the copy.
        mTextureMatrix = matrix.clone();
    }

    @Override
    protected void onDrawArraysBegin() {
        GLES20.glUniformMatrix4fv(mTexMatrixLoc, 1, false, mTextureMatrix, 0);
    }
}

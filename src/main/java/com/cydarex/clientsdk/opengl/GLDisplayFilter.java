/*
 * drawFrame and drawFrameJX both draw into whatever framebuffer is bound and then call readPixels.
 * readPixels reads the texture that was drawn, not the screen, by attaching it to a private
 * framebuffer. It hands the same buffer to the encode callback first and then to the raw callback.
 */
package com.cydarex.clientsdk.opengl;

import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

/**
 * The last pass: draws the chain's output to the screen. When the registered callback asks for
 * them, it also reads the shown frame back at the callback's output size.
 */
public class GLDisplayFilter extends GLImageFilter {
    private final FloatBuffer mVertexBuffer = GlUtil.createFloatBuffer(TextureRotationUtils.CubeVertices);
    /**
     * Angle 90 is the chain's own layout, so the frame is drawn unturned.
     */
    private final FloatBuffer mTextureBuffer = GlUtil.createFloatBuffer(TextureRotationUtils.getTextureVertices(90));
    private volatile BGRADataCallback mBgraDataCallback;
    private int[] mReadFramebuffer;

    public void setBgraDataCallback(BGRADataCallback callback) {
        mBgraDataCallback = callback;
    }

    public void drawFrame(int textureId) {
        drawFrame(textureId, mVertexBuffer, mTextureBuffer);
        readPixels(textureId);
    }

    /**
     * Draws the frame turned by rotation degrees (see TextureRotationUtils) and mirrored.
     */
    public void drawFrameJX(int textureId, int rotation) {
        // Cloned because getTextureVertices returns the shared static table; mirroring s to 1 - s
        // turns the 90 table into TextureVertices_90_Mirror.
        float[] coords = TextureRotationUtils.getTextureVertices(rotation).clone();
        for (int i = 0; i < coords.length; i += 2) {
            coords[i] = 1 - coords[i];
        }
        drawFrame(textureId, mVertexBuffer, GlUtil.createFloatBuffer(coords));
        readPixels(textureId);
    }

    private void readPixels(int textureId) {
        BGRADataCallback callback = mBgraDataCallback;
        if (callback == null || textureId == -1) {
            return;
        }
        boolean encode = callback.needGetEncodeRawData();
        boolean raw = callback.needGetRawData();
        if (!encode && !raw) {
            return;
        }
        CGSize size = callback.getOutputSize();
        // One int per pixel holding its four RGBA bytes, e.g. 720x1280 gives 921600 ints.
        IntBuffer buffer = IntBuffer.allocate(size.getWidth() * size.getHeight());
        // The read framebuffer is made once, on the first read-back, and reused until release.
        if (mReadFramebuffer == null) {
            mReadFramebuffer = new int[1];
            GLES20.glGenFramebuffers(1, mReadFramebuffer, 0);
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mReadFramebuffer[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureId, 0);
        GLES20.glReadPixels(0, 0, size.getWidth(), size.getHeight(), GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        // Rebinding the default framebuffer keeps later draws going to the screen.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        if (encode) {
            callback.onEncodeBGRADataCallback(buffer);
        }
        if (raw) {
            callback.onBGRADataCallback(buffer);
        }
    }

    @Override
    public void release() {
        if (mReadFramebuffer != null) {
            GLES20.glDeleteFramebuffers(1, mReadFramebuffer, 0);
            mReadFramebuffer = null;
        }
        super.release();
    }
}

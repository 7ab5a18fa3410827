/*
 * Uploads an Android Bitmap into a GL texture and draws it through a shader program into an
 * offscreen framebuffer. It returns that framebuffer's colour texture so later filters can use it.
 * The constructor needs a current GL context and creates one bitmap texture with repeat wrapping
 * and linear filtering. initFramebuffer must be called with the output size before drawFrameBuffer
 * draws anything; until then drawFrameBuffer only returns the bitmap texture id. release frees the
 * framebuffer, then the bitmap texture, then the base filter's resources.
 */
package com.cydarex.clientsdk.opengl;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.GLUtils;
import android.util.Log;

import java.nio.FloatBuffer;

public class GLBitmapFilter extends GLImageFilter {
    // Frame Buffer
    protected int[] mFramebuffers;
    // Frame Buffer Texture
    protected int[] mFramebufferTextures;
    // Frame Width
    protected int mFrameWidth = -1;
    // Frame Height
    protected int mFrameHeight = -1;

    Bitmap bitmap=null;

    /**
     * Holds one texture id for the uploaded bitmap. It is null after release, and drawFrameBuffer
     * checks for that.
     */
    int[] textureList=null;

    public GLBitmapFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
        textureList=new int[1];
        // 创建bitmap纹理
        Log.d("initHandle","initHandle1:"+hashCode());
        // The GL calls here run in the constructor, so a GL context must be current on the calling
        // thread when the filter is built.
        GLES30.glGenTextures(1, textureList, 0);

        for (int texture : textureList) {
            GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, texture);
            GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_WRAP_S, GLES30.GL_REPEAT);
            GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_WRAP_T, GLES30.GL_REPEAT);
            GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_LINEAR);
            GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_LINEAR);
        }
    }

    /**
     * The default shaders transform each position by uMVPMatrix and sample inputTexture at the
     * given coordinate without changing the colour.
     */
    public GLBitmapFilter() {
        this("" +
                        "uniform mat4 uMVPMatrix;                                   \n" +
                        "attribute vec4 aPosition;                                  \n" +
                        "attribute vec4 aTextureCoord;                              \n" +
                        "varying vec2 textureCoordinate;                            \n" +
                        "void main() {                                              \n" +
                        "    gl_Position = uMVPMatrix * aPosition;                  \n" +
                        "    textureCoordinate = aTextureCoord.xy;                  \n" +
                        "}                                                          \n",
                "" +
                        "precision mediump float;                                   \n" +
                        "varying vec2 textureCoordinate;                            \n" +
                        "uniform sampler2D inputTexture;                                \n" +
                        "void main() {                                              \n" +
                        "    gl_FragColor = texture2D(inputTexture, textureCoordinate); \n" +
                        "}                                                          \n");
    }

    @Override
    public void release() {
        // The framebuffer is freed first, then the bitmap texture, then the base filter's
        // resources.
        destroyFramebuffer();
        if (textureList != null) {
            GLES20.glDeleteTextures(textureList.length,textureList,0);
            textureList = null;
        }
        super.release();
    }



    /**
     * 将bitmap上传到纹理并绘制到帧缓冲，返回帧缓冲纹理
     */
    public int drawFrameBuffer(Bitmap bitmap,FloatBuffer vertexBuffer,FloatBuffer textureBuffer) {

        // Without a framebuffer nothing is drawn and the bitmap is not uploaded. The call returns
        // the existing bitmap texture id, or -1 after release.
        if (mFramebuffers == null)
            if(textureList==null)
                return -1;
            else
                return textureList[0];


        runPendingOnDrawTasks();
        // The viewport matches the framebuffer size, so the quad fills the whole offscreen texture
        // rather than the display area.
        GLES30.glViewport(0, 0, mFrameWidth, mFrameHeight);
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, mFramebuffers[0]);

        GLES30.glUseProgram(mProgramHandle);

        // Positions are reset so GL reads each buffer from its start, whatever earlier reads left
        // behind.
        vertexBuffer.position(0);
        GLES30.glVertexAttribPointer(maPositionLoc, mCoordsPerVertex, GLES30.GL_FLOAT, false, 0, vertexBuffer);
        GLES30.glEnableVertexAttribArray(maPositionLoc);

        textureBuffer.position(0);
        // Texture coordinates always take 2 floats per vertex, while positions use
        // mCoordsPerVertex.
        GLES30.glVertexAttribPointer(maTextureCoordLoc, 2, GLES30.GL_FLOAT, false, 0, textureBuffer);
        GLES30.glEnableVertexAttribArray(maTextureCoordLoc);

        GLES30.glActiveTexture(GLES30.GL_TEXTURE0);
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, textureList[0]);
        // The bitmap is uploaded on every call, with storage sized to the bitmap. Unit 0 must be
        // active and the texture bound first, or the upload goes to another texture.
        GLUtils.texImage2D(GLES30.GL_TEXTURE_2D, 0, bitmap, 0);

        // The sampler reads unit 0, which matches the glActiveTexture call above.
        GLES30.glUniform1i(mInputTextureLoc, 0);
        onDrawArraysBegin();

        // 绘制
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, mVertexCount);
        onDrawArraysAfter();
        // 结束绘制

        GLES30.glDisableVertexAttribArray(maPositionLoc);
        GLES30.glDisableVertexAttribArray(maTextureCoordLoc);
        GLES30.glBindTexture(getTextureType(), 0);
        GLES30.glUseProgram(0);

        // Rebinds the default framebuffer and restores the display viewport, so later on-screen
        // drawing is not limited to the frame size.
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0);

        GLES30.glViewport(0, 0, mDisplayWidth, mDisplayHeight);
        return mFramebufferTextures != null ? mFramebufferTextures[0] : 0;
    }

    /**
     * Init GLES Frame BUffer
     */
    public void initFramebuffer(int frameWidth, int frameHeight) {
        // Calling again with the same size does nothing. A new size, such as 720x1280 followed by
        // 1080x1920, destroys the framebuffer and creates a new one at the new size.
        if (mFramebuffers != null && (mFrameWidth != frameWidth || mFrameHeight != frameHeight)) {
            destroyFramebuffer();
        }
        if (mFramebuffers == null) {
            // The size is stored before allocation because drawFrameBuffer uses mFrameWidth and
            // mFrameHeight for its viewport.
            mFrameWidth = frameWidth;
            mFrameHeight = frameHeight;

            mFramebuffers = new int[1];
            mFramebufferTextures = new int[1];
            GlUtil.createSampler2DFrameBuff(mFramebuffers, mFramebufferTextures, frameWidth, frameHeight);
        }
    }

    /**
     * Destroy GLES Frame Buffer
     */
    public void destroyFramebuffer() {
        // Both arrays are set to null, so drawFrameBuffer falls back to returning the bitmap
        // texture until initFramebuffer runs again.
        if (mFramebufferTextures != null) {
            GLES30.glDeleteTextures(1, mFramebufferTextures, 0);
            mFramebufferTextures = null;
        }
        if (mFramebuffers != null) {
            GLES30.glDeleteFramebuffers(1, mFramebuffers, 0);
            mFramebuffers = null;
        }

        mImageWidth = -1;
        mImageHeight = -1;
    }
}

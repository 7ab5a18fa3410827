/*
 * Subclasses change a pass by passing their own shaders to the constructor, looking up extra
 * uniforms in initHandle and setting them in onDrawArraysBegin. drawFrame calls these hooks in a
 * fixed order around the draw call. A filter group calls onInputSizeChanged and initFramebuffer
 * with the frame size, then drawFrameBuffer on every frame, chaining one pass's output texture
 * into the next. release frees the framebuffer and the program, and may be called twice.
 */
package com.cydarex.clientsdk.opengl;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.LinkedList;

/**
 * One shader pass: draws an input texture over the quad, either into the current framebuffer
 * (drawFrame) or into its own framebuffer of the input size (drawFrameBuffer, once
 * initFramebuffer has made one), whose texture is then the output. Create, draw and release on
 * the GL thread; other threads queue GL work with runOnDraw, which runs at the next draw after
 * the program is bound.
 */
public class GLImageFilter {
    protected static final String VERTEX_SHADER = "" +
            "uniform mat4 uMVPMatrix;                                   \n" +
            "attribute vec4 aPosition;                                  \n" +
            "attribute vec4 aTextureCoord;                              \n" +
            "varying vec2 textureCoordinate;                            \n" +
            "void main() {                                              \n" +
            "    gl_Position = uMVPMatrix * aPosition;                  \n" +
            "    textureCoordinate = aTextureCoord.xy;                  \n" +
            "}                                                          \n";

    protected static final String FRAGMENT_SHADER = "" +
            "precision mediump float;                                   \n" +
            "varying vec2 textureCoordinate;                            \n" +
            "uniform sampler2D inputTexture;                            \n" +
            "void main() {                                              \n" +
            "    gl_FragColor = texture2D(inputTexture, textureCoordinate); \n" +
            "}                                                          \n";

    /**
     * Read-backs of the frames the display pass shows, and the wish for them.
     */
    public interface BGRADataCallback {
        void onEncodeBGRADataCallback(IntBuffer buffer);

        void onBGRADataCallback(IntBuffer buffer);

        boolean needGetEncodeRawData();

        boolean needGetRawData();

        CGSize getOutputSize();
    }

    /** Whether a filter group runs this pass. */
    public boolean inUse = true;

    protected int mProgramHandle;
    protected int maPositionLoc;
    protected int maTextureCoordLoc;
    protected int mInputTextureLoc;
    protected int mMVPMatrixLoc;
    /**
     * Each vertex takes two floats, so CubeVertices gives 8 / 2 = 4 vertices, one triangle strip
     * covering the quad.
     */
    protected int mCoordsPerVertex = 2;
    protected int mVertexCount = TextureRotationUtils.CubeVertices.length / 2;
    /**
     * -1 until onInputSizeChanged, so a subclass that divides by these must guard against that
     * value.
     */
    protected int mImageWidth = -1;
    protected int mImageHeight = -1;
    protected int mDisplayWidth;
    protected int mDisplayHeight;

    /**
     * Both null until initFramebuffer and again after destroyFramebuffer; drawFrameBuffer checks
     * mFramebuffers to decide whether to draw at all.
     */
    protected int[] mFramebuffers;
    protected int[] mFramebufferTextures;
    protected int mFrameWidth = -1;
    protected int mFrameHeight = -1;

    /**
     * Filled from any thread under its own lock and drained on the GL thread in drawFrame.
     */
    private final LinkedList<Runnable> mRunOnDraw = new LinkedList<Runnable>();
    private final float[] mMVPMatrix = new float[16];

    public GLImageFilter() {
        this(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    public GLImageFilter(String vertexShader, String fragmentShader) {
        mProgramHandle = GlUtil.createProgram(vertexShader, fragmentShader);
        // initHandle runs inside this constructor, before a subclass's field initialisers, so an
        // override must only set fields that have no initialiser, as the location fields do.
        initHandle();
    }

    protected void initHandle() {
        maPositionLoc = GLES20.glGetAttribLocation(mProgramHandle, "aPosition");
        maTextureCoordLoc = GLES20.glGetAttribLocation(mProgramHandle, "aTextureCoord");
        mInputTextureLoc = GLES20.glGetUniformLocation(mProgramHandle, "inputTexture");
        mMVPMatrixLoc = GLES20.glGetUniformLocation(mProgramHandle, "uMVPMatrix");
    }

    public void onInputSizeChanged(int width, int height) {
        mImageWidth = width;
        mImageHeight = height;
    }

    public void onDisplayChanged(int width, int height) {
        mDisplayWidth = width;
        mDisplayHeight = height;
    }

    public int getTextureType() {
        return GLES20.GL_TEXTURE_2D;
    }

    /**
     * Draws textureId into the current framebuffer; false for no texture (-1).
     */
    public boolean drawFrame(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        if (textureId == -1) {
            return false;
        }
        GLES20.glUseProgram(mProgramHandle);
        // Queued tasks run after glUseProgram, so they can set this program's uniforms, and before
        // binding, so their changes apply to this frame.
        runPendingOnDrawTasks();
        bindValue(textureId, vertexBuffer, textureBuffer);
        onDrawArraysBegin();
        // Draws the 4 strip vertices; the hooks set uniforms just before the draw and can undo
        // state just after it.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, mVertexCount);
        onDrawArraysAfter();
        unBindValue();
        GLES20.glUseProgram(0);
        return true;
    }

    /**
     * Draws into this pass's framebuffer and returns its texture; without a framebuffer the input
     * texture is returned undrawn.
     */
    public int drawFrameBuffer(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        if (mFramebuffers == null) {
            return textureId;
        }
        // The viewport is left at the framebuffer size, so a caller drawing to the screen
        // afterwards sets its own.
        GLES20.glViewport(0, 0, mFrameWidth, mFrameHeight);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFramebuffers[0]);
        drawFrame(textureId, vertexBuffer, textureBuffer);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // This pass's output texture, which the next pass takes as its input.
        return mFramebufferTextures[0];
    }

    public void initFramebuffer(int width, int height) {
        // Example: two calls with 720x1280 keep the first framebuffer; a later call with 1080x1920
        // deletes it and makes a new one.
        if (mFramebuffers != null && (mFrameWidth != width || mFrameHeight != height)) {
            destroyFramebuffer();
        }
        if (mFramebuffers == null) {
            mFrameWidth = width;
            mFrameHeight = height;
            mFramebuffers = new int[1];
            mFramebufferTextures = new int[1];
            GlUtil.createSampler2DFrameBuff(mFramebuffers, mFramebufferTextures, width, height);
        }
    }

    public void destroyFramebuffer() {
        if (mFramebufferTextures != null) {
            GLES20.glDeleteTextures(1, mFramebufferTextures, 0);
            mFramebufferTextures = null;
        }
        if (mFramebuffers != null) {
            GLES20.glDeleteFramebuffers(1, mFramebuffers, 0);
            mFramebuffers = null;
        }
    }

    protected void bindValue(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        // Rewound because the same buffers are reused on every draw, and GL reads them from the
        // current position.
        vertexBuffer.position(0);
        GLES20.glVertexAttribPointer(maPositionLoc, mCoordsPerVertex, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(maPositionLoc);
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(maTextureCoordLoc, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(maTextureCoordLoc);
        // The matrix is always identity here, so CubeVertices map straight to clip space.
        Matrix.setIdentityM(mMVPMatrix, 0);
        GLES20.glUniformMatrix4fv(mMVPMatrixLoc, 1, false, mMVPMatrix, 0);
        // The input texture always sits on unit 0, and the sampler uniform points at that unit.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(getTextureType(), textureId);
        GLES20.glUniform1i(mInputTextureLoc, 0);
    }

    protected void unBindValue() {
        GLES20.glDisableVertexAttribArray(maPositionLoc);
        GLES20.glDisableVertexAttribArray(maTextureCoordLoc);
        // Unbinds from the same target type it bound, external or 2D.
        GLES20.glBindTexture(getTextureType(), 0);
    }

    protected void onDrawArraysBegin() {
    }

    protected void onDrawArraysAfter() {
    }

    /**
     * The task runs on the GL thread at this filter's next drawFrame; if the filter is never
     * drawn, the task never runs.
     */
    protected void runOnDraw(Runnable runnable) {
        synchronized (mRunOnDraw) {
            mRunOnDraw.addLast(runnable);
        }
    }

    protected void runPendingOnDrawTasks() {
        runAll(mRunOnDraw);
    }

    /**
     * Each task is taken under the lock but run outside it, so a task may queue another, which
     * runs in the same pass; the loop ends only when the queue is empty.
     */
    static void runAll(LinkedList<Runnable> tasks) {
        while (true) {
            Runnable task;
            synchronized (tasks) {
                task = tasks.poll();
            }
            if (task == null) {
                return;
            }
            task.run();
        }
    }

    public void release() {
        destroyFramebuffer();
        // Zeroing the handle makes a second release skip the delete.
        if (mProgramHandle != 0) {
            GLES20.glDeleteProgram(mProgramHandle);
            mProgramHandle = 0;
        }
    }
}

/*
 * Draws the input texture through a pass-through shader, but with texture coordinates that
 * initHandle builds in its own buffer. drawFrame passes that buffer to bindValue in place of the
 * caller's textureBuffer, so the image is sampled along those mirrored coordinates. Queued tasks
 * run after the program is made current.
 */
package com.cydarex.clientsdk.opengl;

import android.opengl.GLES30;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class GLMirrorFilter extends GLImageFilter{

    private static final String VERTEX_SHADER = "" +
            "uniform mat4 uMVPMatrix;                                   \n" +
            "attribute vec4 aPosition;                                  \n" +
            "attribute vec4 aTextureCoord;                              \n" +
            "varying vec2 textureCoordinate;                            \n" +
            "void main() {                                              \n" +
            "    gl_Position = uMVPMatrix * aPosition;                  \n" +
            "    textureCoordinate = aTextureCoord.xy;                  \n" +
            "}                                                          \n";

    private static final String FRAGMENT_SHADER = "" +
            "precision mediump float;                                   \n" +
            "varying vec2 textureCoordinate;                            \n" +
            "uniform sampler2D inputTexture;                                \n" +
            "void main() {                                              \n" +
            "    gl_FragColor = texture2D(inputTexture, textureCoordinate); \n" +
            "}                                                          \n";

    private FloatBuffer mTextureBuffer;

    public GLMirrorFilter(){
        this(VERTEX_SHADER,FRAGMENT_SHADER);
    }

    public GLMirrorFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    @Override
    protected void initHandle() {
        super.initHandle();
        // Mirrored texture coordinates used in place of the caller's texture buffer
        mTextureBuffer = ByteBuffer.allocateDirect(TextureRotationUtils.getTextureVertices(0).length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        ((Buffer) mTextureBuffer.put(TextureRotationUtils.TextureVertices_90_Mirror)).position(0);

    }

    @Override
    public void onInputSizeChanged(int width, int height) {
        super.onInputSizeChanged(width, height);
    }

    @Override
    public boolean drawFrame(int textureId, FloatBuffer vertexBuffer,FloatBuffer textureBuffer) {
        // -1 means no input texture; returns false without touching GL state.
        if (textureId == -1) {
            return false;
        }
        GLES30.glUseProgram(mProgramHandle);

        // Runs after glUseProgram so that any glUniform calls in queued tasks target this program.
        runPendingOnDrawTasks();
        // The textureBuffer argument is ignored in favour of the mirrored coordinates.
        bindValue(textureId,vertexBuffer,mTextureBuffer);
        onDrawArraysBegin();
        // Draw the triangle strip
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, mVertexCount);
        onDrawArraysAfter();
        unBindValue();
        // Unbinding the program keeps later GL calls from inheriting this filter's program.
        GLES30.glUseProgram(0);
        return true;
    }
}

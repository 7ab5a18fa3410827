/*
 * Renders one camera frame from an external OES texture as a four-corner triangle fan and
 * alpha-blends a logo bitmap over it, for split or picture-in-picture layouts. The row index state
 * (0 to 2) picks one layout from the parallel vertex and texture tables. The constructor,
 * changeState and changeSize copy the chosen rows into direct float buffers, and draw hands those
 * buffers to GL. draw's back flag selects one of two buffer pairs, so each screen region needs its
 * own draw call. The constructor and draw issue GL calls and need a current GL context.
 */
package com.cydarex.clientsdk.dual;

import android.graphics.Rect;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.util.Log;

import com.cydarex.clientsdk.seu.magicfilter.utils.LogoUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class CameraDrawer {

    private final String VERTEX_SHADER =
            "attribute vec4 vPosition;" +
                    "attribute vec2 inputTextureCoordinate;" +
                    "attribute vec2 inputLogoTextureCoordinate;" +
                    "varying vec2 textureCoordinate;" +
                    "varying vec2 logoTextureCoordinate;" +
                    "void main()" +
                    "{"+
                    "gl_Position = vPosition;"+
                    "textureCoordinate = inputTextureCoordinate;" +
                    "logoTextureCoordinate = inputLogoTextureCoordinate;"+
                    "}";

    /**
     * Samples the camera texture first. When useLogo is positive it samples the logo, flipping x
     * if isMirror is above 1 or y if it is 1, and mixes by the logo's alpha with the output alpha
     * forced to 1; for example, logo alpha 0.25 gives 0.25 logo plus 0.75 camera.
     */
    private final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n"+
            "precision mediump float;\n" +
            "precision mediump int;\n" +
                    "uniform int isMirror;\n" +
            "uniform int useLogo;\n" +
            "varying vec2 textureCoordinate;\n" +
            "varying vec2 logoTextureCoordinate;\n" +
            "uniform samplerExternalOES s_texture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "void main() {" +
            "  gl_FragColor = texture2D( s_texture, textureCoordinate );\n" +
            "  vec4 logoColor;\n" +
            "  if (useLogo > 0){" +
            "     if (isMirror > 1){" +
            "      logoColor = texture2D(inputImageTexture2, vec2(1.0 - logoTextureCoordinate.x, logoTextureCoordinate.y));\n" +
            "    } else if (isMirror > 0){" +
            "      logoColor = texture2D(inputImageTexture2, vec2(logoTextureCoordinate.x, 1.0 - logoTextureCoordinate.y));\n" +
            "   } else {" +
            "      logoColor = texture2D(inputImageTexture2, logoTextureCoordinate);\n" +
            "   }\n" +
            "      gl_FragColor = vec4(logoColor.rgb*logoColor.a + gl_FragColor.rgb*(1.0 -logoColor.a), 1.0);\n" +
            "  }\n" +
            "}";

    /**
     * GL name of the logo texture uploaded by the latest draw, or -1 before the first one.
     */
    public int inputImageTextureIndex = -1;
    /**
     * Uniform location of the logo sampler, not a texture name; draw points it at texture unit 3.
     */
    public int inputImageTexture2;
    /**
     * Uniform locations for isMirror and useLogo, -1 until the constructor looks them up.
     */
    private int mirror = -1;
    private int useLogo = -1;

    private int mProgram;
    /**
     * mVertexBuffer and mBackTextureBuffer feed a draw with back false; mFrontVertexBuffer and
     * mFrontTextureBuffer feed a draw with back true.
     */
    private FloatBuffer mVertexBuffer;
    private FloatBuffer mFrontVertexBuffer;
    private FloatBuffer mBackTextureBuffer;
    private FloatBuffer mFrontTextureBuffer;
    private ByteBuffer mDrawListBuffer;
    private int mPositionHandle;
    private int mTextureHandle;
    private int mLogoTextureHandle;
    /**
     * Corners of the small quad used in state 0, as x,y pairs in clip space; changeFrontSize
     * replaces it, and draw copies it into mFrontVertexBuffer while the back view is big.
     */
    public float[] VERTEXES_MOVE = new float[]{0.6F,-0.6F,0.6F,-1,1,-1,1,-0.6F};
    public float[] TEXTURE_MOVE = new float[]{1,1,0,1,0,0,1,0};
    /**
     * Each row lists its corners top-left, bottom-left, bottom-right, top-right, which is
     * counter-clockwise. draw enables face culling, so under the default front face a quad in the
     * reverse order is not drawn. Row 0 is full screen, row 1 the top half (y 0 to 1) and row 2
     * the left half (x -1 to 0).
     */
    private static final float[][] VERTEXES = new float[][] {
            { -1, 1, -1, -1, 1, -1, 1, 1  },
            { -1, 1, -1, 0, 1, 0, 1, 1  },
            { -1, 1, -1, -1, 0, -1, 0, 1  },
    };
    /**
     * Row 0 is the lower-right small rectangle (x 0.6 to 1, y -1 to -0.6), row 1 the bottom half
     * and row 2 the right half, complementing the matching VERTEXES rows.
     */
    private static final float[][] VERTEXES_FRONT = new float[][] {
            { 0.6F, -0.6F, 0.6F, -1, 1, -1, 1, -0.6F  },
            { -1, 0, -1, -1, 1, -1, 1, 0  },
            { 0, 1, 0, -1, 1, -1, 1, 1  },
    };

    /**
     * Texture coordinates per corner, in the same order as the vertex rows; rows 1 and 2 read only
     * half the camera image (x 0.5 to 1, or y 0 to 0.5).
     */
    private static final float[][] TEXTURE_BACK = new float[][] {
            { 0, 1,		1, 1,	1, 0,		 0, 0 },
            { 0.5F, 1,  1, 1,   1, 0,        0.5F, 0},
            { 0, 0.5F,   1, 0.5F, 1, 0,       0, 0},
    };

    /**
     * Landscape variants of TEXTURE_BACK, used when the drawer was constructed with isLandscape true.
     */
    private static final float[][] TEXTURE_BACK_LAND = new float[][] {
            {0, 0,		0, 1,	1, 1,		 1, 0},
            {0.5F, 0,  0.5F, 1,   1, 1,        1, 0},
            {0, 0,   0, 0.5F, 1, 0.5F,       1, 0},
    };

    /**
     * Row 0 runs x from 1 to 0 where TEXTURE_BACK runs 0 to 1, so this stream is drawn flipped
     * horizontally relative to the other.
     */
    private static final float[][] TEXTURE_FRONT = new float[][] {
            { 1, 1,		0, 1,	0, 0,		 1, 0 },
            { 0.5F, 0,		0, 0,	0, 1,		0.5F, 1  },
            { 1, 0,		0, 0,	0, 0.5F,		 1, 0.5F }
    };
    private static final float[][] TEXTURE_FRONT_LAND = new float[][] {
            { 1, 0,		1, 1,	0, 1,		 0, 0 },
            { 0.5F, 1,		0.5F, 0,	0, 0,		0, 1  },
            { 1, 0.5F,		1, 0,	0, 0,		 0, 0.5F }
    };
    /**
     * Indices 0 to 3 for GL_TRIANGLE_FAN, giving triangles (0,1,2) and (0,2,3), which together
     * cover the quad.
     */
    private static final byte[] VERTEX_ORDER = new byte[] {0, 1, 2, 3};
    private final int VERTEX_SIZE = 2;
    /**
     * Bytes between consecutive corners: two floats of four bytes each, so 8.
     */
    private final int VERTEX_STRIDE = VERTEX_SIZE * 4;
    public boolean isBackBig = true;
    /**
     * Row index into every table, valid 0 to 2; writing it directly does not rebuild the buffers,
     * which changeState does.
     */
    public int state = 0;
    /**
     * Becomes 1 once either changeFrontSize overload has run; after that, draw stops resetting
     * VERTEXES_MOVE to the default.
     */
    private int useChangesize = 0;
    private boolean landscape;

    public int getmProgram() {
        return mProgram;
    }

    public int getmLogoTextureHandle() {
        return mLogoTextureHandle;
    }

    public int getState() {
        return state;
    }

    /**
     * Copies row state of each table into native-order direct buffers that GL reads in place, then
     * compiles the program and looks up the attribute and uniform locations. The _LAND rows have
     * the same length as the portrait rows, so sizing by TEXTURE_BACK and TEXTURE_FRONT fits both.
     */
    public CameraDrawer(boolean isLandscape) {
        landscape = isLandscape;
        mVertexBuffer = ByteBuffer.allocateDirect(VERTEXES[state].length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        mVertexBuffer.put(VERTEXES[state]).position(0);

        mFrontVertexBuffer = ByteBuffer.allocateDirect(VERTEXES_FRONT[state].length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        mFrontVertexBuffer.put(VERTEXES_FRONT[state]).position(0);

        if (isLandscape){
            mBackTextureBuffer = ByteBuffer.allocateDirect(TEXTURE_BACK[state].length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            mBackTextureBuffer.put(TEXTURE_BACK_LAND[state]).position(0);

            mFrontTextureBuffer = ByteBuffer.allocateDirect(TEXTURE_FRONT[state].length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            mFrontTextureBuffer.put(TEXTURE_FRONT_LAND[state]).position(0);
        }else{
            mBackTextureBuffer = ByteBuffer.allocateDirect(TEXTURE_BACK[state].length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            mBackTextureBuffer.put(TEXTURE_BACK[state]).position(0);

            mFrontTextureBuffer = ByteBuffer.allocateDirect(TEXTURE_FRONT[state].length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            mFrontTextureBuffer.put(TEXTURE_FRONT[state]).position(0);
        }


        mDrawListBuffer = ByteBuffer.allocateDirect(VERTEX_ORDER.length).order(ByteOrder.nativeOrder());
        mDrawListBuffer.put(VERTEX_ORDER).position(0);

        mProgram = OpenGLUtils.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        mPositionHandle = GLES20.glGetAttribLocation(mProgram, "vPosition");
        mTextureHandle = GLES20.glGetAttribLocation(mProgram, "inputTextureCoordinate");
        mLogoTextureHandle = GLES20.glGetAttribLocation(mProgram, "inputLogoTextureCoordinate");

        inputImageTexture2 = GLES20.glGetUniformLocation(mProgram, "inputImageTexture2");
        mirror = GLES20.glGetUniformLocation(mProgram, "isMirror");
        useLogo = GLES20.glGetUniformLocation(mProgram, "useLogo");
        Log.e("TAG", "CameraDrawer: "+mirror+"  useLogo:"+useLogo);
    }

    private void fitBuffer() {

    }

    /**
     * Draws one quad. With back true it uses the front vertex and texture buffers, otherwise
     * mVertexBuffer and mBackTextureBuffer. useLogo is set to 1 or 2 and isMirror to 1, so every
     * call blends the logo with its y coordinate flipped.
     */
    public void draw(int texture, boolean back) {
        GLES20.glUseProgram(mProgram);
        GLES20.glEnable(GLES20.GL_CULL_FACE);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        {
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture);
            GLES20.glUniform1i(mirror, 1);
            if (!back) {
                GLES20.glUniform1i(useLogo, 1);
            }else{
                GLES20.glUniform1i(useLogo, 2);
            }

            // Only one logo texture exists at a time: the previous call's texture is deleted
            // before the current LogoUtil bitmap is uploaded again.
            if (inputImageTextureIndex != -1) {
                GLES20.glDeleteTextures(1, new int[]{inputImageTextureIndex}, 0);
            }
            // In state 0 with the back view big, the front quad takes VERTEXES_MOVE; if no size was
            // set yet it defaults to the lower-right quarter: (0,0), (0,-1), (1,-1), (1,0).
            if (isBackBig&&state==0){
                if (useChangesize == 0) {
                    changeFrontSize();
                }
                // Rebuilt on every such call, so a VERTEXES_MOVE set by changeFrontSize appears on
                // the next draw and replaces the front buffer set by the constructor or
                // changeState.
                mFrontVertexBuffer = ByteBuffer.allocateDirect(VERTEXES_MOVE.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
                mFrontVertexBuffer.put(VERTEXES_MOVE).position(0);
            }
            // the logo bitmap is uploaded on texture unit 3 and blended over the camera frame
            inputImageTextureIndex = com.cydarex.clientsdk.seu.magicfilter.utils.OpenGLUtils.loadTexture(false,LogoUtil.getInstance().getBitmap(), 1);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputImageTextureIndex);
            GLES20.glUniform1i(inputImageTexture2, 3);

            GLES20.glEnableVertexAttribArray(mPositionHandle);
            if (back){
                GLES20.glVertexAttribPointer(mPositionHandle, VERTEX_SIZE, GLES20.GL_FLOAT, false,VERTEX_STRIDE, mFrontVertexBuffer);
            }else {
                GLES20.glVertexAttribPointer(mPositionHandle, VERTEX_SIZE, GLES20.GL_FLOAT, false,VERTEX_STRIDE, mVertexBuffer);
            }
            GLES20.glEnableVertexAttribArray(mTextureHandle);
            if (back){
                GLES20.glVertexAttribPointer(mTextureHandle, VERTEX_SIZE, GLES20.GL_FLOAT, false,VERTEX_STRIDE, mFrontTextureBuffer);
            }else {
                GLES20.glVertexAttribPointer(mTextureHandle, VERTEX_SIZE, GLES20.GL_FLOAT, false,VERTEX_STRIDE, mBackTextureBuffer);
            }
            GLES20.glDrawElements(GLES20.GL_TRIANGLE_FAN, VERTEX_ORDER.length, GLES20.GL_UNSIGNED_BYTE, mDrawListBuffer);
            GLES20.glDisableVertexAttribArray(mPositionHandle);
            GLES20.glDisableVertexAttribArray(mTextureHandle);
        }
    }


    /**
     * Sets the viewport to the whole w by h target, so clip-space corners scale to that size; for
     * example, x 0.6 on width 1080 lands at pixel (0.6+1)/2*1080 = 864.
     */
    public void drawOes(int texture, boolean back, int w, int h) {
        GLES20.glViewport(0,0,w,h);
        draw(texture,back);
    }

    /**
     * Toggles which stream is large. In state 0 with the back big, the back quad shrinks to
     * VERTEXES_MOVE and the front fills the screen. In states 1 and 2 the two halves swap places.
     * Otherwise the state's constructor layout returns and isBackBig becomes true. Texture buffers
     * are not swapped, so each stream keeps its own crop.
     */
    public void changeSize(){
        if (isBackBig&&state==0){
            mVertexBuffer = ByteBuffer.allocateDirect(VERTEXES_MOVE.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            mVertexBuffer.put(VERTEXES_MOVE).position(0);
            mFrontVertexBuffer = ByteBuffer.allocateDirect(VERTEXES[state].length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            mFrontVertexBuffer.put(VERTEXES[state]).position(0);
            isBackBig = false;
        }else if (isBackBig&&(state==1||state==2)){
            mVertexBuffer = ByteBuffer.allocateDirect(VERTEXES_FRONT[state].length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            mVertexBuffer.put(VERTEXES_FRONT[state]).position(0);
            mFrontVertexBuffer = ByteBuffer.allocateDirect(VERTEXES[state].length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            mFrontVertexBuffer.put(VERTEXES[state]).position(0);
            isBackBig = false;
        }else {
            mVertexBuffer = ByteBuffer.allocateDirect(VERTEXES[state].length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            mVertexBuffer.put(VERTEXES[state]).position(0);
            mFrontVertexBuffer = ByteBuffer.allocateDirect(VERTEXES_FRONT[state].length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            mFrontVertexBuffer.put(VERTEXES_FRONT[state]).position(0);
            isBackBig = true;
        }
    }

    /**
     * Resets isBackBig to true and rebuilds all four buffers from the new row. The texture rows
     * come from the landscape arrays when the drawer was constructed for landscape.
     */
    public void changeState(int s){
        state = s;
        isBackBig = true;
        mVertexBuffer = ByteBuffer.allocateDirect(VERTEXES[state].length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        mVertexBuffer.put(VERTEXES[state]).position(0);
        mFrontVertexBuffer = ByteBuffer.allocateDirect(VERTEXES_FRONT[state].length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        mFrontVertexBuffer.put(VERTEXES_FRONT[state]).position(0);
        mBackTextureBuffer = ByteBuffer.allocateDirect(TEXTURE_BACK[state].length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        mBackTextureBuffer.put(landscape ? TEXTURE_BACK_LAND[state] : TEXTURE_BACK[state]).position(0);
        mFrontTextureBuffer = ByteBuffer.allocateDirect(TEXTURE_FRONT[state].length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        mFrontTextureBuffer.put(landscape ? TEXTURE_FRONT_LAND[state] : TEXTURE_FRONT[state]).position(0);
    }

    // maps a pixel rectangle inside a v x v1 screen to vertex and texture coordinates
    public void changeFrontSize(Rect initialScreen1440P, float v, float v1) {
        // Pixel x maps to 2x/v - 1 and y to 1 - 2y/v1, flipped because clip space grows upward;
        // for example, rect (0,0,540,1060) on 1080 by 2120 gives x -1 to 0 and y 1 to 0, the
        // upper-left quarter. left must be less than right and top less than bottom to keep the
        // counter-clockwise order that culling needs.
        VERTEXES_MOVE = new float[]{(float) initialScreen1440P.left * 2 / (float) v - 1, 1 - (float) initialScreen1440P.top * 2 / (float) v1,
                (float) initialScreen1440P.left * 2 / (float) v - 1, 1 - (float) initialScreen1440P.bottom * 2 / (float) v1,
                (float) initialScreen1440P.right * 2 / (float) v - 1, 1 - (float) initialScreen1440P.bottom * 2 / (float) v1,
                (float) initialScreen1440P.right * 2 / (float) v - 1, 1 - (float) initialScreen1440P.top * 2 / (float) v1};
        // The same rectangle scaled to 0..1 with y flipped, listed from top-left through
        // top-right, right-bottom to left-bottom, which differs from the vertex order.
        TEXTURE_MOVE = new float[]{(float) initialScreen1440P.left / (float) v, 1 - (float) initialScreen1440P.top / (float) v1,
                (float) initialScreen1440P.right / (float) v, 1 - (float) initialScreen1440P.top / (float) v1,
                (float) initialScreen1440P.right / (float) v, 1 - (float) initialScreen1440P.bottom / (float) v1,
                (float) initialScreen1440P.left / (float) v,1 -(float) initialScreen1440P.bottom / (float) v1};
        useChangesize = 1;
    }
    /**
     * The default that draw applies: rectangle (540,1060)-(1080,2120) on a 1080 by 2120 screen,
     * yielding the lower-right quarter; unlike the Rect overload, TEXTURE_MOVE here keeps y
     * unflipped.
     */
    public void changeFrontSize() {
        Rect initialScreen1440P = new Rect(540,1060,1080,2120);
        VERTEXES_MOVE = new float[]{(float) initialScreen1440P.left * 2 / (float) 1080 -1, 1 - (float) initialScreen1440P.top * 2 / (float) 2120,
                (float) initialScreen1440P.left * 2 / (float) 1080 -1, 1 - (float) initialScreen1440P.bottom * 2 / (float) 2120,
                (float) initialScreen1440P.right * 2 / (float) 1080 -1, 1 - (float) initialScreen1440P.bottom * 2 / (float) 2120,
                (float) initialScreen1440P.right * 2 / (float) 1080 -1, 1 - (float) initialScreen1440P.top * 2 / (float) 2120};
        TEXTURE_MOVE = new float[]{(float) initialScreen1440P.left / (float) 1080, (float) initialScreen1440P.top / (float) 2120,
                (float) initialScreen1440P.right / (float) 1080, (float) initialScreen1440P.top / (float) 2120,
                (float) initialScreen1440P.right / (float) 1080, (float) initialScreen1440P.bottom / (float) 2120,
                (float) initialScreen1440P.left / (float) 1080, (float) initialScreen1440P.bottom / (float) 2120};
        useChangesize = 1;
    }
}

/*
 * Composites three textures per fragment: the input frame over a background bitmap, then a logo
 * bitmap over that result. The constructor needs a current GL context because it creates two GL
 * textures at once; it then queues uploads of a transparent placeholder for both. setLogo and
 * setBackground keep the bitmap in a field and queue a task that uploads it and points a sampler
 * uniform at a fixed texture unit. The tasks use uniform locations that initHandle fills in.
 * release deletes the textures.
 */
package com.cydarex.clientsdk.opengl;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.GLUtils;
import android.util.Log;

/**
 * Alpha-blends a logo texture and a background texture with the input texture.
 */
public class GLLogoFilter extends GLImageFilter {

    private static final String VERTEX_SHADER = "" +
            "uniform mat4 uMVPMatrix;                                   \n" +
            "attribute vec4 aPosition;                                  \n" +
            "attribute vec4 aTextureCoord;                              \n" +
            "varying vec2 textureCoordinate;                            \n" +
            "void main() {                                              \n" +
            "    gl_Position = uMVPMatrix * aPosition;                  \n" +
            "    textureCoordinate = aTextureCoord.xy;                  \n" +
            "}                                                          \n";

    /**
     * Single-overlay variant, used only when passed to the two-argument constructor; it has no
     * inputImageTexture3, so mLogoTextureLoc2 is -1 and GL silently ignores the background uniform
     * set.
     */
    private static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "\n" +
            "varying mediump vec2 textureCoordinate;\n" +
            "\n" +
            "uniform sampler2D inputTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "void main(){\n" +
            "    gl_FragColor = texture2D(inputTexture, textureCoordinate); \n" +
            "    vec4 logoColor;\n" +
            "        logoColor = texture2D(inputImageTexture2, vec2(textureCoordinate.x, 1.0 - textureCoordinate.y));\n" +
             "    if (logoColor.a > 0.0){\n" +
            "        gl_FragColor = vec4(logoColor.rgb*logoColor.a + gl_FragColor.rgb*(1.0 -logoColor.a), 1.0);\n" +
            "    }"+
            "}";

    /**
     * Default shader; logo and background are sampled with y flipped. Each layer blends as rgb*a +
     * below*(1-a) with output alpha forced to 1, e.g. input (1,0,0) at a=0.25 over background
     * (0,0,1) gives (0.25,0,0.75).
     */
    private static final String FRAGMENT_SHADER_NEW = "" +
            "precision mediump float;\n" +
            "\n" +
            "varying mediump vec2 textureCoordinate;\n" +
            "\n" +
            "uniform sampler2D inputTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "uniform sampler2D inputImageTexture3;\n" +
            "void main(){\n" +
            "    vec4 midColor = texture2D(inputTexture,textureCoordinate); \n" +
            "    vec4 logoColor = texture2D(inputImageTexture2, vec2(textureCoordinate.x, 1.0 - textureCoordinate.y));\n" +
            "    vec4 backgroundColor = texture2D(inputImageTexture3, vec2(textureCoordinate.x, 1.0 - textureCoordinate.y)); \n" +
            "    if(midColor.a == 0.0){\n" +
            "        backgroundColor = backgroundColor;\n" +
            "    }else if(midColor.a < 1.0){\n" +
            "        backgroundColor = vec4(midColor.rgb*midColor.a + backgroundColor.rgb*(1.0 -midColor.a), 1.0);\n" +
            "    }else{\n" +
            "        backgroundColor = midColor;\n" +
            "    }\n" +
            "    if(logoColor.a == 0.0){\n" +
            "        gl_FragColor = backgroundColor;\n" +
            "    }else if(logoColor.a < 1.0){\n" +
            "        gl_FragColor = vec4(logoColor.rgb*logoColor.a + backgroundColor.rgb*(1.0 - logoColor.a), 1.0);\n" +
            "    }else{\n" +
            "        gl_FragColor = logoColor;\n" +
            "    }\n" +
            "}";


    private int inputImageTextureIndex = -1, inputImageTextureIndex2 = -1;

    /**
     * Sampler locations for the logo and background, looked up by name in initHandle; they are
     * read when a queued upload runs, not when it is queued.
     */
    protected int mLogoTextureLoc;
    protected int mLogoTextureLoc2;
    /**
     * Index 0 holds the logo texture (unit 4) and index 1 the background (unit 5); set to null by
     * release.
     */
    int[] textureList = null;
    Bitmap backBitmap = null;
    Bitmap logoBitmap = null;


    public GLLogoFilter(){
        this(VERTEX_SHADER, FRAGMENT_SHADER_NEW);

    }

    public GLLogoFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
        textureList = new int[2];
        Log.d("initHandle","initHandle1:"+hashCode());

        GLES30.glGenTextures(2, textureList, 0);

        // Both textures get repeat wrapping and linear filtering before any image is uploaded.
        for( int texture : textureList){
            GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, texture);
            GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_WRAP_S, GLES30.GL_REPEAT);
            GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_WRAP_T, GLES30.GL_REPEAT);
            GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_LINEAR);
            GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_LINEAR);
        }

        // Start with a fully transparent logo and background
        Bitmap b = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.parseColor("#00FFFFFF"));
        // The same placeholder bitmap is used for both layers, so an image the caller never sets
        // adds nothing to the output; the uploads wait until the queued tasks run.
        setLogo(b);
        setBackground(b);

    }

    @Override
    protected void initHandle() {
        super.initHandle();
        mLogoTextureLoc = GLES30.glGetUniformLocation(mProgramHandle, "inputImageTexture2");
        mLogoTextureLoc2 =GLES30.glGetUniformLocation(mProgramHandle, "inputImageTexture3");

    }

    @Override
    public void onInputSizeChanged(int width, int height) {
        super.onInputSizeChanged(width, height);
    }

    /**
     * The queued task reads logoBitmap when it runs, so if setLogo is called twice before a draw,
     * both tasks upload the latest bitmap.
     */
    public void setLogo(Bitmap bitmap){
        logoBitmap = bitmap;
        runOnDraw(new Runnable() {
            @Override
            public void run() {

                // The unit passed to glUniform1i must match the active unit, GL_TEXTURE4 paired
                // with 4; glUniform1i affects whichever program is current when the task runs.
                GLES30.glActiveTexture(GLES30.GL_TEXTURE4);
                GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, textureList[0]);
                GLUtils.texImage2D(GLES30.GL_TEXTURE_2D, 0, logoBitmap, 0);

                GLES20.glUniform1i(mLogoTextureLoc, 4);

            }
        });

    }

    public void setBackground(Bitmap bitmap){
        backBitmap = bitmap;
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                Log.d("setBackground", "createTexture inputImageTextureIndex:" + inputImageTextureIndex + "  logoTexture:" + mLogoTextureLoc2);
                // Unit 5 keeps the background apart from the logo on unit 4 and from the input
                // texture bound by the superclass.
                GLES30.glActiveTexture(GLES30.GL_TEXTURE5);
                GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, textureList[1]);
                GLUtils.texImage2D(GLES30.GL_TEXTURE_2D, 0, backBitmap, 0);
                GLES20.glUniform1i(mLogoTextureLoc2, 5);
            }
        });

    }


    /**
     * Nulling textureList makes a second call skip deletion; the bitmaps are only dereferenced,
     * not recycled, since the caller may still use them.
     */
    @Override
    public void release(){
        if(textureList != null){
            GLES20.glDeleteTextures(textureList.length, textureList, 0);
            textureList = null;
        }

        backBitmap = null;
        logoBitmap = null ;

        super.release();
    }
}

/*
 * Adds two uniforms to the base pass. The sampling step is derived from the input size at each
 * draw. The opacity may be set from any thread and is read at the next draw.
 */
package com.cydarex.clientsdk.opengl;

import android.opengl.GLES20;

/**
 * Skin smoothing: each pixel is averaged with its neighbours within a few texels, weighted by how
 * close their colour is (so edges stay sharp), and the result is mixed with the original by the
 * smooth opacity, 0 (off) to 1. Starts out of use, until beauty is switched on.
 */
public class GLRealtimeBeautyFilter extends GLImageFilter {
    /**
     * The 5x5 loop includes the centre again, so the centre weighs 2 in all. A neighbour at colour
     * distance 0.1 weighs 1 - 0.4 = 0.6, and one at 0.25 or more weighs 0.
     */
    private static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform sampler2D inputTexture;\n" +
            "uniform vec2 singleStepOffset;\n" +
            "uniform float opacity;\n" +
            "void main() {\n" +
            "    vec4 centre = texture2D(inputTexture, textureCoordinate);\n" +
            "    vec3 sum = centre.rgb;\n" +
            "    float weights = 1.0;\n" +
            "    for (int i = -2; i <= 2; i++) {\n" +
            "        for (int j = -2; j <= 2; j++) {\n" +
            "            vec3 c = texture2D(inputTexture, textureCoordinate + vec2(float(i), float(j)) * singleStepOffset).rgb;\n" +
            "            float w = 1.0 - min(distance(c, centre.rgb) * 4.0, 1.0);\n" +
            "            sum += c * w;\n" +
            "            weights += w;\n" +
            "        }\n" +
            "    }\n" +
            "    gl_FragColor = vec4(mix(centre.rgb, sum / weights, opacity), centre.a);\n" +
            "}\n";

    private int mStepOffsetLoc;
    private int mOpacityLoc;
    /**
     * 0.6 keeps 60% of the smoothed colour and 40% of the original.
     */
    private volatile float mOpacity = 0.6f;

    public GLRealtimeBeautyFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
        inUse = false;
    }

    @Override
    protected void initHandle() {
        super.initHandle();
        mStepOffsetLoc = GLES20.glGetUniformLocation(mProgramHandle, "singleStepOffset");
        mOpacityLoc = GLES20.glGetUniformLocation(mProgramHandle, "opacity");
    }

    public void setSmoothOpacity(float opacity) {
        mOpacity = opacity;
    }

    /**
     * With input width 720, the horizontal step is 2 / 720 ≈ 0.0028 in texture units. Before
     * onInputSizeChanged the size is -1, and the max with 1 keeps the divisor positive.
     */
    @Override
    protected void onDrawArraysBegin() {
        // neighbours two texels apart
        GLES20.glUniform2f(mStepOffsetLoc, 2.0f / Math.max(mImageWidth, 1), 2.0f / Math.max(mImageHeight, 1));
        GLES20.glUniform1f(mOpacityLoc, mOpacity);
    }
}

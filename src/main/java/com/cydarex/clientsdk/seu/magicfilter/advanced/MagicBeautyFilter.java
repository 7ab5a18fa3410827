/*
 * The beauty filter on the R.raw.beauty shader, set up the same way as the plain filter. onInit
 * finds the step, logo-sampler and mirror uniforms, and onInputSizeChanged feeds the shader a
 * two-pixel step. The draw-thread job queued by onInitialized and setLogo loads the LogoUtil
 * bitmap into texture unit 3, and that job depends on the sampler location saved in onInit.
 */
package com.cydarex.clientsdk.seu.magicfilter.advanced;

import android.opengl.GLES20;
import android.util.Log;

import com.cydarex.clientsdk.LiveContext;
import com.cydarex.clientsdk.R;
import com.cydarex.clientsdk.seu.magicfilter.base.gpuimage.GPUImageFilter;
import com.cydarex.clientsdk.seu.magicfilter.utils.LogoUtil;
import com.cydarex.clientsdk.seu.magicfilter.utils.MagicFilterType;
import com.cydarex.clientsdk.seu.magicfilter.utils.OpenGLUtils;

public class MagicBeautyFilter extends GPUImageFilter {

    private int mSingleStepOffsetLocation;
    private int inputImageTexture2;//logo
    private int inputImageTextureIndex;//logo图片资源ID
    private int mirror;//是否开启镜像

    public MagicBeautyFilter() {
        super(MagicFilterType.BEAUTY,R.raw.beauty);
    }

    @Override
    protected void onInit() {
        super.onInit();
        mSingleStepOffsetLocation = GLES20.glGetUniformLocation(getProgram(),
                "singleStepOffset");
        inputImageTexture2 = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture2");
        mirror = GLES20.glGetUniformLocation(getProgram(), "isMirror");

        // The mirror value 0 means the mirror flag or LiveContext.isCloseFrontMirror is false.
        // Otherwise it is 2 when the screen rotation is 0 and 1 for any other rotation.
        if(isUseMirror() && LiveContext.isCloseFrontMirror){
            if(getScreenRotation() == 0){
                setInteger(mirror, 2);
            }else {
                setInteger(mirror, 1);
            }
        }else {
            setInteger(mirror, 0);
        }
    }

    @Override
    public void onInputSizeChanged(final int width, final int height)  {
        super.onInputSizeChanged(width, height);
        // Dividing 2 by each size gives the offset of two pixels; for 1080x1920 that is about
        // {0.00185, 0.00104}.
        setFloatVec2(mSingleStepOffsetLocation, new float[] {2.0f / width, 2.0f / height});
    }

    @Override
    protected void onInitialized() {
        super.onInitialized();
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                // The mirror flag and screen rotation are passed into loadTexture, and each run
                // stores the newly returned texture index.
                inputImageTextureIndex = OpenGLUtils.loadTexture(isUseMirror(), LogoUtil.getInstance().getBitmap(), getScreenRotation());
                GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputImageTextureIndex);
                // Binds the sampler to unit 3, the same unit activated two lines above.
                GLES20.glUniform1i(inputImageTexture2, 3);
            }
        });
    }

    /**
     * 动态设置水印LOGO
     */
    @Override
    public void setLogo() {
        Log.d("setLogo", "setLogo2244");
        // Queued rather than run directly, so the logo is replaced only when the draw queue next
        // runs.
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                Log.d("setLogo", "setLogo33355");
                inputImageTextureIndex = OpenGLUtils.loadTexture(isUseMirror(), LogoUtil.getInstance().getBitmap(), getScreenRotation());
                GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputImageTextureIndex);
                GLES20.glUniform1i(inputImageTexture2, 3);
            }
        });
    }
}

/*
 * Extends the base RenderManager with a camera stage and a bitmap stage, each drawing into its own
 * framebuffer whose texture then goes to the inherited drawFrame overload. Filters are made in
 * initFilters and dropped in releaseFilters, so every draw and resize path checks for null first.
 * The camera texture coordinates are built on the first frame and cleared whenever the camera id
 * or the texture size changes, so the next frame rebuilds them.
 */
package com.cydarex.clientsdk.camera.SingleCamera;

import android.graphics.Bitmap;
import android.hardware.Camera;

import com.cydarex.clientsdk.opengl.GLBitmapFilter;
import com.cydarex.clientsdk.opengl.GLCameraFilter;
import com.cydarex.clientsdk.opengl.GLImageFilter;
import com.cydarex.clientsdk.opengl.GlUtil;
import com.cydarex.clientsdk.opengl.RenderManager;
import com.cydarex.clientsdk.opengl.TextureRotationUtils;

import java.nio.FloatBuffer;

/**
 * Renders the single camera: its OES texture is turned upright into a framebuffer of the input
 * size (a portrait input turns the landscape sensor image 90° for the back camera, 270° for the
 * front one), and that texture runs through the base chain. drawFrameBitmap shows a still bitmap
 * in the camera's place.
 */
public class SingleCameraRenderManager extends RenderManager {
    private GLCameraFilter mCameraFilter;
    private GLBitmapFilter mBitmapFilter;
    private int mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * Both stages share these full-quad vertices; only their texture coordinates differ.
     */
    private final FloatBuffer mVertexBuffer = GlUtil.createFloatBuffer(TextureRotationUtils.CubeVertices);
    private final FloatBuffer mBitmapTextureBuffer = GlUtil.createFloatBuffer(TextureRotationUtils.TextureVertices_90_Flip);
    private FloatBuffer mCameraTextureBuffer;
    /**
     * Kept so that a transform set before initFilters still reaches the camera filter created
     * there.
     */
    private float[] mTextureMatrix;

    public void setCameraId(int cameraId) {
        mCameraId = cameraId;
        // Makes drawFrame choose the rotation again for the new camera on its next frame.
        mCameraTextureBuffer = null;
    }

    @Override
    public void initFilters() {
        super.initFilters();
        mCameraFilter = new GLCameraFilter();
        if (mTextureMatrix != null) {
            mCameraFilter.setTextureTransformMatirx(mTextureMatrix);
        }
        mBitmapFilter = new GLBitmapFilter();
    }

    @Override
    public void releaseFilters() {
        if (mCameraFilter != null) {
            mCameraFilter.release();
            mCameraFilter = null;
        }
        if (mBitmapFilter != null) {
            mBitmapFilter.release();
            mBitmapFilter = null;
        }
        super.releaseFilters();
    }

    @Override
    public void onFilterChanged(int textureWidth, int textureHeight) {
        // Only mCameraFilter is null-checked because initFilters creates both filters together and
        // releaseFilters drops both, so they are either both set or both null.
        if (mCameraFilter != null) {
            mCameraFilter.onInputSizeChanged(textureWidth, textureHeight);
            mCameraFilter.initFramebuffer(textureWidth, textureHeight);
            mBitmapFilter.onInputSizeChanged(textureWidth, textureHeight);
            mBitmapFilter.initFramebuffer(textureWidth, textureHeight);
        }
        // Portrait or landscape is decided from the texture size, so a new size must rebuild the
        // camera coordinates.
        mCameraTextureBuffer = null;
        super.onFilterChanged(textureWidth, textureHeight);
    }

    @Override
    public void onDisplayChanged(int displayWidth, int displayHeight) {
        if (mCameraFilter != null) {
            mCameraFilter.onDisplayChanged(displayWidth, displayHeight);
            mBitmapFilter.onDisplayChanged(displayWidth, displayHeight);
        }
        super.onDisplayChanged(displayWidth, displayHeight);
    }

    @Override
    public void drawFrame(int[] textures) {
        if (textures == null || mCameraFilter == null) {
            return;
        }
        if (mCameraTextureBuffer == null) {
            int turn = 0;
            // Example: with a 720x1280 texture (portrait), the back camera gives turn 90, so
            // coordinates for 180 are requested, and the front camera gives 270, so 360 is
            // requested; a 1280x720 texture keeps turn 0 and requests 90.
            if (mTextureWidth < mTextureHeight) {
                turn = mCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90;
            }
            mCameraTextureBuffer = GlUtil.createFloatBuffer(TextureRotationUtils.getTextureVertices(90 + turn));
        }
        // Only textures[0] is read; the framebuffer texture it yields enters the base chain
        // through the inherited drawFrame overload.
        drawFrame(mCameraFilter.drawFrameBuffer(textures[0], mVertexBuffer, mCameraTextureBuffer));
    }

    public void drawFrameBitmap(Bitmap bitmap) {
        if (mBitmapFilter == null) {
            return;
        }
        // Bitmap frames use one fixed flipped-90 coordinate set, whatever the camera id or
        // orientation.
        drawFrame(mBitmapFilter.drawFrameBuffer(bitmap, mVertexBuffer, mBitmapTextureBuffer));
    }

    @Override
    public void setTextureTransformMatirx(float[] mtx) {
        mTextureMatrix = mtx;
        if (mCameraFilter != null) {
            mCameraFilter.setTextureTransformMatirx(mtx);
        }
    }

    @Override
    public void setBGRADataCallback(GLImageFilter.BGRADataCallback callback) {
        // Hands the callback to the display filter obtained from the base class, not to either
        // stage defined here.
        getmDisplayFilter().setBgraDataCallback(callback);
    }

    /**
     * The bitmap comes with each drawFrameBitmap call instead.
     */
    @Override
    public void setKeyingBitmap(Bitmap bitmap) {
    }
}

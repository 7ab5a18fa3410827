/*
 * Drives a two-stage OpenGL ES 3.0 render path: an incoming texture is first processed by a
 * real-time filter group into a new texture, then a display filter draws that texture to the
 * screen. init() creates the shared vertex and texture coordinate buffers and both filters, and
 * release() tears them down. The draw methods and adjustViewSize skip their work when the filters
 * or buffers are absent. Size callbacks store the texture and display dimensions and forward them
 * to both filters, and a display change also rewrites the coordinate buffers. Subclasses supply
 * the BGRA data callback and the keying bitmap.
 */
package com.cydarex.clientsdk.opengl;

import android.graphics.Bitmap;
import android.opengl.GLES30;
import android.util.Log;
import android.widget.ImageView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public abstract class RenderManager implements RenderInterface {
    private static final String TAG = "RenderManager";

    private static Object mSyncObject = new Object();
    /**
     * Set by changeDeviceOrientation and reset to 0 by release(); it is protected so subclasses
     * can read it.
     */
    protected int deviceOrientation = 0; //设备朝向
    private GLImageFilterGroup mRealTimeFilter; //实时数据处理
    private GLDisplayFilter mDisplayFilter;
    private ImageView.ScaleType mScaleType = ImageView.ScaleType.CENTER_CROP;
    /**
     * Stays -1 until the first drawFrame or drawCurrentJXFrame, then holds the texture id last
     * passed to the display filter.
     */
    private int mCurrentTextureId = -1;
    protected int mTextureWidth, mTextureHeight, mDisplayWidth, mDisplayHeight;
    /**
     * Selects the CENTER_CROP texture order in adjustViewSize: 1 keeps the four corner pairs in
     * place and 2 reverses them. Being static, it is shared by every instance.
     */
    private static int oritation = 1;
    protected boolean mirror = false;
    private FloatBuffer mVertexBuffer;
    private FloatBuffer mTextureBuffer;
    private boolean inited = false;

    /**
     * Releasing first makes init() repeatable, so a second call rebuilds fresh buffers and filters
     * instead of keeping the previous ones. Buffers are built before filters, and initFilters
     * reapplies the stored mirror flag to the new filter group.
     */
    public void init() {
        releaseFilters();
        releaseBuffers();
        initBuffers();
        initFilters();
        inited = true;
    }

    private void initBuffers() {
        // Direct buffers in native byte order, 4 bytes per float, so GL can read them. The texture
        // buffer is sized for the 90-degree coordinates, and changeBuffer and adjustViewSize later
        // overwrite it in place, so any replacement array must fit that length.
        mVertexBuffer = ByteBuffer.allocateDirect(TextureRotationUtils.CubeVertices.length * 4).order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        mVertexBuffer.put(TextureRotationUtils.CubeVertices).position(0);
        mTextureBuffer = ByteBuffer.allocateDirect(TextureRotationUtils.getTextureVertices(90).length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        mTextureBuffer.put(TextureRotationUtils.getTextureVertices(90)).position(0);
    }

    /**
     * 手机屏幕旋转后调整buffer
     */
    public void changeBuffer(int deviceX) {
        // Needs init() first, because the buffer is null before it. Writes from position 0 and
        // rewinds so the next draw reads the new coordinates; a later adjustViewSize replaces them
        // with the 90-degree set.
        mTextureBuffer.put(TextureRotationUtils.getTextureVertices(deviceX)).position(0);
    }

    @Override
    public void initFilters() {
        mRealTimeFilter = new GLDefaultFilterGroup();
        mDisplayFilter = new GLDisplayFilter(); //显示到屏幕
        changeMirror(mirror);
    }

    public void release() {
        // The flag drops first, so isInited reports false while teardown runs. Mirror and
        // orientation return to their defaults, so a later init() starts unmirrored.
        inited = false;
        releaseFilters();
        releaseBuffers();
        mirror = false;
        deviceOrientation = 0;
    }

    @Override
    public void releaseFilters() {
        if (mRealTimeFilter != null) {
            mRealTimeFilter.release();
            mRealTimeFilter = null;
        }
        if (mDisplayFilter != null) {
            mDisplayFilter.release();
            mDisplayFilter = null;
        }
    }

    private void releaseBuffers() {
        if (mVertexBuffer != null) {
            // clear() only resets position and limit; nulling the field is what makes
            // adjustViewSize treat the buffers as gone.
            mVertexBuffer.clear();
            mVertexBuffer = null;
        }
        if (mTextureBuffer != null) {
            mTextureBuffer.clear();
            mTextureBuffer = null;
        }
    }

    @Override
    public void onFilterChanged(int textureWidth, int textureHeight) {
        mTextureWidth = textureWidth;
        mTextureHeight = textureHeight;
        if (mRealTimeFilter != null) {
            mRealTimeFilter.onInputSizeChanged(mTextureWidth, mTextureHeight);
        }
        if (mDisplayFilter != null) {
            mDisplayFilter.onInputSizeChanged(mTextureWidth, mTextureHeight);
        }
    }

    @Override
    public void onDisplayChanged(int displayWidth, int displayHeight) {
        mDisplayWidth = displayWidth;
        mDisplayHeight = displayHeight;
        // Coordinates are rebuilt before the filters learn the new size. adjustViewSize returns
        // early if init() has not created the buffers.
        adjustViewSize();
        if (mRealTimeFilter != null) {
            mRealTimeFilter.onDisplayChanged(mDisplayWidth, mDisplayHeight);
        }
        if (mDisplayFilter != null) {
            mDisplayFilter.onDisplayChanged(mDisplayWidth, mDisplayHeight);
        }
    }

    public void drawFrame(int[] textures) {

    }

    @Override
    public void drawFrame(int textureId) {
        if (mRealTimeFilter != null) {
            // The filter group renders the input and returns the texture holding its result.
            // Without a filter group, the input texture goes straight to the display filter.
            textureId = mRealTimeFilter.drawFrameBuffer(textureId, mVertexBuffer, mTextureBuffer);
        }
        mCurrentTextureId = textureId;
        if (mDisplayFilter != null) {
            // The on-screen pass always covers the whole display area recorded by
            // onDisplayChanged.
            GLES30.glViewport(0, 0, mDisplayWidth, mDisplayHeight);
            mDisplayFilter.drawFrame(textureId);
        }
    }

    /**
     * Runs the same two stages as drawFrame(int), but the display filter's drawFrameJX also
     * receives viewIndex.
     */
    public void drawCurrentJXFrame(int textureId, int viewIndex) {
        if (mRealTimeFilter != null) {
            textureId = mRealTimeFilter.drawFrameBuffer(textureId, mVertexBuffer, mTextureBuffer);
        }
        mCurrentTextureId = textureId;
        if (mDisplayFilter != null) {
            GLES30.glViewport(0, 0, mDisplayWidth, mDisplayHeight);
            mDisplayFilter.drawFrameJX(textureId, viewIndex);
        }
    }

    public int getCurrentTexture() {
        return mCurrentTextureId;
    }

    public void openBeautify(boolean open) {
        if (mRealTimeFilter != null) {
            mRealTimeFilter.openBeautify(open);
        }
    }

    public void setLogo(Bitmap bmp) {
        if (mRealTimeFilter != null) {
            mRealTimeFilter.setLogo(bmp);
        }
    }

    public void setBackground(Bitmap bmp) {
        if (mRealTimeFilter != null) {
            mRealTimeFilter.setBackground(bmp);
        }
    }

    @Override
    public abstract void setBGRADataCallback(GLImageFilter.BGRADataCallback callback);

    public abstract void setKeyingBitmap(Bitmap bitmap);

    public void adjustViewSize() {
        if (mVertexBuffer == null) {
            return;
        }

        if (mTextureBuffer == null) {
            return;
        }

        Log.e("旋转角度", "相机对应旋转角度计算");
        // The rotation is fixed at 90 here, so any coordinates set through changeBuffer are
        // replaced by the 90-degree set.
        int deviceRotation = 90;
        float[] textureCords = TextureRotationUtils.getTextureVertices(deviceRotation);
        float[] vertexCords = TextureRotationUtils.CubeVertices;

        try {
            float ratio1 = (float) mDisplayWidth / mTextureWidth;
            float ratio2 = (float) mDisplayHeight / mTextureHeight;
            float ratioMax = Math.max(ratio1, ratio2);
            int imageWidthNew = Math.round(mTextureWidth * ratioMax);
            int imageHeightNew = Math.round(mTextureHeight * ratioMax);

            float[] vertexResult = null;
            float[] textureResult = null;
            // CENTER_INSIDE keeps the vertex values as they are and uses the default texture
            // coordinates.
            if (mScaleType == ImageView.ScaleType.CENTER_INSIDE) {
                vertexResult = new float[]{
                        vertexCords[0] / 1.0f, vertexCords[1] / 1.0f, vertexCords[2],
                        vertexCords[3] / 1.0f, vertexCords[4] / 1.0f, vertexCords[5],
                        vertexCords[6] / 1.0f, vertexCords[7] / 1.0f, vertexCords[8],
                        vertexCords[9] / 1.0f, vertexCords[10] / 1.0f, vertexCords[11]
                };

            } else if (mScaleType == ImageView.ScaleType.CENTER_CROP) {
                // Each coordinate passes through addDistance with distance 0, so 0 stays 0 and any
                // other value becomes 1.
                if (oritation == 1) {
                    textureResult = new float[]{
                            addDistance(textureCords[0], 0.0f), addDistance(textureCords[1], 0.0f),
                            addDistance(textureCords[2], 0.0f), addDistance(textureCords[3], 0.0f),
                            addDistance(textureCords[4], 0.0f), addDistance(textureCords[5], 0.0f),
                            addDistance(textureCords[6], 0.0f), addDistance(textureCords[7], 0.0f)
                    };
                } else if (oritation == 2) {
                    // 纹理坐标顺序反转
                    textureResult = new float[]{
                            addDistance(textureCords[6], 0.0f), addDistance(textureCords[7], 0.0f),
                            addDistance(textureCords[4], 0.0f), addDistance(textureCords[5], 0.0f),
                            addDistance(textureCords[2], 0.0f), addDistance(textureCords[3], 0.0f),
                            addDistance(textureCords[0], 0.0f), addDistance(textureCords[1], 0.0f)
                    };
                }
            }

            // These fallbacks cover the texture side for CENTER_INSIDE, the vertex side for
            // CENTER_CROP, any other scale type, and an oritation other than 1 or 2.
            if (vertexResult == null) {
                vertexResult = vertexCords;
            }
            if (textureResult == null) {
                textureResult = textureCords;
            }

            // clear() resets the position to 0 so put overwrites from the start, and position(0)
            // then rewinds for GL reads.
            mVertexBuffer.clear();
            mVertexBuffer.put(vertexResult).position(0);
            mTextureBuffer.clear();
            mTextureBuffer.put(textureResult).position(0);

        } catch (Exception e) {
            // Any exception is only printed, and callers get no signal that the buffers may not
            // have been rewritten.
            e.printStackTrace();
        }
    }

    private float addDistance(float coordinate, float distance) {
        // Maps a coordinate of 0 to distance and any other value to 1 - distance. With distance
        // 0.2, a 0 gives 0.2 and a 1 gives 0.8, which insets the sampled area from both edges.
        return coordinate == 0.0f ? distance : 1 - distance;
    }

    public void changeDeviceOrientation(int degree) {
        deviceOrientation = degree;
    }

    /**
     * 本地预览时是否镜像
     */
    public void changeMirror(boolean mirror) {
        // The flag is kept even before init(), so initFilters can apply it to a filter group
        // created later.
        this.mirror = mirror;
        if (mRealTimeFilter != null) {
            mRealTimeFilter.changeMirror(mirror);
        }
    }

    public GLImageFilterGroup getmRealTimeFilter() {
        return mRealTimeFilter;
    }

    public GLDisplayFilter getmDisplayFilter() {
        return mDisplayFilter;
    }

    public boolean isInited() {
        return inited;
    }

    /**
     * Lets callers set the flag independently of init() and release().
     */
    public void setInited(boolean inited) {
        this.inited = inited;
    }
}

/*
 * Draws USB camera frames in two stages. A USB camera filter first renders the external camera
 * texture into a framebuffer using per-instance vertex and texture-coordinate buffers, and its
 * output then goes to the base RenderManager. setRenderOritation picks one of eight
 * texture-coordinate sets from the rotation and mirror flag. adjustViewSize rewrites both buffers
 * from the display and texture sizes, either shrinking the quad (CENTER_INSIDE) or cropping
 * texture coordinates (CENTER_CROP). The size callbacks forward to the filter before the base
 * class and do nothing while the filter does not exist.
 */
package com.cydarex.clientsdk.usbCamera;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.cydarex.clientsdk.opengl.GLImageFilter;
import com.cydarex.clientsdk.opengl.GLUSBCameraFilter;
import com.cydarex.clientsdk.opengl.GlUtil;
import com.cydarex.clientsdk.opengl.RenderManager;
import com.cydarex.clientsdk.opengl.TextureRotationUtils;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.Arrays;

public class USBCameraRenderManager extends RenderManager {

    String TAG = "USBCameraRenderManager";

    /**
     * Decides in adjustViewSize whether the vertex quad shrinks or the texture coordinates are
     * cropped; any other value leaves both unchanged.
     */
    ImageView.ScaleType mScaleType = ImageView.ScaleType.CENTER_INSIDE;

    /**
     * This is a per-instance buffer, which adjustViewSize overwrites in place.
     */
    FloatBuffer mVertexArray = GlUtil.createFloatBuffer(CubeVertices);
    /**
     * Overwritten in place by adjustViewSize with the rotated or mirrored and possibly cropped
     * coordinates.
     */
    FloatBuffer mTexCoordArray = GlUtil.createFloatBuffer(TextureVertices);

    //两个三角形绘制顶点坐标
    public static final float CubeVertices[] = new float[]{
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f};

    private static final FloatBuffer FULL_RECTANGLE_BUF = GlUtil.createFloatBuffer(CubeVertices);

    //纹理坐标-默认
    public static final float TextureVertices[] = new float[]{
            0.0f, 1.0f,//0
            1.0f, 1.0f,//1
            0.0f, 0.0f,//2
            1.0f, 0.0f};//3

    //纹理坐标-顺时针旋转90度
    public static final float TextureVertices90[] = new float[]{
            1.0f, 1.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            0.0f, 0.0f};
    //纹理坐标-镜像顺时针旋转90度
    public static final float TextureVertices90JX[] = new float[]{
            0.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 1.0f,
            1.0f, 0.0f};

    //纹理坐标-顺时针旋转180度
    public static final float TextureVertices180[] = new float[]{
            1.0f, 0.0f,
            0.0f, 0.0f,
            1.0f, 1.0f,
            0.0f, 1.0f};
    //纹理坐标-镜像顺时针旋转180度
    public static final float TextureVertices180JX[] = new float[]{
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f};

    //纹理坐标-顺时针旋转270度
    public static final float TextureVertices270[] = new float[]{
            0.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 0.0f,
            1.0f, 1.0f};
    //纹理坐标-镜像顺时针旋转270度
    public static final float TextureVertices270JX[] = new float[]{
            1.0f, 0.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            0.0f, 1.0f};


    /**
     * Created in initFilters and nulled in releaseFilters; draws and size callbacks skip it while
     * it is null.
     */
    private GLUSBCameraFilter mCameraFilter;

    @Override
    public void initFilters() {
        super.initFilters();
        mCameraFilter = new GLUSBCameraFilter();


    }

    @Override
    public void setKeyingBitmap(Bitmap mBitmap) {

    }

    @Override
    public void setTextureTransformMatirx(float[] texturematrix) {

    }
    @Override
    public void setBGRADataCallback(GLImageFilter.BGRADataCallback callback){
        // The BGRA callback goes to the base class's display filter, not to the camera filter.
        getmDisplayFilter().setBgraDataCallback(callback);
    }

    @Override
    public void drawFrame(int cameraTextureId) {
        // The filter renders the camera texture with the current coordinate buffers and returns
        // the texture id the base draw uses. Without the filter, the raw id passes through
        // unchanged.
        if (mCameraFilter != null) {
            cameraTextureId = mCameraFilter.drawFrameBuffer(cameraTextureId, mVertexArray, mTexCoordArray);
        }
        super.drawFrame(cameraTextureId);
    }

    //根据传的值进行画面的旋转
    public void drawOritationFrame(int cameraTextureId,int renderOritation) {
        if (mCameraFilter != null) {
            cameraTextureId = mCameraFilter.drawFrameBuffer(cameraTextureId, mVertexArray, mTexCoordArray);
        }
        // Same first stage as drawFrame, but the base class draws with the given rotation.
        super.drawCurrentJXFrame(cameraTextureId,renderOritation);
    }

    @Override
    public void onDisplayChanged(int width, int height) {
        // While the filter is absent, neither the base class nor the coordinate buffers see the
        // new size.
        if (mCameraFilter == null) {
            return;
        }
        if (mCameraFilter != null) {
            mCameraFilter.onDisplayChanged(width, height);
        }
        super.onDisplayChanged(width, height);
        // Coordinates are recomputed after the base class has handled the new display size.
        adjustViewSize();
    }

    @Override
    public void onFilterChanged(int textureWidth, int textureHeight) {
        if (mCameraFilter == null) {
            return;
        }
        if (mCameraFilter != null) {
            // The filter learns the input size and allocates its framebuffer at that size before
            // the base class updates.
            mCameraFilter.onInputSizeChanged(textureWidth, textureHeight);
            mCameraFilter.initFramebuffer(textureWidth, textureHeight);
        }
        super.onFilterChanged(textureWidth, textureHeight);
    }

    @Override
    public void releaseFilters() {
        if (mCameraFilter != null) {
            // Nulling the filter makes later draws pass the raw camera texture to the base class.
            mCameraFilter.release();
            mCameraFilter = null;
        }
        super.releaseFilters();
    }


    @Override
    public void changeDeviceOrientation(int TYPE) {
        super.changeDeviceOrientation(TYPE);

    }

    @Override
    public void adjustViewSize() {
        if (mVertexArray == null) {
            return;
        }
        if (mTexCoordArray == null) {
            return;
        }
        Log.e("旋转角度", "相机对应旋转角度计算");
        // Starts from the set chosen by getTextureVertices for rotation and mirroring, and from
        // the full-screen quad.
        float[] textureCoords = getTextureVertices();
        float[] vertexCoords = TextureRotationUtils.CubeVertices;
        float[] newVertexCoords = null;
        float[] newTextureCoords = null;
        try {
            int displayWidth = mDisplayWidth;
            int displayHeight = mDisplayHeight;

            int textureWidth = mTextureWidth;
            int textureHeight = mTextureHeight;
            // At 90 or 270 degrees, width and height are swapped so the ratios describe the
            // rotated image.
            switch (renderOritation) {
                case 90:
                    textureWidth = mTextureHeight;
                    textureHeight = mTextureWidth;
                    break;
                case 270:
                    textureWidth = mTextureHeight;
                    textureHeight = mTextureWidth;
                    break;
            }

            // Example: display 1920x1080 and texture 1280x720 at 90 degrees gives a swapped
            // texture of 720x1280. The scale is max(2.667, 0.844) = 2.667, the output is
            // 1920x3413, ratioWidth is 1 and ratioHeight is about 3.16.
            float scale = Math.max(displayWidth / (float) textureWidth, displayHeight / (float) textureHeight);
            int outputWidth = Math.round(textureWidth * scale);
            int outputHeight = Math.round(textureHeight * scale);

            float ratioWidth = outputWidth / (float) displayWidth;
            float ratioHeight = outputHeight / (float) displayHeight;

            if (mScaleType == ImageView.ScaleType.CENTER_INSIDE) {
                // x values are divided by ratioHeight and y values by ratioWidth. In the example
                // above, x becomes about ±0.316 and y stays ±1.
                newVertexCoords = new float[]{
                        vertexCoords[0] / ratioHeight, vertexCoords[1] / ratioWidth,
                        vertexCoords[2] / ratioHeight, vertexCoords[3] / ratioWidth,
                        vertexCoords[4] / ratioHeight, vertexCoords[5] / ratioWidth,
                        vertexCoords[6] / ratioHeight, vertexCoords[7] / ratioWidth,
                };
            } else if (mScaleType == ImageView.ScaleType.CENTER_CROP) {
                // Inset per edge: with ratioHeight 3.16 this is about 0.342, and with ratioWidth 1
                // it is 0.
                float distHeight = (1 - 1 / ratioHeight) / 2;
                float distWidth = (1 - 1 / ratioWidth) / 2;
                newTextureCoords = new float[]{
                        //---
                        addDistance(textureCoords[0], distWidth), addDistance(textureCoords[1], distHeight),
                        //---
                        addDistance(textureCoords[2], distWidth), addDistance(textureCoords[3], distHeight),
                        //---
                        addDistance(textureCoords[4], distWidth), addDistance(textureCoords[5], distHeight),
                        //---
                        addDistance(textureCoords[6], distWidth), addDistance(textureCoords[7], distHeight),
                };
            }

            // Only the buffer belonging to the chosen scale type changes; the other keeps the
            // plain rotated or mirrored values.
            if (newVertexCoords != null) {
                vertexCoords = newVertexCoords;
            }

            if (newTextureCoords != null) {
                textureCoords = newTextureCoords;
            }

            Log.d(TAG, "vertexCoords:" + Arrays.toString(vertexCoords));
            Log.d(TAG, "textureCoords:" + Arrays.toString(textureCoords));

            ((Buffer) mVertexArray).clear();
            ((Buffer) mVertexArray.put(vertexCoords)).position(0);
            ((Buffer) mTexCoordArray).clear();
            ((Buffer) mTexCoordArray.put(textureCoords)).position(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any rotation other than 0, 90, 180 or 270 falls back to the unmirrored 90-degree set in both
     * branches.
     */
    public float[] getTextureVertices() {
        int rotation = renderOritation;
        if (isMirror) {
            switch (rotation) {
                case 90:
                    return TextureVertices90JX;
                case 180:
                    return TextureVertices180JX;
                case 270:
                    return TextureVertices270JX;
                case 0:
                    return TextureVertices;
            }
            return TextureVertices90;
        } else {
            switch (rotation) {
                case 90:
                    return TextureVertices90;
                case 180:
                    return TextureVertices180;
                case 270:
                    return TextureVertices270;
                case 0:
                    return TextureVertices;
            }
            return TextureVertices90;
        }

    }

    /**
     * A 0 coordinate moves in by distance, and any other value moves in from the far edge: with
     * distance 0.342, 0 becomes 0.342 and 1 becomes 0.658.
     */
    private float addDistance(float coordinate, float distance) {
        return coordinate == 0.0f ? distance : 1 - distance;
    }


    /**
     * Until setRenderOritation runs, the rotation is 0 and the image is unmirrored, which selects
     * the default TextureVertices.
     */
    int renderOritation = 0;
    boolean isMirror = false;

    public int getRenderOritation() {
        return renderOritation;
    }

    public void setRenderOritation(int renderOritation, boolean isMirror) {
        // Java's % folds 450 to 90, but -90 stays -90, which reaches getTextureVertices' fallback
        // set.
        this.renderOritation = renderOritation % 360;
        this.isMirror = isMirror;
        //转换
        adjustViewSize();
    }


}

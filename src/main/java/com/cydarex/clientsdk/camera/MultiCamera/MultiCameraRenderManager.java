/*
 * Composites the back and front camera feeds into one frame: one camera fills the large view and
 * the other a half region or an inset. The layout state, which camera is large, the mirror flag
 * and the device orientation are turned by MultiVerticesAndTexture into vertex and texture
 * coordinate arrays. These are cached as FloatBuffers and rebuilt whenever one of those inputs
 * changes. drawFrame draws both textures through a GLCameraFilter with the cached buffers and
 * hands the result to the RenderManager base. initFilters must run first, since drawing and the
 * size callbacks do nothing while the camera filter is null.
 */
package com.cydarex.clientsdk.camera.MultiCamera;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;
import android.util.Size;

import com.cydarex.clientsdk.opengl.GLCameraFilter;
import com.cydarex.clientsdk.opengl.GLImageFilter;
import com.cydarex.clientsdk.opengl.GlUtil;
import com.cydarex.clientsdk.opengl.RenderManager;

import java.nio.FloatBuffer;

public class MultiCameraRenderManager extends RenderManager {
    /**
     * Corners run bottom-left, bottom-right, top-left, top-right in normalized device coordinates,
     * so Big_Vertices covers the whole viewport.
     */
    public static final float[] Big_Vertices = new float[]{-1f,-1f,1f,-1f,-1f,1f,1f,1f};//全屏显示
    public static final float[] Left_Vertices = new float[]{-1f,-1f,0f,-1f,-1f,1f,0f,1f};//左右均分大屏幕
    public static final float[] Top_Vertices = new float[]{-1f,0f,1f,0f,-1f,1f,1f,1f};//正方形大屏幕
    public static final float[] LandBack_TextureVertices = new float[]{
            0f, 1f,
            1f, 1f,
            0f, 0f,
            1f, 0f,
    };
    public static final float[] LandFront_TextureVertices = new float[]{
            1f, 1f,
            0f, 1f,
            1f, 0f,
            0f, 0f,
    };
    public static final float[] LandFront_Mirror_TextureVertices = new float[]{
            0f, 1f,
            1f, 1f,
            0f, 0f,
            1f, 0f,
    };
    /**
     * These portrait tables equal what MultiVerticesAndTexture.getPorTexture returns with
     * proportion 1 for the back camera, the front camera and the mirrored front camera.
     */
    public static final float[] ProBack_TextureVertices = new float[]{
            1f, 1f,
            1f, 0f,
            0f, 1f,
            0f, 0f,
    };
    public static final float[] ProFront_TextureVertices = new float[]{
            0f, 1f,
            0f, 0f,
            1f, 1f,
            1f, 0f,
    };
    public static final float[] ProFront_Mirror_TextureVertices = new float[]{
            0f, 0f,
            0f, 1f,
            1f, 0f,
            1f, 1f,
    };
    private GLCameraFilter mCameraFilter;
    /**
     * Built from the inherited texture size as it stands when this field is initialized;
     * onFilterChanged later pushes new sizes in, and initFilters calls resetScreen to rebuild the
     * default screens from the size held at that moment.
     */
    MultiVerticesAndTexture multiVerticesAndTexture = new MultiVerticesAndTexture(mTextureWidth,mTextureHeight);
    /**
     * Bottom-right inset, x from 0.4 to 1 and y from -1 to -0.4; the square variants trim the top
     * edge to -0.6625 or the left edge to 0.6625.
     */
    public  float[] Move_Vertices = new float[]{0.4f,-1f,1f,-1f,0.4f,-0.4f,1f,-0.4f};
    public  float[] Move_ProSquare_Vertices = new float[]{0.4f,-1f,1f,-1f,0.4f,-0.6625f,1f,-0.6625f};
    public  float[] Move_LandSquare_Vertices = new float[]{0.6625f,-1f,1f,-1f,0.6625f,-0.4f,1f,-0.4f};
    public  float[] Right_Vertices = new float[]{0f,-1f,1f,-1f,0f,1f,1f,1f};
    public  float[] Bottom_Vertices = new float[]{-1f,-1f,1f,-1f,-1f,0f,1f,0f};

    @Override
    public void initFilters() {
        super.initFilters();
        mCameraFilter = new GLCameraFilter();
        multiVerticesAndTexture.resetScreen();
        // Every init goes back to the oblong inset with the back camera large. The buffers are
        // rebuilt here to match.
        cameraState = MultiCameraState.SMALLSCREENOBLONGSTATE;
        cameraShow = MultiCameraShow.MultiCameraShowBack;
        changeDrawArray();
    }
    @Override
    public void setKeyingBitmap(Bitmap bitmap)
    {
    }
    @Override
    public void setBGRADataCallback(GLImageFilter.BGRADataCallback bgraDataCallback) {
        getmDisplayFilter().setBgraDataCallback(bgraDataCallback);
    }
    /**
     * textures must hold the back camera at index 0 and the front camera at index 1. The large
     * camera is drawn first and the inset second, and only the texture id returned by the second
     * call goes to super.drawFrame; after release, 0 is passed on.
     */
    @Override
    public void drawFrame(int[] textures) {

        if (textures == null) {
            return;
        }
        int textureId = 0;
        int backCamera = textures[0];
        int frontCamera = textures[1];
        if (mCameraFilter!=null) {
            if (cameraShow == MultiCameraShow.MultiCameraShowBack){
                mCameraFilter.drawFrameBuffer(backCamera, mBackVertexArray, mBackTexCoordArray);
                textureId =  mCameraFilter.drawFrameBuffer(frontCamera, mFrontVertexArray, mFrontTexCoordArray);
            }else {
                mCameraFilter.drawFrameBuffer(frontCamera, mFrontVertexArray, mFrontTexCoordArray);
                textureId =  mCameraFilter.drawFrameBuffer(backCamera, mBackVertexArray, mBackTexCoordArray);
            }

        }

        super.drawFrame(textureId);
    }
    private MultiCameraState cameraState = MultiCameraState.SMALLSCREENOBLONGSTATE;
    private MultiCameraShow cameraShow = MultiCameraShow.MultiCameraShowBack;
    public void changeMultiCameraState(MultiCameraState cameraState){
        this.cameraState = cameraState;
        changeDrawArray();
    }
    public void changeCameraShow(MultiCameraShow cameraShow){
        this.cameraShow = cameraShow;
        changeDrawArray();
    }
    /**
     * Only the vertex arrays are rebuilt, because texture coordinates do not depend on the screen
     * size or the inset rectangle.
     */
    public  void changeScreenSize(Rect smallScreenRect,Size bigScreenSize){
        multiVerticesAndTexture.setBigScreenSize(bigScreenSize);
        multiVerticesAndTexture.setSmallScreenRect(smallScreenRect);
        resetVertex();

    }

    /**
     * Super runs first, so changeDrawArray reads deviceOrientation after the parent has handled
     * the new angle.
     */
    @Override
    public void changeDeviceOrientation(int angle){
        super.changeDeviceOrientation(angle);
        changeDrawArray();
    }
    /**
     * Every state setter ends here, so both texture and vertex buffers follow the latest layout,
     * large camera, mirror and orientation.
     */
    private void changeDrawArray(){
        resetTexture();
        resetVertex();


    }
    /**
     * Initial portrait buffers used until the first rebuild; the fields are replaced rather than
     * written into, so drawFrame picks up new arrays on its next call.
     */
    FloatBuffer mBackTexCoordArray = GlUtil.createFloatBuffer(ProBack_TextureVertices);
    FloatBuffer mFrontTexCoordArray = GlUtil.createFloatBuffer(ProFront_TextureVertices);
    FloatBuffer mBackVertexArray = GlUtil.createFloatBuffer(Big_Vertices);
    FloatBuffer mFrontVertexArray = GlUtil.createFloatBuffer(Move_Vertices);

    /**
     * 改变纹理坐标
     */
    private void resetTexture(){
        // Back and front coordinates are computed separately; the loops below only build a log
        // string of the values.
        float[] backTexture = multiVerticesAndTexture.getTexture(false,mirror,cameraState,cameraShow,deviceOrientation);
        float[] frontTexture = multiVerticesAndTexture.getTexture(true,mirror,cameraState,cameraShow,deviceOrientation);
        String backStr = "";
        for (float texture:backTexture
        ) {
            backStr += "，"+texture;
        }
        Log.d("multi","mirror:"+mirror+"backTexture:"+backStr);
        String frontStr = "";
        for (float texture:frontTexture
        ) {
            frontStr += "，"+texture;
        }
        Log.d("multi","frontTexture:"+frontStr);
        mBackTexCoordArray = GlUtil.createFloatBuffer(backTexture);
        mFrontTexCoordArray = GlUtil.createFloatBuffer(frontTexture);

    }

    /**
     * 改变顶点坐标
     */
    private void resetVertex(){
        // Vertices do not depend on mirror; the mirror value appears only in the log line.
        float[] backVertex = multiVerticesAndTexture.getVertex(false,cameraState,cameraShow,deviceOrientation);
        float[] frontVertex = multiVerticesAndTexture.getVertex(true,cameraState,cameraShow,deviceOrientation);
        String backStr = "";
        for (float texture:backVertex
        ) {
            backStr += "，"+texture;
        }
        Log.d("multi","mirror:"+mirror+"backVertex:"+backStr);
        String frontStr = "";
        for (float texture:frontVertex
        ) {
            frontStr += "，"+texture;
        }
        Log.d("multi","frontVertex:"+frontStr);
        mBackVertexArray = GlUtil.createFloatBuffer(backVertex);
        mFrontVertexArray = GlUtil.createFloatBuffer(frontVertex);

    }

    @Override
    public void setTextureTransformMatirx(float[] cameraEncodeMatrix) {
        if (mCameraFilter != null) {
            mCameraFilter.setTextureTransformMatirx(cameraEncodeMatrix);
        }
    }

    @Override
    public void onDisplayChanged(int width, int height) {
        // Before initFilters or after releaseFilters the call is dropped entirely, including the
        // base class handling.
        if (mCameraFilter == null) {
            return;
        }
        if (mCameraFilter != null) {
            mCameraFilter.onDisplayChanged(width, height);
        }

        super.onDisplayChanged(width, height);
    }

    @Override
    public void changeMirror(boolean mirror){
        // Mirror only affects the front camera's texture coordinates, but both arrays are rebuilt.
        this.mirror = mirror;
        changeDrawArray();
    }
    @Override
    public void onFilterChanged(int width, int height) {
        if (mCameraFilter == null) {
            return;
        }
        if (mCameraFilter != null) {
            mCameraFilter.onInputSizeChanged(width, height);
            mCameraFilter.initFramebuffer(width, height);
        }
        // The size is stored without rebuilding any arrays; it takes effect at the next rebuild,
        // both for resetScreen and for the square crop ratio in getTexture.
        multiVerticesAndTexture.setWidth(width);
        multiVerticesAndTexture.setHeight(height);
        super.onFilterChanged(width, height);
    }

    @Override
    public void releaseFilters() {
        if (mCameraFilter != null) {
            mCameraFilter.release();
            // With the filter nulled, drawFrame skips drawing and the size callbacks return early
            // until initFilters runs again.
            mCameraFilter = null;
        }
        super.releaseFilters();
    }
}

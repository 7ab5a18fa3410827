/*
 * GL surface view that hands drawing to a multi-camera render manager and forwards layout changes
 * to it. createRenderManager supplies a MultiCameraRenderManager, and the change methods cast the
 * inherited manager to that type. Each change is stored in a field first; when no manager exists
 * yet, it is only logged. onSurfaceDraw passes the inherited texture ids to the manager once they
 * are set.
 */
package com.cydarex.clientsdk.dual;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;

import com.cydarex.clientsdk.camera.MultiCamera.MultiCameraRenderManager;
import com.cydarex.clientsdk.camera.MultiCamera.MultiCameraShow;
import com.cydarex.clientsdk.camera.MultiCamera.MultiCameraState;
import com.cydarex.clientsdk.opengl.QKGLSurfaceBase;
import com.cydarex.clientsdk.opengl.RenderManager;

public class DualGLSurfaceView extends QKGLSurfaceBase {

    private static final String TAG = "DualGLSurfaceView";

    private MultiCameraState cameraState = MultiCameraState.SMALLSCREENOBLONGSTATE;
    private MultiCameraShow cameraShow = MultiCameraShow.MultiCameraShowBack;

    private Rect smallScreenRect = null;
    private Size bigScreenSize = null;
    Bitmap alphaBitmap = null;


    public DualGLSurfaceView(Context context) {
        super(context);
    }

    public DualGLSurfaceView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public void onSurfaceCreated() {

    }

    @Override
    public void onSurfaceDraw() {
        // Frames are skipped until the base class holds texture ids.
        if (mTextureIds != null) {
            manager.drawFrame(mTextureIds);
        }
    }

    @Override
    public RenderManager createRenderManager() {

        // The casts in the change methods rely on this returning a MultiCameraRenderManager.
        return new MultiCameraRenderManager();
    }

    public void changeCameraState(MultiCameraState state) {

        cameraState = state;
        if (manager == null) {

            Log.e(TAG, "Manager还没有初始化");
        } else {

            ((MultiCameraRenderManager)manager).changeMultiCameraState(state);
        }
    }

    public void changeCameraShow(MultiCameraShow show) {

        cameraShow = show;
        if (manager == null) {

            Log.e(TAG, "Manager还没有初始化");
        } else {

            ((MultiCameraRenderManager)manager).changeCameraShow(show);
        }
    }

    /**
     * Passes both values straight through; neither the small rectangle nor the big size is checked
     * here.
     */
    public void changeScreenSize(Rect SmallScreenRect, Size bigScreenSize) {

        this.smallScreenRect = SmallScreenRect;
        this.bigScreenSize = bigScreenSize;
        if (manager == null) {

            Log.e(TAG, "Manager还没有初始化");
        } else {

            ((MultiCameraRenderManager)manager).changeScreenSize(SmallScreenRect, bigScreenSize);
        }
    }

    public void onRelease() {
        super.release();
    }
}

/*
 * Shows camera or still-image frames through a SingleCameraRenderManager, reading from an external
 * OES texture wrapped in a SurfaceTexture that is created when the view is built. Each
 * onSurfaceDraw latches the newest SurfaceTexture image under textureLock, applies any pending
 * logo, uploads any pending Task.picBitmap, draws either the keying bitmap or mTextureIds, then
 * reports the manager's current texture to the callback. release nulls the SurfaceTexture under
 * the same lock, so a draw never latches a released one. Mirror, camera id and background are kept
 * in fields, so they can be set before the manager exists; they are applied when it is created.
 */
package com.cydarex.clientsdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;

import com.cydarex.clientsdk.camera.SingleCamera.SingleCameraRenderManager;
import com.cydarex.clientsdk.opengl.GlUtil;
import com.cydarex.clientsdk.opengl.QKGLSurfaceBase;
import com.cydarex.clientsdk.opengl.RenderManager;
import com.cydarex.clientsdk.seu.magicfilter.utils.LogoUtil;
import com.cydarex.clientsdk.seu.magicfilter.utils.OpenGLUtils;
import com.cydarex.clientsdk.utils.Task;

public class QKGLSurfaceView extends QKGLSurfaceBase{

    private SurfaceTexture surfaceTexture;
    private final Object textureLock = new Object();
    /**
     * Stays -1 until init() allocates the OES texture; the SurfaceTexture is bound to this id.
     */
    private int mOESTextureId = -1;
    private Textrure2dCallback textrure2dCallback;
    private int mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;

    /**
     * While true, onRequestRender drops render requests and each draw shows textureBitmap instead
     * of the live textures.
     */
    boolean displayTextureBitmap = false;
    Bitmap textureBitmap = null;
    /**
     * Holds the background already cropped by clipBitmap, so onSurfaceCreated can hand it to a
     * render manager created later.
     */
    Bitmap backGroundBipmap = null;

    public QKGLSurfaceView(Context context, AttributeSet attrs) {
        super(context.getApplicationContext(), attrs);
        init();
    }

    public QKGLSurfaceView(Context context) {
        this(context.getApplicationContext(), null);
        init();
    }

    private void init() {
        mOESTextureId = OpenGLUtils.getExternalOESTextureID();
        surfaceTexture = new SurfaceTexture(mOESTextureId);
    }

    @Override
    public RenderManager createRenderManager() {
        // The camera id is copied in here because setCameraId only reaches a manager that already
        // exists.
        SingleCameraRenderManager renderManager = new SingleCameraRenderManager();
        renderManager.setCameraId(mCameraId);
        return renderManager;
    }

    @Override
    public void onRequestRender() {
        if(!displayTextureBitmap)
            super.requestRender();
    }

    /**
     * 初始化 OpenGL 环境后被调用
     */
    public void onSurfaceCreated() {
        // Re-applies the mirror flag and the stored background to the new manager, because setters
        // called before the surface existed had no manager to reach.
        if(manager != null) {
            manager.changeMirror(mirror);
            if(backGroundBipmap != null)
                manager.setBackground(backGroundBipmap);
        }

    }

    /**
     * 绘制每一帧图像
     */
    public void onSurfaceDraw() {
        // Shares textureLock with release() so updateTexImage never runs on a SurfaceTexture that
        // is being released; after release the null check skips latching.
        synchronized (textureLock) {
            if(surfaceTexture != null) {
                surfaceTexture.updateTexImage();
            }
        }

        // The flag is cleared after the hand-off, so each new logo reaches the manager once.
        if(LogoUtil.getInstance().isHasNewLogo()) {
            manager.setLogo(LogoUtil.getInstance().getBitmap());
            LogoUtil.getInstance().setHasNewLogo(false);
        }

        // A pending picture is uploaded inside the draw callback, then recycled and cleared, so
        // each bitmap is uploaded once and its pixel memory freed.
        if (Task.picBitmap != null) {

            Task.inputTextureIndex = GlUtil.createTexture(Task.picBitmap);

            if (!Task.picBitmap.isRecycled()) {
                Task.picBitmap.recycle();
            }

            Task.picBitmap = null;
        }

        // The cast relies on createRenderManager building a SingleCameraRenderManager; if
        // textureBitmap is null, the live textures are drawn even in bitmap mode.
        if(displayTextureBitmap && textureBitmap != null)
            ((SingleCameraRenderManager)manager).drawFrameBitmap(textureBitmap);
        else
         manager.drawFrame(mTextureIds);

        if(textrure2dCallback != null)
            textrure2dCallback.onTexture2DDrawed(manager.getCurrentTexture());

    }

    @Override
    public void release()
    {
        synchronized (textureLock) {
            if(surfaceTexture != null) {
                surfaceTexture.release();
                surfaceTexture = null;
            }
        }
        backGroundBipmap = null;
        textureBitmap = null;
        super.release();
    }

    @Override
    public void setMirror(boolean mirror) {
        this.mirror = mirror;
        if(manager != null) {
            manager.changeMirror(mirror);
        }
    }

    public void setCameraId(int cameraId){

        this.mCameraId = cameraId;
        if(manager != null) {

            ((SingleCameraRenderManager)manager).setCameraId(cameraId);
        }
    }

    /**
     * setDisplayTextureBitmap(true) runs first, so the check below always passes and every call
     * asks for a redraw.
     */
    public void setKeyingBitmap(Bitmap bm){
        this.textureBitmap = bm;
        setDisplayTextureBitmap(true);
        if(displayTextureBitmap)
            requestRender();
    }
    
    public void setDisplayTextureBitmap(boolean displayTextureBitmap) {
        this.displayTextureBitmap = displayTextureBitmap;
    }

    public void setBackgroundBitmap(Bitmap bm){
        // Crops the background to the input aspect ratio; when getInputWidth() is zero or less, or
        // bm is null, clipBitmap returns null and the manager is left unchanged.
        backGroundBipmap = clipBitmap(bm, getInputWidth(),getInputHeight(), 0);
        if(manager != null && backGroundBipmap != null) {
            manager.setBackground(backGroundBipmap);
        }
    }

    public void settextrure2dCallback(Textrure2dCallback textrure2dCallback){
        this.textrure2dCallback = textrure2dCallback;
    }

    public interface Textrure2dCallback{
        void onTexture2DDrawed(int textureID);
    }

    /**
     * Centre-crops bitmap to the width:height aspect ratio and masks it to a rectangle, or to a
     * rounded rectangle when radius > 0. It returns null for a null bitmap or a width of zero or
     * less.
     */
    public Bitmap clipBitmap(Bitmap bitmap, int width, int height, int radius) {
        if(bitmap == null || width <= 0) {
            Log.e("bitmap", (bitmap == null) + (bitmap != null ? "bitmap.Width     " + bitmap.getWidth() + "bitmap.Height     " + bitmap.getHeight() : ""));
            return null;
        }
        Log.e("bitmap", "bitmap.Width     " + bitmap.getWidth() + "bitmap.Height     " + bitmap.getHeight() + "width   " + width + "height     " + height);

        // Compares the aspect ratios by cross-multiplying, which avoids division. On an exact
        // match the input itself is returned without scaling, so 3840x2160 for 1920x1080 comes
        // back at 3840x2160.
        if(bitmap.getWidth() * height == bitmap.getHeight() * width) {
            Log.e("bitmap", "true");
            return bitmap;
        }

        // ARGB_8888 keeps an alpha channel, so pixels outside the mask, such as rounded corners,
        // stay transparent.
        Bitmap clippedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(clippedBitmap);

        canvas.drawARGB(0, 0, 0, 0);

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);


        if(radius <= 0) {
            canvas.drawRect(new Rect(0,0, width, height), paint);
        }
        else {
            canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        }

        // SRC_IN keeps the bitmap only where the white mask was drawn, which is what trims the
        // rounded corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        Rect srcRect = new Rect();

        // With a source wider than the target, the full height is kept and the width is trimmed
        // equally from both sides. For a 1920x1080 source and a 1080x1080 target, w is 1080 and
        // srcRect runs from x = 420 to x = 1500.
        if(bitmap.getWidth() * height >= bitmap.getHeight() * width) {
            int w = bitmap.getHeight() * width / height;
            srcRect.set((bitmap.getWidth() - w)/ 2, 0, (bitmap.getWidth() + w) / 2,  bitmap.getHeight());
        }
        else {
            // With a source taller than the target, the full width is kept and the height is
            // centred. For 1080x1920 into 1080x1080, h is 1080 and srcRect runs from y = 420 to y
            // = 1500.
            int h = bitmap.getWidth() * height / width;
            srcRect.set(0, (bitmap.getHeight() - h) / 2, bitmap.getWidth(), (bitmap.getHeight() + h) / 2);
        }

        canvas.drawBitmap(bitmap, srcRect, new Rect(0,0, width, height), paint);
        Log.e("bitmap", "output.Width     " + clippedBitmap.getWidth() + "output.Height     " + clippedBitmap.getHeight() + "width   " + width + "height     " + height);
        return clippedBitmap;
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public int getmOESTextureId() {
        return mOESTextureId;
    }

}

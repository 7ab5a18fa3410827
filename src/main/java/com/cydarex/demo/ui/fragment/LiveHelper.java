/*
 * A lazily made singleton keeps the four sizes from init until clear. drawLogoBitmap reads them on
 * each call and builds a new frame-sized bitmap for LogoUtil. The sizes are plain fields, so init
 * must run before a layer is drawn if the layer is to be placed correctly.
 */
package com.cydarex.demo.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.cydarex.clientsdk.seu.magicfilter.utils.LogoUtil;

/**
 * Carries the published text and picture overlays into the stream. LiveActivity snapshots its CG
 * layer, which covers the window; this draws it onto a bitmap of the video frame and hands that to
 * LogoUtil, whose new bitmap the GL view blends into the preview and the encoded picture.
 */
public class LiveHelper {

    private static LiveHelper instance;

    private int videoWidth;
    private int videoHeight;
    private int viewWidth;
    private int viewHeight;

    public static synchronized LiveHelper getInstance() {
        if (instance == null) {
            instance = new LiveHelper();
        }
        return instance;
    }

    /**
     * The video frame size and the size of the preview view, which fills the window and is
     * centred in it, overflowing it on one axis.
     */
    public void init(int videoWidth, int videoHeight, int viewWidth, int viewHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    /**
     * Forgets the sizes and the overlay of the previous live room.
     */
    public void clear() {
        init(0, 0, 0, 0);
        clearBmpLogo();
    }

    /**
     * LogoUtil keeps its old bitmap when given null, so the overlay is cleared with a transparent
     * one.
     */
    public void clearBmpLogo() {
        // A new ARGB_8888 bitmap starts fully transparent, so blending it shows nothing.
        LogoUtil.getInstance().setBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
    }

    /**
     * layer is the window-sized CG layer as shown. The window shows the middle of the preview
     * view, so the layer lands in the frame at half the view's overflow, scaled view to video.
     * Before init the layer is passed on as it is.
     */
    public void drawLogoBitmap(Bitmap layer) {
        if (videoWidth == 0 || viewWidth == 0 || viewHeight == 0) {
            LogoUtil.getInstance().setBitmap(layer);
            return;
        }
        // Example: a view of 1200x800, a layer of 1080x800 and a video of 1280x720 give scales of
        // 1.0667 and 0.9, left (1200 - 1080) / 2 * 1.0667 = 64, top 0, and dst from 64,0 to
        // 1216,720.
        float scaleX = (float) videoWidth / viewWidth;
        float scaleY = (float) videoHeight / viewHeight;
        float left = (viewWidth - layer.getWidth()) / 2f * scaleX;
        float top = (viewHeight - layer.getHeight()) / 2f * scaleY;
        RectF dst = new RectF(left, top, left + layer.getWidth() * scaleX, top + layer.getHeight() * scaleY);
        Bitmap logo = Bitmap.createBitmap(videoWidth, videoHeight, Bitmap.Config.ARGB_8888);
        // FILTER_BITMAP_FLAG smooths the layer while it is scaled; a new bitmap on each call
        // leaves the one LogoUtil holds untouched.
        new Canvas(logo).drawBitmap(layer, null, dst, new Paint(Paint.FILTER_BITMAP_FLAG));
        LogoUtil.getInstance().setBitmap(logo);
    }
}

/*
 * Turns a tap position on the preview into a square camera2 metering rectangle. onPreviewChanged
 * must run first, since it stores the preview bounds and builds the CoordinateTransformer that
 * maps view coordinates into camera space. clearAll drops both, and getFocusArea then fails until
 * the preview is set again. The tap point is kept in fields that calcTapAreaForCamera2 reads.
 */
package com.cydarex.clientsdk.manager;

import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.MeteringRectangle;

import com.cydarex.clientsdk.utils.CoordinateTransformer;

public class FocusOverlayManager{

    private static final String TAG = Config.getTag(FocusOverlayManager.class);

    private  Rect mFocusRect = new Rect();


    private Rect mPreviewRect;
    private CoordinateTransformer mTransformer;

    private float currentX;
    private float currentY;

    private final static int MSG_HIDE_FOCUS = 16;
    private final static int HIDE_FOCUS_DELAY = 4000;

    /**
     * 预览分辨率发什么改变的时候
     * @param width, 预览分辨率宽，具体见
     *  {@link android.util.Size#getWidth()}.
     * @param height 预览分辨率高
     * @param characteristics 摄像头特性
     * */
    public void onPreviewChanged(int width, int height, CameraCharacteristics characteristics) {
        // The transformer is rebuilt only when the size differs from the stored bounds.
        if(mPreviewRect == null || mPreviewRect.right != width
                || mPreviewRect.bottom != height) {
            mPreviewRect = new Rect(0, 0, width, height);
            mTransformer = new CoordinateTransformer(characteristics,rectToRectF(mPreviewRect));
        }
    }

    /**
     * 开始对焦
     * @param x
     *        对焦处的X坐标，具体可见：{@link android.view.MotionEvent#getX()}
     * @param y 对焦处的Y坐标，具体可见： {@link android.view.MotionEvent#getY()}
     */
    public void startFocus(float x, float y) {

        currentX = x;
        currentY = y;

    }

    /**
     * 获取当前对焦的范围
     *
     * @return 对焦区域的范围
     */
    public   MeteringRectangle getFocusArea(float x,float y,boolean enlarge) {

        // The square's side is a fraction of the preview width: enlarge picks width/5 and
        // otherwise width/4, so a 1080-wide preview gives 216 or 270. The weight is 1000.
        currentX=x;
        currentY=y;

        if (enlarge)
            return calcTapAreaForCamera2(mPreviewRect.width() / 5,1000);
        else
            return calcTapAreaForCamera2(mPreviewRect.width() / 4,1000);
    }

    private MeteringRectangle calcTapAreaForCamera2(int areaSize,int weight) {

        // Clamping keeps the square inside the preview. A tap at x=10 with side 270 gives -125,
        // which is pulled up to 0; the upper bound is the right edge minus the side.
        int left = clamp((int) currentX - areaSize/2, mPreviewRect.left, mPreviewRect.right -areaSize);
        int top = clamp((int) currentY - areaSize/2, mPreviewRect.top, mPreviewRect.bottom -areaSize);
        RectF rectF = new RectF(left,top,left+areaSize,top+areaSize);

        // The mapped rectangle is rounded into the shared mFocusRect before being wrapped.
        toFocusRect(mTransformer.toCameraSpace(rectF));
        return new MeteringRectangle(mFocusRect,weight);
    }

    private int clamp(int x,int min,int max) {

        if(x > max) return max;
        if(x < min) return min;

        return x;
    }

    private RectF rectToRectF(Rect r) {
        return new RectF(r);
    }

    private void toFocusRect(final RectF rectF) {
        mFocusRect.left = Math.round(rectF.left);
        mFocusRect.top = Math.round(rectF.top);
        mFocusRect.right = Math.round(rectF.right);
        mFocusRect.bottom = Math.round(rectF.bottom);
    }

    /**
     * 清除资源，可以在界面销毁的时候调用
     * */
    public void clearAll(){
        mPreviewRect = null;
        mTransformer = null;
    }
}

/*
 * A movable overlay view that draws a bitmap through a Matrix and paints a set of TextViews into
 * that bitmap. It also draws a border with corner icons for scaling, editing and deleting, or a
 * single cancel icon while it is locked by stopMove. setBackgroundBitmap must run first: it builds
 * mMatrix, the corner arrays and the content rect, and until then onDraw returns at once.
 * onTouchEvent picks one mode flag on ACTION_DOWN and applies postScale or postTranslate to
 * mMatrix on ACTION_MOVE. Each draw maps the original corners through mMatrix again, so the handle
 * hit tests use positions from the latest frame.
 */
package com.cydarex.demo.ui.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;

import com.cydarex.demo.R;
import com.cydarex.demo.bean.CgData;
import com.cydarex.demo.bean.CgStyleParms;
import com.cydarex.demo.eventbus.EventHelper;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.droidparts.util.L;

public class StickerTextView extends View {
    private String TAG = "CGPictureEditAbleView";
    public CgData cgData;
    //构造相关
    private Paint mPaint;//贴纸画笔
    private Paint mBorderPaint;//边框画笔
    private Bitmap mBitmap;
    private PaintFlagsDrawFilter mDrawFilter;//去掉画布锯齿
    //控制器
    private Bitmap mControllerBitmap;//控制器图片
    private float mControllerWidth;//控制器宽度
    private float mControllerHeight;//控制器高度
    //编辑
    private Bitmap mEditBitmap;//编辑图片
    private float mCopyWidth; //编辑图片宽度
    private float mCopyHeight;//编辑图片高度
    private boolean mInMove;//是否进入移动状态
    //删除
    private Bitmap mDeleteBitmap;//删除图片
    private float mDeleteWidth;//删除图片宽度
    private float mDeleteHeight;//删除图片高度
    private boolean mInDelete;//是否进入删除状态
    private boolean mInController;//是否进入缩放状态
    private boolean mRotate;
    //撤销
    private Bitmap mCancelBitmap;
    private boolean mInCancel;
    //校对图片
    private float mCGHookBitmapWidth;//校对图片宽度
    private float mCGHookBitmapHeight;//校对图片高度
    //原始数据
    private Bitmap mOriginBitmap;//显示原图
    private RectF mOriginContentRect;//原始内容区域
    private RectF mContentRect;//实时内容区域
    //显示数据
    private float[] mOriginPoints;//原始边框0，1左上  2,3 右上  4,5右下  6,7左下 8,9中心
    /**
     * Rewritten in every onDraw from mOriginPoints through mMatrix, and read by the hit tests in
     * onTouchEvent.
     */
    private float[] mPoints;//实时边框点
    private boolean mDrawController = true;//是否需要绘制边框线
    //显示区域
    private RectF mViewRect;
    //移动相关
    private float mLastPointX, mLastPointY;
    //旋转相关
    private Matrix mMatrix;
    private PointF mid = new PointF();
    private float degree;
    //监听器
    private OnStickerTextTouchListener mOnStickerTouchListener;

    private static final String CANCEL_PUBLISH_PUB_STICKER = "CANCEL_PUBLISH_PUB_STICKER";

    public final static int TYPE_STICKERTEXTVIEW = 3;
    /**
     * Tap counter used by isDouble; each locked tap schedules a reset to 0 after 300 ms.
     */
    int count = 0;
    private Handler handler;
    private WindowManager wm;
    private DisplayMetrics dm;

    private boolean isInMovingState;//是否在移动贴纸状态
    public static final float MIN_SCALE_SIZE = 0.3f;//最小缩放比
    public static final float MAX_SCALE_SIZE = 4.0f;//最大缩放比

    /**
     * Product of all accepted scale steps, kept between MIN_SCALE_SIZE and MAX_SCALE_SIZE by the
     * ACTION_MOVE scale branch.
     */
    private float mStickerScaleSize = 1.0f;

    private boolean isMove;//是否发生了移动

    public final static String HIDE_ALPHA_SETTING = "STICKER_TEXT_VIEW_HIDE_ALPHA_SETTING";//隐藏透明度调节
    public final static String SHOW_ALPHA_SETTING = "STICKER_TEXT_VIEW_SHOW_ALPHA_SETTING";//显示透明度调节

    /**
     * Keys come from ++imageCount, so they start at 1 and stay unique. Insertion order is the
     * order that setText and getCgData use to pair entries with list positions.
     */
    private LinkedHashMap<Integer, TextViewItem> bank = new LinkedHashMap<>();//存放text的集合
    private int cgSureState = 0;
    private int cgDeleteState = 0;

    private boolean stopMoveFlag = false;//false表示可以被操作,true不可被操作


    public void setCgData(CgData cgData) {
        this.cgData = cgData;
    }

    public StickerTextView(Context context) {
        this(context, null);
    }

    public StickerTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public StickerTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
        setTag(TYPE_STICKERTEXTVIEW);

    }

    private void init() {
        handler = new Handler();
        mPaint = new Paint();
        // With 0 as the clear mask, this filter only adds anti-aliasing and bitmap filtering to
        // any canvas it is set on.
        mDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2);
        mPaint.setColor(Color.WHITE);


        dm = getResources().getDisplayMetrics();
        // Copies mPaint's stroke width, style and anti-alias settings, then changes only the
        // colour, so the border and icons share those settings.
        mBorderPaint = new Paint(mPaint);
        mBorderPaint.setColor(getResources().getColor(R.color.cg_back_line));//边框背景颜色


        mControllerBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.cg_icon_scale);//缩放
        mControllerWidth = mControllerBitmap.getWidth();
        mControllerHeight = mControllerBitmap.getHeight();

        mEditBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.cg_icon_edit);//修改文字
        mCopyWidth = mEditBitmap.getWidth();
        mCopyHeight = mEditBitmap.getHeight();

        mDeleteBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.cg_icon_close);//删除
        mDeleteWidth = mDeleteBitmap.getWidth();
        mDeleteHeight = mDeleteBitmap.getHeight();

        mCancelBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.cg_blue_cancel);//撤销
        mCGHookBitmapWidth = mEditBitmap.getWidth();
        mCGHookBitmapHeight = mEditBitmap.getHeight();


    }

    /*
     *  设置仅贴纸的透明度
     */
    public void setContentAplha(float alpha) {
        // Maps a 0..1 fraction to Paint alpha: 0.5 becomes (int) 127.5 = 127. Only mPaint changes,
        // so the border and icons stay opaque.
        mPaint.setAlpha((int) (alpha * 255));
        invalidate();
    }

    public int getContentAplha() {
        // Converts alpha back to a percent with truncation: 127 * 100 / 255f = 49.8, so 49 is
        // returned. Setting 0.5 therefore reads back as 49, not 50.
        return (int) (mPaint.getAlpha() * 100 / 255f);
    }


    /**
     * Enters the locked state: the corner icons are replaced by the cancel icon, and the border is
     * shown and then hidden by the timer.
     */
    public void stopMove() {
        this.stopMoveFlag = true;
        hiddenBorderTimer();
        //此时不需要更新图片
        invalidate();

    }

    public void recoverMove() {
        setShowDrawController(true);
        // Drops any hide runnables queued by hiddenBorderTimer, so the border that was just shown
        // stays visible.
        handler.removeCallbacksAndMessages(null);
        stopMoveFlag = false;
        //此时不需要更新图片
        invalidate();

    }


    /**
     * 控制绘制边框
     */

    public void setShowDrawController(boolean show) {
        this.mDrawController = show;
        invalidate();
    }


    /**
     * 显示边框，3秒后隐藏
     */
    private void hiddenBorderTimer() {
        setShowDrawController(true);
        // Earlier runnables are not removed here, so after several calls the border hides 3 s
        // after the earliest pending call.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setShowDrawController(false);
            }
        }, 3000);
    }


    /**
     * 检查双击事件
     */
    private boolean isDouble() {
        // Returns true only for the second tap before the 300 ms reset. A third tap in the same
        // window returns false.
        count++;
        if (count == 1) {
            return false;
        } else if (count == 2) {
            return true;
        }
        return false;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null||mMatrix==null) {
            return;
        }
        // Recomputes the on-screen corners and content bounds for this frame from the current
        // matrix.
        mMatrix.mapPoints(mPoints, mOriginPoints);
        mMatrix.mapRect(mContentRect, mOriginContentRect);
        canvas.setDrawFilter(mDrawFilter);
        // mBitmap is drawn before the loop below paints text into it, so text written in this pass
        // appears on the following draw.
        canvas.drawBitmap(mBitmap, mMatrix, mPaint);

        for (Integer key : bank.keySet()) {
            TextViewItem textViewItem = bank.get(key);
            // Each item is painted into bitmap pixels, offset by its original rect. The text
            // therefore follows every scale and move of mMatrix without separate transforms.
            Canvas canvas2 = new Canvas();
            canvas2.setBitmap(mBitmap);
            canvas2.setDrawFilter(mDrawFilter);
            canvas2.translate(textViewItem.getmOriginTextRect().left, textViewItem.getmOriginTextRect().top);
            textViewItem.getTextView().draw(canvas2);

        }



        // Traces the closed outline top-left, top-right, bottom-right, bottom-left, using the
        // mapped corners from this frame.
        if (mDrawController) {
            canvas.drawLine(mPoints[0], mPoints[1], mPoints[2], mPoints[3], mBorderPaint);
            canvas.drawLine(mPoints[2], mPoints[3], mPoints[4], mPoints[5], mBorderPaint);
            canvas.drawLine(mPoints[4], mPoints[5], mPoints[6], mPoints[7], mBorderPaint);
            canvas.drawLine(mPoints[6], mPoints[7], mPoints[0], mPoints[1], mBorderPaint);

            // Unlocked: scale icon at the bottom-right corner, edit icon at the top-left, delete
            // icon at the bottom-left. Locked: the cancel icon takes the delete slot and uses the
            // delete icon's size.
            if (!stopMoveFlag) {
                canvas.drawBitmap(mControllerBitmap, mPoints[4] - mControllerWidth / 2, mPoints[5] - mControllerHeight / 2,
                        mBorderPaint);//缩放
                canvas.drawBitmap(mEditBitmap, mPoints[0] - mCopyWidth / 2, mPoints[1] - mCopyHeight / 2,
                        mBorderPaint);//编辑
                canvas.drawBitmap(mDeleteBitmap, mPoints[6] - mDeleteWidth / 2, mPoints[7] - mDeleteHeight / 2,
                        mBorderPaint);//删除

            } else {
                canvas.drawBitmap(mCancelBitmap, mPoints[6] - mDeleteWidth / 2, mPoints[7] - mDeleteHeight / 2,
                        mBorderPaint);//撤销

            }

        }


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Built lazily from the measured size on the first touch.
        if (mViewRect == null) {
            mViewRect = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        }
        // Only single-pointer events are handled; events with more pointers still return true but
        // change nothing.
        if (event.getPointerCount() == 1) {
            float x = event.getX();
            float y = event.getY();

            switch (MotionEventCompat.getActionMasked(event)) {
                case MotionEvent.ACTION_DOWN: {
                    //隐藏透明度调节的UI
                    EventHelper.sendMessage(HIDE_ALPHA_SETTING, this);
                    if (!stopMoveFlag)
                        this.bringToFront();
                    mLastPointY = y;
                    mLastPointX = x;

                    // The icons sit on the corners of the content rect, so they are tested before
                    // it; a touch on an icon never starts a move.
                    if (isInController(x, y) && !stopMoveFlag) {
                        mInController = true;
                        // Fixes the scaling pivot once per gesture, so every ACTION_MOVE step
                        // scales about the same point.
                        midPointToStartPoint(x, y);
                    } else if (isInDelete(x, y) && !stopMoveFlag) {
                        mInDelete = true;
                    } else if (isInCancel(x, y) && stopMoveFlag && mDrawController) {
                        mInCancel = true;
                    } else if (isInEdit(x, y) && !stopMoveFlag) {
                        if (mOnStickerTouchListener != null) {
                            mOnStickerTouchListener.onStickerEdit(this);
                        }
                    } else if (isInRotate(x, y) && !stopMoveFlag) {
                        midPointToCentre();
                        mRotate = true;
                    } else if (mContentRect.contains(x, y)) {
                        if (!stopMoveFlag) {
                            mInMove = true;
                            isMove = false;
                        } else {//处理双击事件
                            // A second locked tap within 300 ms of the first, before count is
                            // reset, triggers doDoubleClick.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    count = 0;
                                }
                            }, 300);
                            if (isDouble()) {
                                doDoubleClick();
                            }
                            hiddenBorderTimer();

                        }
                    } else {
                        // Declining ACTION_DOWN outside the content and icons means this view
                        // receives no further events of that gesture.
                        return false;
                    }


                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    L.d("ACTION_MOVE");
                    // While locked, mLastPointX/Y keep the down position, so this measures total
                    // drag distance in whole pixels. For example, dx 36 and dy 48 give exactly 60
                    // and do nothing, while dx 40 and dy 48 give 62.5 and call onStickerSlip. The
                    // call repeats on every later move past that distance.
                    if (stopMoveFlag&&mContentRect.contains(x, y)) {//如果此时操作项为预览状态
                        int dx = (int) event.getX() - (int) mLastPointX;
                        int dy = (int) event.getY() - (int) mLastPointY;
                        double dxy = Math.sqrt(dx * dx + dy * dy);
                        if (dxy > 60) {
                            doPup();
                        }
                        return true;
                    }else {//此时可以操作贴纸
                        isInMovingState = true;
                    }

                    if (mInController) {//如果此时操作项为缩放
                        // Compares the distance from the pivot to the bottom-right corner (last
                        // frame) with the distance from the pivot to the finger. For example, 100
                        // and 120 give a scale of 1.2. If mStickerScaleSize is already 3.5, the
                        // product 4.2 exceeds the maximum and the step is skipped.
                        float dSrc = caculateLength(mPoints[4], mPoints[5]);
                        float dDst = caculateLength(event.getX(), event.getY());
                        float dS = dSrc - dDst;
                        // This is just |dSrc - dDst|, so any change in distance, however small,
                        // produces a scale step.
                        float sqrtS = (float) Math.sqrt(dS * dS);
                        if (sqrtS > 0) {//缩放
                            float scale = dDst / dSrc;
                            float curSCale = mStickerScaleSize * scale;
                            if (curSCale >= MIN_SCALE_SIZE && curSCale <= MAX_SCALE_SIZE) {
                                mMatrix.postScale(scale, scale, mid.x, mid.y);
                                this.mStickerScaleSize = curSCale;
                            }


                        }
                        mLastPointX = x;
                        mLastPointY = y;
                    } else if (mRotate) {//旋转
                        // Adds the angle swept around the pivot since the last event to the
                        // matrix.
                        degree = rotation(event);
                        mMatrix.postRotate(degree, mid.x, mid.y);
                        mLastPointX = x;
                        mLastPointY = y;

                    } else if (mInMove) {//移动
                        float diffX = x - mLastPointX;
                        float diffY = y - mLastPointY;
                        mInController = false;

                        // Once any step reaches 0.5 px, isMove stays true until the next
                        // ACTION_DOWN clears it.
                        if (isMove || Math.abs(diffX) >= 0.5f || Math.abs(diffY) >= 0.5f) {
                            isMove = true;
                        } else {

                            isMove = false;
                        }
                        // The translation is applied even for steps under the 0.5 px threshold.
                        mMatrix.postTranslate(diffX, diffY);
                        mLastPointX = x;
                        mLastPointY = y;


                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    // Delete and cancel fire only when the press began on that icon (set on
                    // ACTION_DOWN) and is released over it.
                    if (!stopMoveFlag && !mInDelete) {
                        //如果不是删除，才显示透明度调节的UI
                        EventHelper.sendMessage(SHOW_ALPHA_SETTING, this);
                    }
                    mInController = false;
                    mRotate = false;
                    if (isInDelete(x, y) && mInDelete) {
                        mInDelete = false;
                        doDeleteSticker();
                    } else if (isInCancel(x, y) && mInCancel) {
                        mInCancel = false;
                        doCancelSticker();
                    }
                    isInMovingState = false;
                }
                // ACTION_UP has no break and falls into this case, so every mode flag and the last
                // point are also reset after each release.
                case MotionEvent.ACTION_CANCEL: {
                    mLastPointX = 0;
                    mLastPointY = 0;
                    mInController = false;
                    mInMove = false;
                    mInDelete = false;//解除删除
                    mInCancel = false;
                    mRotate = false;
                    isInMovingState = false;
                    break;
                }
                default:
                    break;
            }
            // Redraws after every handled single-pointer event, so mPoints reflects the new matrix
            // before the next hit test.
            invalidate();
        }

        return true;
    }


    public LinkedHashMap<Integer, TextViewItem> getText() {
        return bank;
    }

    /**
     * 写字
     */
    public void setText(List<EditText> ets) {
        // Pairs ets[i] with the i-th bank entry in insertion order. If ets has more entries than
        // bank, iterator.next() throws NoSuchElementException.
        Iterator<Integer> its = bank.keySet().iterator();
        for (int i = 0; i <= ets.size() - 1; i++) {
            String s = ets.get(i).getText().toString();
            bank.get(its.next()).getTextView().setText(s);
            // Replaces the working bitmap with a fresh mutable copy of the original, so old text
            // pixels are gone before onDraw repaints every item. With an empty list no copy is
            // made.
            mBitmap = mOriginBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        postInvalidate();
    }


    /**
     * The source bitmap is kept as mOriginBitmap and a mutable ARGB_8888 copy receives the text. A
     * null bitmap clears both, and onDraw then draws nothing.
     */
    public void setBackgroundBitmap(Bitmap bitmap, float left, float top) {
        if (wm == null) {
            wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        }
        if (bitmap != null) {
            mBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            mOriginBitmap = bitmap;
        } else {
            mBitmap = null;
            mOriginBitmap = null;
        }

        setFocusable(true);

        try {
            if (mBitmap != null) {

                float w = mBitmap.getWidth();
                float h = mBitmap.getHeight();

                // Ten values: four corners in clockwise order from the top-left, then the centre,
                // all in bitmap pixels before any transform.
                mOriginPoints = new float[]{0, 0, w, 0, w, h, 0, h, w / 2, h / 2};
                mPoints = new float[10];
                mOriginContentRect = new RectF(0, 0, w, h);
                mContentRect = new RectF();
                mMatrix = new Matrix();

                // Centres the bitmap on the display and then adds the offsets. For example, a 1080
                // px wide display with a 480 px bitmap gives tx = 300, and left = 20 moves it to
                // 320.
                float tx = (dm.widthPixels - w) / 2.0f;
                float ty = (dm.heightPixels - h) / 2.0f;

                mMatrix.postTranslate(tx + left, ty + top);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        postInvalidate();

    }

    /**
     * Returns the working copy, which includes text painted by earlier draws, not the source
     * bitmap.
     */
    public Bitmap getBackgroundBitmap() {
        return mBitmap;
    }


    public void addTextDraw(TextView tv, float left, float top, float right, float bottom, boolean horizontal, int r) {
        // Sets the TextView's layout bounds directly, so it can draw at that size without being
        // attached to a layout. The rect keeps the offset that onDraw translates by.
        tv.setLeft((int) left);
        tv.setTop((int) top);
        tv.setRight((int) right);
        tv.setBottom((int) bottom);
        RectF rectF = new RectF(left, top, right, bottom);
        Canvas myCanvas = new Canvas();
        myCanvas.translate(left, top);

        // Pre-increment makes the first key 1. imageCount is never decreased, so keys are never
        // reused.
        bank.put(++imageCount, new TextViewItem(tv, myCanvas, horizontal, rectF, r,this));


        postInvalidate();
    }


    private int imageCount;


    /**
     * Returns the live matrix itself; changes made to it move the drawing on the next invalidate.
     */
    public Matrix getMarkMatrix() {
        return mMatrix;
    }

    @Override
    public void setFocusable(boolean focusable) {
        super.setFocusable(focusable);
        postInvalidate();
    }

    /**
     * 根据dp得到px
     */
    private float dpToPx(float pt) {
        // Converts dp to pixels with the display density; at density 2.0, 10 dp gives 20 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pt, getResources().getDisplayMetrics());
    }

    //是否在放大缩小上
    private boolean isInController(float x, float y) {
        // The hit box is axis-aligned and centred on the mapped bottom-right corner, with the
        // scale icon's size.
        float centerX = mPoints[4];
        float centerY = mPoints[5];
        RectF rectF = new RectF(centerX - mControllerWidth / 2, centerY - mControllerHeight / 2
                , centerX + mControllerWidth / 2, centerY + mControllerHeight / 2);
        if (rectF.contains(x, y)) {
            return true;
        }
        return false;
    }

    //是否在删除上
    private boolean isInDelete(float x, float y) {
        float centerX = mPoints[6];
        float centerY = mPoints[7];
        RectF rectF = new RectF(centerX - mDeleteWidth / 2, centerY - mDeleteHeight / 2
                , centerX + mDeleteWidth / 2, centerY + mDeleteHeight / 2);
        // isInDelete and isInCancel test the same box at the bottom-left corner. stopMoveFlag
        // decides which of the two can match.
        if (rectF.contains(x, y) && !stopMoveFlag) {
            return true;
        }
        return false;
    }

    //是否在取消上
    private boolean isInCancel(float x, float y) {
        float centerX = mPoints[6];
        float centerY = mPoints[7];
        RectF rectF = new RectF(centerX - mDeleteWidth / 2, centerY - mDeleteHeight / 2
                , centerX + mDeleteWidth / 2, centerY + mDeleteHeight / 2);
        if (rectF.contains(x, y) && stopMoveFlag) {
            return true;
        }
        return false;
    }

    //是否在编辑上
    private boolean isInEdit(float x, float y) {
        float centerX = mPoints[0];
        float centerY = mPoints[1];
        RectF rectF = new RectF(centerX - mCopyWidth / 2, centerY - mCopyHeight / 2
                , centerX + mCopyWidth / 2, centerY + mCopyHeight / 2);
        if (rectF.contains(x, y)) {
            return true;
        }
        return false;
    }

    //进入删除
    private void doDeleteSticker() {
        if (mOnStickerTouchListener != null) {
            mOnStickerTouchListener.onStickerDelete(this);
        }
    }

    //进入撤销
    private void doCancelSticker() {
        if (mOnStickerTouchListener != null) {
            mOnStickerTouchListener.onStickerCancel(this);
        }
    }

    //进入上滑
    private void doPup() {
        if (mOnStickerTouchListener != null) {
            mOnStickerTouchListener.onStickerSlip(this);
        }
    }

    //旋转按钮未启用，始终不在旋转区域
    private boolean isInRotate(float x2, float y2) {
        return false;
    }


    //进入双击
    private void doDoubleClick() {
        if (mOnStickerTouchListener != null) {
            mOnStickerTouchListener.onDoubleClick(this);
        }
    }

    private float caculateLength(float x, float y) {
        // Distance from the current pivot mid, used by the scale step for both the corner and the
        // finger.
        float x1 = x - mid.x;
        float y1 = y - mid.y;
        return (float) Math.sqrt(x1 * x1 + y1 * y1);
    }

    //旋转的角度
    private float rotation(MotionEvent event) {
        // Difference of atan2 angles around the pivot. For example, 0° to 90° gives 90. Crossing
        // ±180, such as 170 to -170, gives -340, which is the same turn as +20.
        float lastAngle = calculateDegree(mLastPointX, mLastPointY);
        float currentAngle = calculateDegree(event.getX(), event.getY());
        return currentAngle - lastAngle;
    }

    //当前触摸点和中心点的角度
    private float calculateDegree(float x2, float y2) {
        double delta_x = x2 - mid.x;
        double delta_y = y2 - mid.y;
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    //以矩阵原点和触摸点的中点作为缩放中心
    private void midPointToStartPoint(float x2, float y2) {
        // For an affine matrix, v[2] and v[5] are the translation, i.e. where bitmap point (0,0)
        // lands on screen. With that at (100,200) and a touch at (300,400), the pivot becomes
        // (200,300).
        float[] v = new float[9];
        mMatrix.getValues(v);
        float x0 = v[0] * 0 + v[1] * 0 + v[2];
        float y0 = v[3] * 0 + v[4] * 0 + v[5];
        mid.set((x0 + x2) / 2, (y0 + y2) / 2);
    }

    private void midPointToCentre() {
        float x2 = mPoints[4];
        float y2 = mPoints[5];
        RectF rectF = new RectF(x2 - mControllerWidth / 2, y2 - mControllerHeight / 2
                , x2 + mControllerWidth / 2, y2 + mControllerHeight / 2);

        // The box is centred on mPoints[4],[5], so its centre is simply the mapped bottom-right
        // corner.
        float centerX = rectF.centerX();
        float centerY = rectF.centerY();
        float[] v = new float[9];
        mMatrix.getValues(v);
        float x0 = v[0] * 0 + v[1] * 0 + v[2];
        float y0 = v[3] * 0 + v[4] * 0 + v[5];
        // An affine map preserves midpoints, so the midpoint of the mapped (0,0) and (w,h) is the
        // mapped bitmap centre, even after rotation.
        mid.set((x0 + centerX) / 2, (y0 + centerY) / 2);
    }

    /**
     * Callbacks raised from onTouchEvent: edit on ACTION_DOWN, slip on long locked drags, double
     * click on locked taps, and delete or cancel on ACTION_UP.
     */
    public interface OnStickerTextTouchListener {

        void onStickerSlip(StickerTextView cgSticker);

        void onDoubleClick(StickerTextView cgSticker);

        void onStickerDelete(StickerTextView cgSticker);

        void onStickerCancel(StickerTextView cgSticker);

        void onStickerEdit(StickerTextView cgSticker);

    }

    public void setOnStickerTextTouchListener(OnStickerTextTouchListener onStickerTouchListener) {
        mOnStickerTouchListener = onStickerTouchListener;
    }


    public CgData getCgData() {
        // Copies the text of the first editNub bank entries, in insertion order, into the matching
        // style entries. cgData must be set, and bank and the style list must each hold at least
        // editNub items. The same CgData object is returned, now changed.
        int editNub = cgData.getEditNub();
        int count = editNub;
        List<CgStyleParms> cgStyleParmsList = cgData.getCgStyleParmsList();
        Iterator<Integer> iterator = getText().keySet().iterator();
        for (int i = 0; i <= count - 1; i++) {
            String s1 = getText().get(iterator.next()).getTextView().getText().toString();
            cgStyleParmsList.get(i).setCgText(s1);
        }

        return cgData;
    }


}

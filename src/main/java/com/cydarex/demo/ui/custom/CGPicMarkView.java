/*
 * Implements an image sticker the user can drag, resize and rotate inside its parent, with a
 * border drawable and corner handles for scaling, rotating and deleting. A press on the scale or
 * rotate handle only sets a flag and is not consumed. The sticker's own onTouchEvent then receives
 * the gesture and moves, resizes or rotates according to those flags. stopMove locks it into a
 * published state: a press shows the cancel button and border for three seconds, and a double tap
 * or a drag over 60 px is broadcast through EventHelper. recoverMove unlocks it.
 */
package com.cydarex.demo.ui.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.cydarex.demo.R;
import com.cydarex.demo.bean.CgPictureBean;
import com.cydarex.demo.eventbus.EventHelper;

public class CGPicMarkView extends RelativeLayout implements OnClickListener {

    /**
     * 撤销发布，显示删除减号
     */
    public static final String CANCEL_PUBLISH_PUB_PIC = "CANCEL_PUBLISH_PUB_PIC";
    /**
     * 点击删除图标，对发布图片进行删除
     */
    public static final String PRESS_DELETE_PICTURE = "PRESS_DELETE_PICTURE";

    /**
     * Sent when a second press lands within 300 ms of the first while the sticker is in the
     * published state.
     */
    public static final String DOUBLE_CLICK_PIC = "DOUBLE_CLICK_PIC";
    /**
     * 点击撤回按钮，撤回发布
     */
    public static final String PRESS_CANCEL_PICTURE = "PRESS_CANCEL_PICTURE";
    private static final String TAG = "MarkImageView";
    /**
     * Lower bound in pixels for the finger-to-handle distances that set width and height while
     * resizing.
     */
    private static final int MAX_SIZE = 200;

    private RelativeLayout relativeLayout;
    /**
     * Withdraw button; it sits where the delete handle does and is visible only in the published
     * state.
     */
    private ImageView mCancelImage;

    /**
     * Set by a press on the scale handle; makes MOVE events resize instead of drag.
     */
    private boolean mInController;
    /**
     * Set by a press on the rotate handle; makes MOVE events rotate instead of drag.
     */
    private boolean mInRotate;

    /**
     * Raw screen point of the last press; rotation angles are measured from it for the whole
     * gesture.
     */
    private int mLastPointX;
    private int mLastPointY;
    /**
     * Rotation at the end of the previous gesture; each rotate gesture adds its own delta to it.
     */
    private float oldDegree;
    private DisplayMetrics dm;
    int screenWidth;
    int screenHeight;
    /**
     * Screen centers of the delete handle (cancelX/Y) and rotate handle (rotateX/Y), captured on
     * each press and used as anchors for resizing.
     */
    int cancelX;
    int cancelY;
    /**
     * Raw point of the previous touch event; MOVE offsets are taken from it.
     */
    int lastX;
    int lastY;
    int rotateX;
    int rotateY;
    /**
     * Width in pixels of the rotate icon, used as the size of every handle for margins and handle
     * centers.
     */
    private int widthIcon;

    /**
     * Runs the delayed border hiding; clearing its callbacks cancels a pending hide.
     */
    private Handler handler;

    private Context mContext;
    private ImageView controlImage;
    private ImageView deleteImage;
    private ImageView rotateImage;
    private ImageView contentImage;
    private final DisplayImageOptions options;
    /**
     * True in the published state, where the sticker cannot be edited and the editing handles are
     * hidden.
     */
    private boolean stopMoveFlag;


    /**
     * 控件类型
     */
    public static final int TYPE_CGPICMARKVIEW = 0x1;

    @SuppressWarnings("deprecation")
    public CGPicMarkView(Context context, CgPictureBean cgPictureBean, boolean isScale) {
        super(context);
        mContext = context;
        // Options are built before init because init's file-path branch uses them: cached in
        // memory and on disk, scaled exactly, honoring EXIF orientation, with the logo shown while
        // loading, for an empty URI and on failure.
        options = new DisplayImageOptions.Builder()
                .considerExifParams(true)
                .showImageOnLoading(R.mipmap.live_logo)
                .showImageForEmptyUri(R.mipmap.live_logo)
                .showImageOnFail(R.mipmap.live_logo)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
        init(cgPictureBean, isScale);
        setTag(TYPE_CGPICMARKVIEW);
    }

    private void init(final CgPictureBean cgPictureBean, boolean isScale) {
        // The Handler binds to the looper of the thread that constructs the view.
        handler = new Handler();
        dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Handle placement: scale at bottom-right, delete and cancel both at bottom-left, rotate
        // at top-right.
        controlImage = new ImageView(mContext);
        controlImage.setImageResource(R.mipmap.cg_icon_scale);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        controlImage.setLayoutParams(layoutParams);
        deleteImage = new ImageView(mContext);
        deleteImage.setOnClickListener(this);
        deleteImage.setImageResource(R.mipmap.cg_icon_close);
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        deleteImage.setLayoutParams(layoutParams2);
        mCancelImage = new ImageView(mContext);
        mCancelImage.setOnClickListener(this);
        mCancelImage.setImageResource(R.mipmap.cg_blue_cancel);
        LayoutParams cancelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        mCancelImage.setLayoutParams(cancelParams);
        // Stays hidden until the published state swaps it in for the delete handle.
        mCancelImage.setVisibility(GONE);

        rotateImage = new ImageView(mContext);
        rotateImage.setImageResource(R.mipmap.cg_icon_rotate);
        LayoutParams layoutParams3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        rotateImage.setLayoutParams(layoutParams3);

        // The rotate bitmap's width stands in for every icon's size; the full bitmap is decoded
        // just to read it.
        widthIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.cg_icon_rotate).getWidth();

        relativeLayout = new RelativeLayout(mContext);
        LayoutParams layoutBgParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // A half-icon margin insets the border so each corner handle straddles it: with a 40 px
        // icon the border sits 20 px in from every edge.
        layoutBgParams.setMargins(widthIcon / 2, widthIcon / 2, widthIcon / 2, widthIcon / 2);
        relativeLayout.setBackgroundResource(R.drawable.cg_pic_backline);
        relativeLayout.setLayoutParams(layoutBgParams);

        contentImage = new ImageView(mContext);
        // The image is inset 50 px inside the border.
        contentImage.setPadding(50, 50, 50, 50);
        int type = cgPictureBean.getType();
        // Type 1 shows a drawable resource and type 2 a local file loaded asynchronously through
        // ImageLoader; any other type leaves the image empty.
        if (type == 1) {
            contentImage.setImageResource(cgPictureBean.getResId());
        } else if (type == 2) {
            String imageUri = "file://" + cgPictureBean.getPath();
            ImageLoader.getInstance().displayImage(imageUri, contentImage, options);
        }
        LayoutParams layoutParams4 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        contentImage.setLayoutParams(layoutParams4);
        // CENTER_INSIDE keeps the aspect ratio without upscaling; FIT_XY stretches the image to
        // fill the frame.
        if (isScale) {
            contentImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            contentImage.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        relativeLayout.addView(contentImage);

        // Children draw in the order they are added, so the handles sit above the bordered image.
        addView(relativeLayout);
        addView(controlImage);
        addView(rotateImage);
        addView(deleteImage);
        addView(mCancelImage);
        // Returning false leaves the press unconsumed, and the icon has no click listener, so it
        // is not clickable. The press therefore reaches this view's onTouchEvent with mInRotate
        // already set. This view then receives the rest of the gesture, so the flags are cleared
        // in its own ACTION_UP.
        rotateImage.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mInRotate = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        mInRotate = false;
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        // Same mechanism for the scale handle and mInController.
        controlImage.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mInController = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        mInController = false;
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }


    /**
     * 停止移动，显示撤回按钮
     */
    public void stopMove() {
        // Enters the published state: editing handles hidden, cancel button shown, and the
        // three-second border countdown started.
        hideIcon();
        stopMoveFlag = true;
        invalidate();
        hiddenBorderTimer();
    }

    public void recoverMove() {
        showIcon();
        stopMoveFlag = false;
        // Cancels any pending hide so the border restored here is not removed a moment later.
        handler.removeCallbacksAndMessages(null);
        relativeLayout.setBackgroundResource(R.drawable.cg_pic_backline);
        invalidate();
    }


    private void hideBorderAfterPublish() {
        mCancelImage.setVisibility(View.GONE);
        // Removes the border by painting the container transparent; only the delayed task calls
        // this.
        relativeLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    private void showBorder() {

        mCancelImage.setVisibility(View.VISIBLE);
        // Dropping a pending hide makes each call to hiddenBorderTimer restart the three-second
        // wait.
        handler.removeCallbacksAndMessages(null);
        relativeLayout.setBackgroundResource(R.drawable.cg_pic_backline);
    }


    /**
     * 控制边框与图标的显示。
     */
    public void setShowDrawController(boolean isShow) {
        // When shown, the handles follow the current state: only the cancel button if published,
        // the three editing handles otherwise.
        if (isShow) {
            relativeLayout.setBackgroundResource(R.drawable.cg_pic_backline);
            if (stopMoveFlag) {
                hideIcon();
            } else {
                showIcon();
            }
        } else {
            // Alpha 00 makes this fully transparent, which removes the border.
            relativeLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
            rotateImage.setVisibility(View.GONE);
            deleteImage.setVisibility(View.GONE);
            controlImage.setVisibility(View.GONE);
            mCancelImage.setVisibility(View.GONE);
        }
        invalidate();
    }

    private void showIcon() {
        rotateImage.setVisibility(VISIBLE);
        deleteImage.setVisibility(VISIBLE);
        controlImage.setVisibility(VISIBLE);
        mCancelImage.setVisibility(GONE);
    }

    private void hideIcon() {
        rotateImage.setVisibility(GONE);
        deleteImage.setVisibility(GONE);
        controlImage.setVisibility(GONE);
        mCancelImage.setVisibility(VISIBLE);
    }

    /**
     * Presses counted in the current 300 ms window; isDouble and the reset posted in onTouchEvent
     * both use it.
     */
    int count = 0;

    /**
     * True only for the second press before a reset. Presses at 0 ms and 200 ms give false, then
     * true. A press at 400 ms, after the first reset at 300 ms, counts as 1 again.
     */
    private boolean isDouble() {
        count++;
        if (count == 1) {
            return false;
        } else if (count == 2) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Recorded before the published check so that a later MOVE measures from this
                // press.
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                if (stopMoveFlag) {
                    // Each press schedules its own reset of count 300 ms later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            count = 0;
                        }
                    }, 300);
                    if (isDouble()) {
                        EventHelper.sendMessage(DOUBLE_CLICK_PIC, CGPicMarkView.this);
                    }
                    // Any press in the published state shows the border and cancel button again
                    // and restarts the hide countdown.
                    hiddenBorderTimer();
                    // Returning here skips capturing the handle centers and bringToFront, so a
                    // published sticker is not edited.
                    return true;
                }
                int[] location = new int[2];
                int[] location2 = new int[2];
                // Handle centers are taken as the top-left screen position plus half an icon width
                // on both axes.
                deleteImage.getLocationOnScreen(location);
                rotateImage.getLocationOnScreen(location2);
                cancelX = location[0] + widthIcon / 2;
                cancelY = location[1] + widthIcon / 2;
                rotateX = location2[0] + widthIcon / 2;
                rotateY = location2[1] + widthIcon / 2;


                mLastPointX = (int) event.getRawX();
                mLastPointY = (int) event.getRawY();
                EventHelper.sendMessage("STICKER_TEXT_VIEW_HIDE_ALPHA_SETTING", CGPicMarkView.this);
                // Moves this sticker above its siblings in the parent's drawing order.
                bringToFront();
                break;
            case MotionEvent.ACTION_MOVE:

                // Offset since the previous event. In the published state lastX is never updated,
                // so there it is the distance from the press.
                int offsetX = (int) event.getRawX() - lastX;
                int offsetY = (int) event.getRawY() - lastY;
                if (stopMoveFlag) {
                    // A drag longer than 60 px from the press asks to withdraw publishing. Offset
                    // (48, 36) gives exactly 60 and is ignored; (48, 37) gives about 60.6 and is
                    // sent, again on each further MOVE.
                    double cancelDistance = Math.sqrt((offsetX * offsetX) + (offsetY * offsetY));
                    if (cancelDistance > 60) {
                        EventHelper.sendMessage(CANCEL_PUBLISH_PUB_PIC, CGPicMarkView.this);
                    }
                    return true;
                }

                int left = getLeft() + offsetX;
                int top = getTop() + offsetY;
                int right = getRight() + offsetX;
                int bottom = getBottom() + offsetY;

                // These checks keep the box inside 0..screenWidth and 0..screenHeight and preserve
                // its size: left -15 with width 300 becomes 0..300.
                if (left < 0) {
                    left = 0;
                    right = left + getWidth();
                }

                if (right > screenWidth) {
                    right = screenWidth;
                    left = right - getWidth();
                }

                if (top < 0) {
                    top = 0;
                    bottom = top + getHeight();
                }

                if (bottom > screenHeight) {
                    bottom = screenHeight;
                    top = bottom - getHeight();
                }

                if (mInController) {
                    // The cast requires a RelativeLayout parent. The margins are pinned to the
                    // current position, so resizing grows the view from its top-left corner.
                    LayoutParams params = (LayoutParams) getLayoutParams();
                    params.leftMargin = getLeft();
                    params.topMargin = getTop();
                    Log.d(TAG, getLeft() + " : " + getTop());
                    int x = (int) event.getRawX();
                    int y = (int) event.getRawY();
                    // Width comes from the finger's distance to the delete handle and height from
                    // its distance to the rotate handle. Both are floored at MAX_SIZE and widened
                    // by one icon: distances 350 and 120 with a 40 px icon give 390 by 240.
                    int r2 = (int) Math.sqrt((cancelX - x) * (cancelX - x) + (cancelY - y) * (cancelY - y));
                    int r1 = (int) (Math.sqrt((rotateX - x) * (rotateX - x) + (rotateY - y) * (rotateY - y)));
                    r1 = r1 > MAX_SIZE ? r1 : MAX_SIZE;
                    r2 = r2 > MAX_SIZE ? r2 : MAX_SIZE;
                    params.width = r2 + widthIcon;
                    params.height = r1 + widthIcon;
                    setLayoutParams(params);
                } else if (mInRotate) {
                    // The total angle since the press is added to the rotation saved at the last
                    // ACTION_UP. The handles get the opposite angle, so their icons stay upright.
                    float r = rotation(event);
                    setRotation(oldDegree + r);
                    controlImage.setRotation(-(oldDegree + r));
                    rotateImage.setRotation(-(oldDegree + r));
                    deleteImage.setRotation(-(oldDegree + r));
                } else {
                    LayoutParams params = (LayoutParams) getLayoutParams();
                    params.leftMargin = left;
                    params.topMargin = top;
                    setLayoutParams(params);
                }
                // Saved after each move so the next offset is incremental.
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // A published sticker leaves its rotation and flags unchanged on release.
                if (stopMoveFlag) {
                    return true;
                }
                EventHelper.sendMessage("STICKER_TEXT_VIEW_SHOW_ALPHA_SETTING", CGPicMarkView.this);
                mInController = false;
                mInRotate = false;
                // Stores the final angle as the base for the next rotate gesture.
                oldDegree = getRotation();
                break;
        }
        return true;
    }

    /**
     * Shows the border and cancel button now and hides both after 3000 ms, unless a later call,
     * recoverMove or showBorder clears the pending task first.
     */
    public void hiddenBorderTimer() {
        showBorder();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideBorderAfterPublish();
            }
        }, 3000);
    }

    /**
     * 当前触点相对按下位置绕中心转过的角度
     */
    private float rotation(MotionEvent event) {
        // Measured from the press point, not the previous event, so the result is the whole turn
        // of this gesture.
        float startDegree = calculateDegree(mLastPointX, mLastPointY);
        return calculateDegree(event.getRawX(), event.getRawY()) - startDegree;
    }

    private float calculateDegree(float x, float y) {
        int[] parentLocation = new int[2];
        ((View) getParent()).getLocationOnScreen(parentLocation);
        // The pivot is converted to screen coordinates through this view's position in its parent
        // and the parent's position on screen, matching getRawX and getRawY.
        double delta_x = x - (getPivotX() + getLeft() + parentLocation[0]);
        double delta_y = y - (getPivotY() + getTop() + parentLocation[1]);
        // atan2 gives -180..180 degrees. Crossing the left side makes the difference jump by 360,
        // which is the same visual angle.
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }


    @Override
    public void onClick(View v) {
        if (v == deleteImage) {
            // Deleting also sends the hide-alpha-setting message, as a press does.
            EventHelper.sendMessage(PRESS_DELETE_PICTURE, CGPicMarkView.this);
            EventHelper.sendMessage("STICKER_TEXT_VIEW_HIDE_ALPHA_SETTING", CGPicMarkView.this);
        }
        if (v == mCancelImage) {
            EventHelper.sendMessage(PRESS_CANCEL_PICTURE, this);
        }
    }


    public void setContentAlpha(float alpha) {
        contentImage.setAlpha(alpha);
    }

    public int getContentAlpha() {
        // Alpha 0..1 is reported as a whole percentage, truncated: 0.755 gives 75.
        return (int) (contentImage.getAlpha() * 100);
    }
}

/*
 * Manages a draggable panel that lets the live host push a captured still image in place of the
 * camera feed. A TAKE_PICTURE event supplies a file path. Five seconds later the picture is shown
 * in ivSwitchPic2, decoded into captureBitmap and marked selected through ivSwitchFlag2, and any
 * push already running is resent. Button clicks call startPic and stopPic, which hand the bitmap
 * to LiveActivity and keep isOnSwitchPic in step with it. Hiding the panel records in isCapture
 * whether a selected picture was being pushed, and that decides whether a later capture is pushed
 * while the panel stays hidden.
 */
package com.cydarex.demo.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.cydarex.demo.R;
import com.cydarex.demo.eventbus.CydarexEvent;
import com.cydarex.demo.ui.BaseFragment;
import com.cydarex.demo.ui.activity.LiveActivity;
import com.cydarex.demo.ui.widget.CommonCloseSwithPop;
import com.cydarex.demo.ui.widget.MoveRelativeLayout;
import com.cydarex.demo.utils.ConfigureManagerUtil;
import com.cydarex.demo.utils.FileUtil;
import com.cydarex.demo.utils.PublicUtil;
import com.cydarex.demo.utils.RnToast;

import java.io.File;

import org.droidparts.annotation.bus.ReceiveEvents;
import org.droidparts.util.L;

public class SwitchPicFragment extends BaseFragment {

    public static final String TAKE_PICTURE = "TAKE_PICTURE";


    private LiveActivity activity;
    private MoveRelativeLayout rlPicRoot;
    private Button btnStartSwitchPic;
    private Button btnStopSwitchPic;
    private ImageView ivSwitchPic2;
    private TextView tvAddPicTip2;
    private ImageView ivSwitchFlag2;
    private ImageView ivCloseSwitchPic;
    private CommonCloseSwithPop commonCloseSwithPop;
    private Bitmap captureBitmap;
    private boolean isTakePicUsable;
    private DisplayImageOptions optionsCapture;
    private DisplayImageOptions optionsPreview;
    /**
     * Longest gesture on rlPicRoot, in milliseconds, that still counts as a click; longer gestures
     * count as drags.
     */
    private long EVENT_TIME = 200;
    private boolean isPortrait;
    private String capturePicPath = "";
    private Bitmap previewBitmap;
    /**
     * Pixel sizes converted with dip2px from dimension resources in onPostActivityCreated.
     */
    private int backWidth;
    private int backHeight;
    private String TAG = "SwitchPicFragment-->";
    /**
     * Runs the delayed picture load from onTakePic; its pending callbacks are removed in
     * onDestroy.
     */
    private final Handler handler = new Handler();

    public boolean isOnSwitchPic() {
        return isOnSwitchPic;
    }

    /**
     * True between a successful startPic and the next stopPic, matching whether the activity was
     * asked to push the picture.
     */
    private boolean isOnSwitchPic;

    @Override
    public View onPreCreateView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {


        View root = inflater.inflate(R.layout.fragment_switch_pic, container);
        rlPicRoot = (MoveRelativeLayout) root.findViewById(R.id.rl_pic_root);
        ivSwitchPic2 = (ImageView) root.findViewById(R.id.iv_switch_pic2);
        ivSwitchPic2.setOnClickListener(this);
        ivSwitchFlag2 = (ImageView) root.findViewById(R.id.iv_switch_flag2);
        ivCloseSwitchPic = root.findViewById(R.id.iv_close_switch_pic);
        ivCloseSwitchPic.setOnClickListener(this);
        btnStartSwitchPic = root.findViewById(R.id.btn_start_switch_pic);
        btnStartSwitchPic.setOnClickListener(this);
        btnStopSwitchPic = root.findViewById(R.id.btn_close_switch_pic);
        btnStopSwitchPic.setOnClickListener(this);
        tvAddPicTip2 = root.findViewById(R.id.tv_add_pic_tip2);
        return root;
    }

    @Override
    protected void onPostActivityCreated() {
        super.onPostActivityCreated();

        // The host must be a LiveActivity; the cast fails for any other activity.
        activity = (LiveActivity) getActivity();
        L.d(TAG + "onPostActivityCreated");
        optionsCapture = new DisplayImageOptions.Builder()
                .displayer(new RoundedBitmapDisplayer(0))
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();

        optionsPreview = new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();

        // The stored orientation flag is inverted here, so a false value from ConfigureManagerUtil
        // means portrait.
        isPortrait = !ConfigureManagerUtil.getOrientation(getActivity());
        if (isPortrait) {
            backWidth = PublicUtil.dip2px(getResources().getDimension(R.dimen.iv_switch_pic1_width));
            backHeight = PublicUtil.dip2px(getResources().getDimension(R.dimen.iv_switch_pic1_height));
        } else {
            backWidth = PublicUtil.dip2px(getResources().getDimension(R.dimen.iv_switch_pic1_width));
            backHeight = PublicUtil.dip2px(getResources().getDimension(R.dimen.iv_switch_pic1_height));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        L.d(TAG + "onResume");
    }

    @Override
    public void onClick(View v) {

        // The layout records touch start and end times. A gap over EVENT_TIME means the panel was
        // dragged, so a 350 ms gesture triggers no click action on any target.
        long timeEvent = rlPicRoot.getTimeEventEnd() - rlPicRoot.getTimeEventStart();

        L.d("eventTime=%s", timeEvent);
        if (timeEvent > EVENT_TIME) {
            return;
        }
        if (v == btnStartSwitchPic) {
            // A second start while pushing only shows a toast, so the activity is not asked to
            // start twice.
            if (isOnSwitchPic) {
                RnToast.toastUiThread(activity, "已经在推图片流");
                return;
            }
            // Starts only when a picture is selected, and the label changes only if startPic
            // accepted a non-null bitmap.
            if (ivSwitchFlag2.isShown()) {
                reloadCaptureBitmap();
                boolean result = startPic(captureBitmap);
                if (result) {
                    btnStartSwitchPic.setText("图片推流中...");
                }
            }
        } else if (v == btnStopSwitchPic) {
            stopPic();
            btnStartSwitchPic.setText("开始图片推流");
        } else if (v == ivSwitchPic2) {
            //点击第二张图片
            if (!isTakePicUsable) {
                return;
            }
            // If the picture is already selected and pushing, nothing changes; otherwise a running
            // push is resent with the captured bitmap before the picture is marked selected.
            if (ivSwitchFlag2.isShown() && isOnSwitchPic) {
                return;
            }
            if (isOnSwitchPic) {
                reloadCaptureBitmap();
                startPic(captureBitmap);
            }
            ivSwitchFlag2.setVisibility(View.VISIBLE);
        } else if (v == ivCloseSwitchPic) {
            // Closing while a push runs on an open live stream asks for confirmation through a
            // popup that is created once and reused; otherwise the panel is simply hidden.
            if (isOnSwitchPic && activity.isLiveOpen()) {
                if (commonCloseSwithPop == null) {
                    commonCloseSwithPop = new CommonCloseSwithPop(activity);
                }
                commonCloseSwithPop.showAtLocation(activity.getRootView(), Gravity.CENTER, 0, 0);
            } else {
                setShow(false);
            }
        }
    }

    private void reloadCaptureBitmap() {
        // Decodes again only when the cached bitmap is missing or was recycled; an existing bitmap
        // is reused as is.
        if (captureBitmap == null || captureBitmap.isRecycled()) {
            captureBitmap = ImageLoader.getInstance().loadImageSync("file://" + capturePicPath);
        }
    }

    public boolean startPic(Bitmap bitmap) {
        // A null bitmap, such as from a failed decode, shows a toast and leaves isOnSwitchPic
        // unchanged.
        if (bitmap == null) {
            RnToast.showToast(activity, "请上传图片");
            return false;
        }
        activity.startSwitchPic(bitmap);
        isOnSwitchPic = true;
        return true;
    }

    public void stopPic() {
        isOnSwitchPic = false;
        activity.stopSwitchPic();
    }

    /**
     * Centre-crops to 9:16 in portrait or 16:9 in landscape, using integer arithmetic for every
     * size and offset.
     */
    public static Bitmap ImageCrop(Bitmap bitmap, boolean isPortrait) {
        int w = bitmap.getWidth(); // 得到图片的宽，高
        int h = bitmap.getHeight();
        Log.d("bitmap", "w" + w + "h" + h);
        int cropW = w;
        int cropH = h;

        if (isPortrait) {
            //明显是竖屏,那么取高
            if (w < h && !((float) w / h > 0.5625f)) {
                // Portrait 1080x2400: 1080/2400 = 0.45 is not above 0.5625, so the height becomes
                // 1080*16/9 = 1920 and the crop starts at y = (2400-1920)/2 = 240.
                cropH = w * 16 / 9;
                int y = Math.abs(h - cropH) / 2;
                return Bitmap.createBitmap(bitmap, 0, y,
                        cropW, cropH);
            } else {
                //有可能竖着是一张横着的截图
                cropW = cropH * 9 / 16;
                // Too wide for 9:16, so the width is cut from the full height: 1920x1080 gives
                // 1080*9/16 = 607 and x = (1920-607)/2 = 656.
                int x = Math.abs(w - cropW) / 2;
                return Bitmap.createBitmap(bitmap, x, 0,
                        cropW, cropH);
            }
        } else {
            // Landscape mirrors the portrait case: 2400x1080 keeps its height, and the width is
            // cropped to 1920 starting at x = 240.
            if (h < w && !((float) h / w > 0.5625f)) {
                cropW = h * 16 / 9;
                int x = Math.abs(w - cropW) / 2;
                return Bitmap.createBitmap(bitmap, x, 0,
                        cropW, cropH);
            } else {
                //有可能竖着是一张横着的截图
                cropH = cropW * 9 / 16;
                // Too tall for 16:9: 1080x1920 keeps its width, and the height is cut to 607
                // starting at y = 656.
                int y = Math.abs(h - cropH) / 2;
                return Bitmap.createBitmap(bitmap, 0, y,
                        cropW, cropH);
            }

        }

    }

    public void initPic2() {
        // The placeholder drawable is shown only while no picture is selected and no capture path
        // has arrived.
        if (!ivSwitchFlag2.isShown() && TextUtils.isEmpty(capturePicPath)) {
            ImageLoader.getInstance().displayImage("drawable://"
                    + R.drawable.pure, ivSwitchPic2, optionsCapture);
        }
    }


    /**
     * Scales each axis on its own, so the aspect ratio is not kept: 1920x1080 to 960x960 uses
     * factors 0.5 and about 0.889.
     */
    public Bitmap resizeImage(Bitmap bitmap, int w, int h) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleW = ((float) w) / width;
        float scaleH = ((float) h) / height;
        matrix.postScale(scaleW, scaleH);
        Bitmap bitmapRe = Bitmap.createBitmap(bitmap, 0, 0, width,
                height, matrix, true);
        return bitmapRe;
    }

    //旋转图片
    public Bitmap rotation(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        int h = bitmap.getHeight();
        int w = bitmap.getWidth();
        // Camera id 0 is rotated 90 degrees and any other id 270; the result has width and height
        // swapped, so 1280x720 becomes 720x1280.
        if (activity.getCameraId() == 0) {
            matrix.postRotate(90);
        } else {
            matrix.postRotate(270);
        }

        bitmap = Bitmap.createBitmap(bitmap,
                0, 0, w, h, matrix, true);
        return bitmap;
    }

    public void reSwitch() {
        // Resends the captured picture only when a push is already running and the picture is
        // selected.
        if (!isOnSwitchPic) {
            return;
        }
        if (ivSwitchFlag2.isShown()) {
            reloadCaptureBitmap();

            startPic(captureBitmap);
        }
    }

    @ReceiveEvents(name = TAKE_PICTURE)
    private void onTakePic(String evtName, Object object) {
        // The payload must be a CydarexEvent whose result is the saved file path; any other type
        // throws ClassCastException.
        capturePicPath = ((CydarexEvent) object).getResult();
        // The file is read only after the five-second delay; if the fragment is destroyed first,
        // onDestroy drops this callback.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Glide.with(activity).load("file://" + capturePicPath).into(ivSwitchPic2);
                FileUtil.updateFile(new File(capturePicPath), activity);
                captureBitmap = ImageLoader.getInstance().loadImageSync("file://" + capturePicPath);
                Log.e("strPicPath", "capturePicPath:" + capturePicPath);
                ivSwitchFlag2.setVisibility(View.VISIBLE);

                if (!rlPicRoot.isShown()) {//图片没打开，往后台推，前台不显示
                    // Hidden panel: pushes only if a selected picture was being pushed when the
                    // panel was hidden, as recorded in isCapture.
                    if (isOnSwitchPic && isCapture) {
                        reloadCaptureBitmap();
                        startPic(captureBitmap);
                    }
                } else {//图片打开着
                    // Visible panel: the flag was made visible just above and captureBitmap was
                    // just reloaded, so any running push is resent with the new picture.
                    if (isOnSwitchPic && ivSwitchFlag2.isShown()) {
                        reloadCaptureBitmap();
                        startPic(captureBitmap);
                    }
                }

                if (captureBitmap != null) {
                    L.d("initPic2----2:w=%s,h=%s", captureBitmap.getWidth(),
                            captureBitmap.getHeight());
                }


                tvAddPicTip2.setVisibility(View.INVISIBLE);
                // From here on, clicks on the picture are accepted.
                isTakePicUsable = true;
            }
        }, 5 * 1000);
    }

    public void clearFlag() {
        stopPic();
        btnStartSwitchPic.setText("开始图片推流");
    }

    public void setShow(boolean show) {
        if (show) {
            rlPicRoot.setVisibility(View.VISIBLE);
        } else {
            // Hiding records whether a selected picture was being pushed, which onTakePic checks
            // while the panel stays hidden.
            if (isOnSwitchPic && ivSwitchFlag2.isShown()) {
                isCapture = true;
            } else {
                isCapture = false;
            }
            rlPicRoot.setVisibility(View.GONE);
        }
    }

    private boolean isCapture;

    public boolean isShow() {
        // isShown also needs every ancestor to be visible and the view to be attached, so this can
        // be false even after setShow(true).
        return rlPicRoot.isShown();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending callbacks are removed first so the delayed picture load cannot run on a
        // destroyed fragment; the push is stopped before the bitmaps are recycled.
        handler.removeCallbacksAndMessages(null);
        stopPic();
        L.d(TAG + "onDestroy");
        if (previewBitmap != null && !previewBitmap.isRecycled()) {
            previewBitmap.recycle();
            previewBitmap = null;
        }
        if (captureBitmap != null && !captureBitmap.isRecycled()) {
            captureBitmap.recycle();
            captureBitmap = null;
        }
    }
}

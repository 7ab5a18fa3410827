/*
 * Runs the bottom control bar of the live-streaming screen and a pop-up settings panel of six
 * image buttons that is built in code. Every button in the bar and in the panel shares one
 * onClick, which dispatches on view identity to toggles for camera, flash, audio, focus and
 * beauty. Those toggles read and write the state held on LiveActivity and drive its LiveContext.
 * Each toggle that calls showTip shows a prompt pop-up and starts a 4-second Timer that posts
 * EVT_FOCUS_TIP; onFocusTip receives that event and dismisses the prompt. initLiveSettingBtn must
 * run before the first settings tap, because onSettingBtn wraps the btnPanel it builds in a
 * PopupWindow.
 */
package com.cydarex.demo.ui.fragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;

import com.cydarex.clientsdk.LiveContext;
import com.cydarex.demo.R;
import com.cydarex.demo.eventbus.EventHelper;
import com.cydarex.demo.ui.BaseFragment;
import com.cydarex.demo.ui.activity.LiveActivity;
import com.cydarex.demo.ui.widget.PromptPopuWindow;
import com.cydarex.demo.utils.ConfigureConstants;
import com.cydarex.demo.utils.ConfigureManagerUtil;
import com.cydarex.demo.utils.RnToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.droidparts.annotation.bus.ReceiveEvents;
import org.droidparts.util.L;

public class BottomFragment extends BaseFragment {

    public static final String SDCARD_STORAGE_FULL = "LivePage.SDCARD_STORAGE_FULL";
    public static final String SDCARD_STATUS_FAILURE = "LivePage.SDCARD_STATUS_FAILURE";
    public static final String RESTART_RECORD = "LivePage.RESTART_RECORD";
    /**
     * Sent on the event bus when the switch-picture button in the panel is pressed.
     */
    public static final String PRESS_SWITCH_PIC = "PRESS_SWITCH_PIC";
    /**
     * Posted by the tip timer and received by onFocusTip in this same class to close the prompt.
     */
    public static final String EVT_FOCUS_TIP = "LivePage.EVT_FOCUS_TIP";

    /**
     * Set in onPostActivityCreated by casting the host, so it stays null until then; nearly every
     * handler reads and writes state through it.
     */
    private LiveActivity activity;
    private LinearLayout btnPanel;
    private LinearLayout llBottomBar;

    private ImageView ivVideo;
    private ImageView ivSetting;
    private ImageView ivTakePicture;
    private ImageView ivLiveBeauty;
    private ImageView ivLiveText;

    // 设置弹出面板按钮
    private ImageView ivSwitchCamera;
    /**
     * These panel buttons are created by getLiveSettingBtn rather than inflated, so they are null
     * until initLiveSettingBtn runs.
     */
    private ImageView ivFlash;
    private ImageView ivAudio;
    private ImageView ivCG;
    private ImageView ivFocus;
    private ImageView ivSwitchPic;

    /**
     * Created in onPostActivityCreated; onPause and onDestroy dismiss it without a null check, so
     * both depend on that having run.
     */
    protected PromptPopuWindow popuTip;
    /**
     * Created lazily on the first settings tap and nulled in onPause, so the next tap after a
     * pause builds a fresh window.
     */
    private PopupWindow setingPopu;
    private int picturecount = 0;
    /**
     * At most one pending tip timer exists, because startTipTimer stops any earlier one first.
     */
    private Timer focusTimer = null;

    private int[] location; // 底部栏在屏幕上的位置
    /**
     * Set to 1 when getOrientation returns false.
     */
    private int horizontal; // 设置面板的方向，1 时按钮竖排

    /**
     * Elapsed-realtime stamp of the last accepted camera switch; it is read and written only by
     * checkTimes.
     */
    private long lastClickTime;

    boolean useRecord = false;
    boolean isOpen = false;
    private int count = 2;

    @Override
    protected void onPostActivityCreated() {
        super.onPostActivityCreated();
        // The cast requires the host to be a LiveActivity, otherwise it throws ClassCastException.
        activity = (LiveActivity) getActivity();
        popuTip = new PromptPopuWindow(activity);
        // The returned panel is ignored; the method also stores it in btnPanel, which onSettingBtn
        // uses later.
        initLiveSettingBtn();
        setSettingStatus();
    }

    @Override
    public View onPreCreateView(Bundle savedInstanceState, LayoutInflater inflater,
                                ViewGroup container) {

        // With a non-null container, two-argument inflate attaches the layout and returns the
        // container, so the lookups below search inside it.
        View view = inflater.inflate(R.layout.fragment_live_bottombar, container);
        // 直播, 画面设置, 拍照
        ivVideo = (ImageView) view.findViewById(R.id.iv_video);
        ivSetting = (ImageView) view.findViewById(R.id.iv_setting);
        ivTakePicture = (ImageView) view.findViewById(R.id.iv_take_picture);

        ivLiveText = (ImageView) view.findViewById(R.id.iv_live_text);
        ivLiveBeauty = (ImageView) view.findViewById(R.id.iv_live_beauty);// 美颜

        ivLiveBeauty.setOnClickListener(this);
        ivLiveText.setOnClickListener(this);

        ivTakePicture.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
        ivVideo.setOnClickListener(this);
        llBottomBar = (LinearLayout) view.findViewById(R.id.ll_bottom_bar);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        // The panel is dismissed and the tip timer cancelled so that no EVT_FOCUS_TIP is posted
        // after the pause.
        popuTip.dismiss();
        if (setingPopu != null && setingPopu.isShowing()) {
            setingPopu.dismiss();
            setingPopu = null;
        }
        stopTipTimer();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        popuTip.dismiss();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (view == ivSetting) {
            onSettingBtn();
        } else if (view == ivVideo) {

            // The panel is only dismissed here and not nulled, so the next settings tap reuses it.
            if (setingPopu != null) {
                setingPopu.dismiss();
            }
            onCenterBtn();

        } else if (view == ivFocus) {
            switchFocus();

        } else if (view == ivSwitchCamera) {
            // Camera switches are rate-limited to one every 3 seconds by checkTimes.
            if (!checkTimes()) {
                RnToast.showToast(activity, "您切换的太快了~");
                return;
            }
            Log.d("bitmap", "bitmap");
            // An id of 1 is handled as the front camera (see the toasts), so it switches back to
            // 0; a switch to 1 is refused while getVideoCameraSize returns 10, the setting the
            // toast names as 4K.
            if (activity.getCameraId() == 1) {
                switchCamera(0);
            } else {
                if (ConfigureManagerUtil.getVideoCameraSize(getContext().getApplicationContext())==10){
                    RnToast.showToast(activity, "前置摄像头不支持4K直播");
                    return;
                }else {
                    switchCamera(1);
                }
            }
        } else if (view == ivFlash) {
            switchFlash();

        } else if (view == ivAudio) {
            switchAudio();

        } else if (view == ivTakePicture) {
            if (activity.isLiveOpen()) {
                // The name comes from formatTime2, which has one-second resolution, so two
                // snapshots within the same second map to the same path.
                String filePath = ConfigureConstants.CAMERA_SAVE_PATH + "/" + formatTime2(System.currentTimeMillis()) + ".jpg";
                File fileDir = new File(ConfigureConstants.CAMERA_SAVE_PATH);
                // The directory is created on demand before takePicture writes into it.
                if (!fileDir.exists()) {
                    Log.d("createDir", "filePath:" + ConfigureConstants.CAMERA_SAVE_PATH);
                    fileDir.mkdirs();
                } else {
                    Log.d("createDired", "filePath:" + ConfigureConstants.CAMERA_SAVE_PATH);
                }
                L.i("filePath : %s", filePath);
                if (!activity.takePicture(filePath)) {
                    RnToast.showToast(activity, "截图失败");
                    return;
                }
                RnToast.showToast(activity, "截图成功");
                // On success the path is broadcast under TAKE_PICTURE for other listeners.
                EventHelper.sendMessage("TAKE_PICTURE", filePath);
            } else {
                RnToast.showToast(activity, "未开始直播不能截图");
            }
            // Reached after a successful capture or when not live; a failed capture returns
            // earlier and leaves the panel open.
            if (setingPopu != null) {
                setingPopu.dismiss();
            }
        } else if (view == ivSwitchPic) {
            EventHelper.sendNotify(PRESS_SWITCH_PIC);
            if (setingPopu != null) {
                setingPopu.dismiss();
            }

        } else if (view == ivLiveText) {
            // The text button and the CG button share showCGTextStyle and differ only in the
            // fragment tag they pass.
            activity.showCGTextStyle(LiveActivity.FM_LIVE_CG_TEXT_TAG);
            if (setingPopu != null) {
                setingPopu.dismiss();
            }

        } else if (view == ivCG) {
            activity.showCGTextStyle(LiveActivity.FM_PIC_TAG);
            if (setingPopu != null) {
                setingPopu.dismiss();
            }

        } else if (view == ivLiveBeauty) {
            switchBeauty();
        }
    }

    //-------------------------点击事件时间戳----------------------------------
    private boolean checkTimes() {
        // Accepts a click only when more than 3000 ms have passed since the last accepted one; a
        // rejected click does not move the stamp. For example, after an accepted click at 10000, a
        // click at 12000 is refused (2000 ms) and one at 13001 is accepted.
        long currentTime = SystemClock.elapsedRealtime();
        L.d("currentTime: " + currentTime + " lastClickTime :" + lastClickTime);
        if (currentTime - lastClickTime > 3 * 1000) {
            lastClickTime = currentTime;
            return true;
        } else {
            return false;
        }
    }

    public String formatTime2(long time) {
        // A new formatter is built on each call with the default locale and time zone, giving a
        // 14-digit string from year down to seconds.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        return format.format(new Date(time));
    }
    //----------------------end-----------------------------

    /**
     * <p>
     * 提示功能实现
     */
    protected void showTip(String tipKey, boolean isFocus) {
        // The panel is closed and any pending timer stopped, so the new prompt gets a full 4
        // seconds.
        if (setingPopu != null) {
            setingPopu.dismiss();
        }
        stopTipTimer();
        // The key and flag choose a tip code: flash 3 or 4, focus 1 or 2, voice 6 or 5 (true gives
        // 6), camera 7 or 8; any other key leaves the previous tip set.
        if (tipKey.equals("flash")) {
            if (isFocus) {
                popuTip.setTip(3);
            } else {
                popuTip.setTip(4);
            }
        } else if (tipKey.equals("focus")) {
            if (isFocus) {
                popuTip.setTip(1);
            } else {
                popuTip.setTip(2);
            }
        } else if (tipKey.equals("voice")) {
            if (isFocus) {
                popuTip.setTip(6);
            } else {
                popuTip.setTip(5);
            }
        } else if (tipKey.equals("camera")) {
            if (isFocus) {
                popuTip.setTip(7);
            } else {
                popuTip.setTip(8);
            }
        }

        // The prompt is centred horizontally, 250 px up from the bottom edge.
        popuTip.showAtLocation(ivSetting, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM,
                0, 250);
        startTipTimer();
    }

    private LinearLayout initLiveSettingBtn() {
        // A true orientation gives a horizontal row (0); false gives a vertical column (1).
        if (ConfigureManagerUtil.getOrientation(activity))
            horizontal = 0;
        else
            horizontal = 1;
        btnPanel = new LinearLayout(activity);
        LayoutParams linearParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        if (horizontal == 1) {
            // The true flag gives each stacked button a top margin instead of a left one.
            ivSwitchCamera = getLiveSettingBtn(R.drawable.qk_changecamera, true);
            ivFlash = getLiveSettingBtn(R.drawable.qk_flash2, true);
            ivAudio = getLiveSettingBtn(R.drawable.qk_audio1, true);
            ivCG = getLiveSettingBtn(R.drawable.cg_add_pic, true);
            ivFocus = getLiveSettingBtn(R.drawable.live_auto_focus, true);// 自动聚焦
            ivSwitchPic = getLiveSettingBtn(R.drawable.switch_pic_start, true);
            btnPanel.setOrientation(LinearLayout.VERTICAL);
        } else {
            ivSwitchCamera = getLiveSettingBtn(R.drawable.qk_changecamera, false);// 前后摄像头切换
            ivFlash = getLiveSettingBtn(R.drawable.qk_flash2, false);// 闪光灯
            ivAudio = getLiveSettingBtn(R.drawable.qk_audio1, false);// 音频
            ivCG = getLiveSettingBtn(R.drawable.cg_add_pic, false);// 添加动态水印
            ivFocus = getLiveSettingBtn(R.drawable.live_auto_focus, false);// 自动聚焦
            ivSwitchPic = getLiveSettingBtn(R.drawable.switch_pic_start, false);
            btnPanel.setOrientation(LinearLayout.HORIZONTAL);
        }
        btnPanel.setLayoutParams(linearParams);
        // The add order, not the creation order, sets the on-screen order: flash, audio, camera,
        // switch picture, CG, focus.
        btnPanel.addView(ivFlash);
        btnPanel.addView(ivAudio);
        btnPanel.addView(ivSwitchCamera);
        btnPanel.addView(ivSwitchPic);
        btnPanel.addView(ivCG);
        btnPanel.addView(ivFocus);

        return btnPanel;
    }

    private ImageView getLiveSettingBtn(int resId, boolean isPortrait) {
        ImageView imageView = new ImageView(activity);
        LayoutParams linearParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        if (isPortrait) {
            // Margins are raw pixels, 20 px between neighbours.
            linearParams.setMargins(0, 20, 0, 0);
        } else {
            linearParams.setMargins(20, 0, 0, 0);
        }
        imageView.setImageResource(resId);
        imageView.setLayoutParams(linearParams);
        // Clicks go to this fragment's onClick, which tells the buttons apart by reference.
        imageView.setOnClickListener(this);
        return imageView;
    }

    @ReceiveEvents(name = EVT_FOCUS_TIP)
    private void onFocusTip(String eventName) {
        // Closes the prompt 4 seconds after the latest showTip, because each showTip restarts the
        // timer.
        popuTip.dismiss();
    }

    private void onSettingBtn() {
        // The panel is refused until the activity reports that the camera has started;
        // switchCamera clears that flag.
        if (!activity.isStartCamera()) {
            L.w("initedEncoder=false,dont click ivVideo");
            RnToast.showToast(activity, "编码器还没有初始化完成，请稍后再点击");
            return;
        }

        // In column mode the panel height is fixed to live_popu_height and the width wraps; in row
        // mode the same dimension fixes the width instead.
        if (setingPopu == null) {
            if (horizontal == 1) {
                int popupWidth = (int) getResources().getDimension(R.dimen.live_popu_height);
                setingPopu = new PopupWindow(btnPanel, LayoutParams.WRAP_CONTENT,
                        popupWidth);
                setingPopu.setAnimationStyle(R.style.PopupAnimation);
            } else {
                int popupHeight = (int) getResources().getDimension(R.dimen.live_popu_height);
                setingPopu = new PopupWindow(btnPanel,
                        popupHeight,
                        LayoutParams.WRAP_CONTENT);
                setingPopu.setAnimationStyle(R.style.PopupAnimationHorizontal);
            }
            location = new int[2];
            // Records the bar's screen position when the panel is first created.
            llBottomBar.getLocationOnScreen(location);

            setingPopu.update();
        }

        // Acts as a toggle, so a second tap closes a panel that is showing.
        if (!setingPopu.isShowing()) {
            if (horizontal == 1) {
                // With RIGHT|BOTTOM gravity the offsets count inward from the right and bottom
                // edges: the column sits half a button width in from the right and just above the
                // bar.
                setingPopu.showAtLocation(ivSetting, Gravity.RIGHT | Gravity.BOTTOM, ivSetting.getWidth() / 2,
                        llBottomBar.getHeight());
            } else {
                setingPopu.showAtLocation(ivSetting, Gravity.RIGHT | Gravity.BOTTOM, llBottomBar.getWidth(),
                        ivSetting.getHeight() / 2);
            }
        } else {
            setingPopu.dismiss();
        }
    }

    public void setCenterBtnImg() {
        if (activity.isLiveOpen()) {
            ivVideo.setImageResource(R.drawable.live_video_on);// 设置成停止直播图标
        } else {
            ivVideo.setImageResource(R.drawable.live_video_off);// 设置成开始直播图标
        }
    }

    public void onCenterBtn() {
        // Only starts or stops the stream; the icon is changed separately through setCenterBtnImg.
        if (!activity.isLiveOpen()) {
            activity.startLiveCheckStatus();
            Log.e("onCenterBtn", "开始推流");
        } else {
            activity.stopRtmpCheckStatus();
            Log.e("onCenterBtn", "关闭直播App");
        }
    }

    private void switchAudio() {
        // The activity flag is flipped before LiveContext is told; qk_audio2 marks the muted
        // state, with voice tip 5.
        if (activity.isAudioOpen()) {
            activity.setAudioOpen(false);
            activity.getLiveContext().switchAudio(false);
            ivAudio.setImageResource(R.drawable.qk_audio2);
            showTip("voice", false);
        } else {
            activity.setAudioOpen(true);
            activity.getLiveContext().switchAudio(true);
            ivAudio.setImageResource(R.drawable.qk_audio1);
            showTip("voice", true);
        }
    }

    public void switchFlash() {
        // Turning the flash on is refused on camera 1, while turning it off is always allowed.
        if (!activity.isFlashOpen()) {
            if (activity.getCameraId() == 1) {
                RnToast.showToast(activity, "前置摄像头不能开启闪光灯");
                return;
            }
            activity.getLiveContext().switchFlash(true);
            activity.setFlashOpen(true);
            ivFlash.setImageResource(R.drawable.qk_flash1);
            showTip("flash", true);
        } else {
            activity.getLiveContext().switchFlash(false);
            activity.setFlashOpen(false);
            ivFlash.setImageResource(R.drawable.qk_flash2);
            showTip("flash", false);
        }
    }

    public void switchCamera(int newCameraId) {
        if (!LiveContext.switchCameraSupport()) {
            RnToast.showToast(activity, "只有一个摄像头,不能切换");
            return;
        }

        // Stops a redundant restart of the camera pipeline when the id would not change.
        if (activity.getCameraId() == newCameraId) {
            RnToast.showToast(activity, "相同的摄像机,无需切换");
            return;
        }
        // The new id is stored before the flash and focus fixes, so switching to camera 1 can
        // still turn the flash off and can still move focus to auto, since neither branch is
        // blocked on camera 1. Their tips are then replaced by the camera tip.
        activity.setCameraId(newCameraId);
        if (newCameraId == 1) {
            if (activity.isFlashOpen()) {
                switchFlash();
            }
            if (!activity.isAutoFocus()) {
                switchFocus();
            }
            showTip("camera", false);
        } else {
            showTip("camera", true);
        }
        LiveContext liveContext = activity.getLiveContext();
        // The stream and camera are stopped and marked not started, and initSurfaceView is called
        // to bring the new camera up.
        liveContext.stopLive();
        liveContext.stopCamera();
        activity.setStartCamera(false);
        activity.initSurfaceView();
    }

    public void switchFocus() {
        // Moving to manual focus is refused on camera 1, while moving back to auto always
        // succeeds.
        if (!activity.isAutoFocus()) {//设置成自动聚焦
            activity.setAutoFocus(true);
            showTip("focus", true);
            ivFocus.setImageResource(R.drawable.live_auto_focus);
            //设置成自动聚焦
            activity.getIvFocusMode().setManulFocus(false);
        } else {
            if (activity.getCameraId() == 1) {
                RnToast.showToast(activity, "前置摄像头不支持手动聚焦");
                return;
            }
            activity.setAutoFocus(false);//设置成手动聚焦
            showTip("focus", false);
            ivFocus.setImageResource(R.drawable.live_manual_focus_pressed);
            activity.getIvFocusMode().setManulFocus(true);//设置为手动聚焦弹出的图片可点击、可拖动
        }
        L.i("activity.Rtmp()");
    }

    //-------------------start---------------美颜------------------
    public void switchBeauty() {
        // Decides from the activity's flag, so the icon follows that flag rather than a local
        // copy.
        if (activity.isBeautyOpen()) {
            closeBeauty();
        } else {
            openBeauty();
        }
    }

    public void openBeauty() {
        activity.setBeautyOpen(true);
        activity.beauty(true);
        ivLiveBeauty.setImageResource(R.drawable.live_beauty_on);
    }

    public void closeBeauty() {
        activity.setBeautyOpen(false);
        activity.beauty(false);
        ivLiveBeauty.setImageResource(R.drawable.live_beauty_off);
    }
    //---------------------end-----------------------------------

    private void setSettingStatus() {
        if (ivSetting != null) {
            // ImageView.setAlpha(int) takes 0 to 255, so 255 makes the button fully opaque.
            ivSetting.setAlpha(255);
        }
    }

    private void startTipTimer() {
        // The task runs on the Timer's own background thread after 4000 ms, so the event is posted
        // from off the UI thread.
        stopTipTimer();
        focusTimer = new Timer();
        focusTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                EventHelper.sendNotify(EVT_FOCUS_TIP);
            }
        }, 4000);
    }

    private void stopTipTimer() {
        if (focusTimer != null) {
            // A cancelled Timer cannot schedule again, so the field is nulled and startTipTimer
            // creates a new one each time.
            focusTimer.cancel();
            focusTimer = null;
        }
    }
}

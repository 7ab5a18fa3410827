/*
 * Runs the live-streaming camera screen: it asks for camera and microphone permission, builds a GL
 * preview surface, and starts the SDK camera and encoder once that surface's EGL context exists.
 * The shared LiveContext carries camera, encoder, push and recording calls, while volatile flags
 * such as liveOpen, startCamera, autoFocus and beautyOpen carry state between the UI thread, the
 * GL callback and the sensor listener. The order is fixed: onPostCreate wires views and the SDK
 * message listener, onResume asks for permission and creates the surface, onInitEgl starts the
 * encoder and camera, and surfaceCreated sizes the view and restores overlays. Text and picture
 * overlays are moved from a temporary layout to a display layout and rendered into a bitmap
 * through LiveHelper. onPause and onDestroy stop the camera and the push in reverse order.
 */
package com.cydarex.demo.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.opengl.EGLContext;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cydarex.clientsdk.AudioChangeSDK;
import com.cydarex.clientsdk.ClientSdk;
import com.cydarex.clientsdk.LiveContext;
import com.cydarex.clientsdk.QKGLSurfaceView;
import com.cydarex.clientsdk.SrtSdk;
import com.cydarex.clientsdk.dual.EGLListener;
import com.cydarex.clientsdk.live.EncoderBean;
import com.cydarex.clientsdk.opengl.DeviceOrientation;
import com.cydarex.clientsdk.opengl.QKGLSurfaceType;
import com.cydarex.clientsdk.utils.PublicUtils;
import com.cydarex.demo.R;
import com.cydarex.demo.eventbus.CydarexEvent;
import com.cydarex.demo.ui.custom.CGPicMarkView;
import com.cydarex.demo.ui.custom.CGTextViewCustom;
import com.cydarex.demo.ui.custom.StickerTextView;
import com.cydarex.demo.ui.fragment.BottomFragment;
import com.cydarex.demo.ui.fragment.CGAddTextFragment;
import com.cydarex.demo.ui.fragment.CGPicAlphaFragment;
import com.cydarex.demo.ui.fragment.CGPictureFragment;
import com.cydarex.demo.ui.fragment.CGtextEditFragment;
import com.cydarex.demo.ui.fragment.FreeRecordSizeFragment;
import com.cydarex.demo.ui.fragment.LiveHelper;
import com.cydarex.demo.ui.fragment.RightFragment;
import com.cydarex.demo.ui.fragment.SwitchPicFragment;
import com.cydarex.demo.ui.net.LiveNet;
import com.cydarex.demo.ui.widget.FocusImageView;
import com.cydarex.demo.utils.ConfigureManagerUtil;
import com.cydarex.demo.utils.PublicUtil;
import com.cydarex.demo.utils.RnToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.droidparts.annotation.bus.ReceiveEvents;
import org.droidparts.util.L;

public class LiveActivity extends BaseActivity implements SurfaceHolder.Callback, FocusImageView.FocusMode, SensorEventListener, EGLListener {

    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult acts only on results
     * carrying this code.
     */
    public static final int CAMERA_PERMISSION = 3007;
    /**
     * Set once the permissions have been requested, so onResume, which runs again when the
     * request dialog closes, asks a user who denied only once per opening of the screen.
     */
    private boolean permissionRequested;
    private static final String TAG = "LiveActivity";
    private DisplayMetrics dm;
    /**
     * 编码参数
     */
    EncoderBean encoderBean = new EncoderBean();
    private int liveID;
    private String code;
    /**
     * The four FM_* values pick which overlay-editing fragment showCGTextStyle shows; other values
     * show none.
     */
    public static int FM_LIVE_CG_TEXT_TAG = 1;
    public static int FM_PIC_TAG = 2;
    public static int FM_PIC_ALPHA_TAG = 3;
    public static int FM_EDIT_TEXT = 4;

    /**
     * 全局上下文
     */
    Context context;
    /**
     * 直播相关
     */
    private LiveContext liveContext;
    /**
     * 预览相关
     */
    private View rootView;
    /**
     * 其它
     */
    private volatile long nBaseTime = 0;
    /**
     * Set to true by onInitEgl only when the SDK accepted the encoder settings; zoom and autofocus
     * are ignored while it is false.
     */
    private volatile boolean initedEncoder = false;
    private volatile boolean flashLamp = false;
    private volatile boolean manulFocus = false;
    /**
     * 逻辑
     */
    private volatile boolean active = true;
    private volatile int cameraId = 0;
    private volatile boolean startCamera = false;
    private volatile boolean liveOpen = false;
    private volatile boolean switchPicOpen = false;
    private volatile String picPath;
    private volatile boolean flashOpen = false;
    /**
     * Passed to startLive as the audio switch, so a change only takes effect when the push starts
     * again.
     */
    private volatile boolean audioOpen = true;
    private volatile boolean beautyOpen = false;
    private volatile boolean autoFocus = true;
    private volatile String rtmpUrl = "";
    /**
     * Read from the launching Intent; when true, startLive also starts the SRT socket push and
     * onDestroy stops it.
     */
    private boolean isSrtPush = false;

    SurfaceHolder surfaceHolder;

    public QKGLSurfaceView qkglSurfaceView;
    private FrameLayout flPreview;
    private BottomFragment bottomFragment;
    private RightFragment rightFragment;
    private FreeRecordSizeFragment fmNoRecordSize;
    private SwitchPicFragment fmSwitchPic;
    private FragmentManager manager;
    private CGAddTextFragment fmLiveCgText;
    private CGPictureFragment fmPic;
    private CGPicAlphaFragment fmPicAlpha;
    private CGtextEditFragment fmLiveCgTextEdit;
    private RelativeLayout rlCgViewLayout;
    private RelativeLayout rlCgLayoutAll;
    private RelativeLayout rlCgTempLayout;
    private FocusImageView ivFocusMode;
    private Button btTest1;
    private ImageView ivCgPublish;
    private LiveNet mLiveNet;
    private LiveMsgHandler liveMsgHandler;
    private int videoSrcWidth;
    private int videoSrcHeight;


    private SensorManager sensorManager;
    private TextView tvHeartBeat;
    private View mTextLiveState;
    Bitmap  bitmap = null;
    int itemIdentityCount= 0;
    /**
     * Flipped on each overlay publish and sent to the GL view, so publishing twice sets mirroring
     * back to its earlier state.
     */
    boolean mirror = false;

    @Override
    public void onPreInject() {
        // The inflated layout is kept in rootView so getRootView can return it later.
        rootView = getLayoutInflater().inflate(R.layout.activity_live, null);
        setContentView(rootView);
    }


    @Override
    protected void onPostCreate() {
        // Must run before any fragment or surface is used, since surfaceCreated and onInitEgl read
        // encoderBean.
        initEncodeBean();
        manager = getFragmentManager();
        mTextLiveState = findViewById(R.id.tv_islive);
        flPreview = (FrameLayout) findViewById(R.id.fl_surface_camera);
        rlCgViewLayout = (RelativeLayout) findViewById(R.id.rl_cg_view_layout);
        rlCgLayoutAll = (RelativeLayout) findViewById(R.id.rl_cg_layout_all);
        rlCgTempLayout = (RelativeLayout) findViewById(R.id.rl_cg_temp_layout);
        tvHeartBeat = (TextView) findViewById(R.id.tv_heartBeat);
        btTest1 = (Button) findViewById(R.id.bt_test);
        btTest1.setOnClickListener(this);
        ivFocusMode = (FocusImageView) findViewById(R.id.iv_focus_mode);
        ivCgPublish = (ImageView) findViewById(R.id.iv_cg_publish);
        ivCgPublish.setOnClickListener(this);
        bottomFragment = (BottomFragment) manager.findFragmentById(R.id.fm_live_bottombar);
        fmLiveCgText = (CGAddTextFragment) manager.findFragmentById(R.id.fm_live_cg_text);
        fmPic = (CGPictureFragment) manager.findFragmentById(R.id.fm_live_cg_pic);
        fmPicAlpha = (CGPicAlphaFragment) manager.findFragmentById(R.id.fm_live_cg_pic_alpha);
        fmLiveCgTextEdit = (CGtextEditFragment) manager.findFragmentById(R.id.fm_live_cg_text_edit);
        fmSwitchPic = (SwitchPicFragment) manager.findFragmentById(R.id.fm_switch_pic);
        rightFragment = (RightFragment) manager.findFragmentById(R.id.fm_live_rightbar);

        fmNoRecordSize = (FreeRecordSizeFragment) manager.findFragmentById(R.id.fm_no_record_size);


        AudioChangeSDK.getInstance().setHowlingDetection(true);
        AudioChangeSDK.getInstance().useVoIP(true);
        L.i("called onPostCreate");

        Intent intent = getIntent();
        // rtmp_url, liveID and code come from the caller; a missing liveID defaults to 0, and a
        // missing rtmp_url leaves rtmpUrl null.
        rtmpUrl = intent.getStringExtra("rtmp_url");
        liveID = intent.getIntExtra("liveID", 0);
        code = intent.getStringExtra("code");
        isSrtPush = intent.getBooleanExtra("is_srt_push", false);

        cameraId = 0;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        L.i("liveContext.liveInit()");
        liveContext = new LiveContext();
        // The handler is registered with ClientSdk here and removed in onDestroy, together with
        // its pending runnables.
        liveMsgHandler = new LiveMsgHandler();
        ClientSdk.addMsgListener(liveMsgHandler);
        PublicUtil.fitSystem(this);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // dm keeps the window's pixel size; manualFocus passes it to the SDK to scale the touch
        // point.
        dm = PublicUtils.getWindowWidth(this);
        //默认关闭cg布局
        hideCGPanel();
        rlCgLayoutAll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    hideCGPanel();
                }
                // Returning false lets the touch go on to the overlay views after the panels are
                // hidden.
                return false;
            }
        });
        // Clears LiveHelper state left from an earlier session, because that helper is a shared
        // singleton.
        LiveHelper.getInstance().clear();

    }

    public void initEncodeBean() {
        int bitRate = ConfigureManagerUtil.getVideoBitRate(this);
        int videoFrameRate = ConfigureManagerUtil.getVideoFrameRate(this);
        int cameraSize = ConfigureManagerUtil.getVideoCameraSize(this);
        // Portrait screens give 1 and every other subclass gives 0; the same value goes to
        // setScreenOrientation and is returned by getHorizontal.
        if (this instanceof PortraitLiveActivity) {
            horizontal = 1;
        } else {
            horizontal = 0;
        }
        Log.e("horizontal", horizontal + "     0为横屏");

        encoderBean.setLiveEncodeType(cameraSize);
        encoderBean.setCodecState(2);
        encoderBean.setScreenOrientation(horizontal);
        encoderBean.setVideoDataRate(bitRate);
        // The push and the recording share one bitrate and frame rate, both read from saved
        // settings.
        encoderBean.setRecordDataRate(bitRate);
        encoderBean.setVideoFrameRate(videoFrameRate);
        encoderBean.setRecordFrameRate(videoFrameRate);
    }

    private void setShowLogo() {
        // The logo is cleared first, so with no overlay views left the stream carries no overlay;
        // otherwise the remaining views are rendered again.
        LiveHelper.getInstance().clearBmpLogo();
        if (rlCgViewLayout.getChildCount() > 0) {
            hideCGPanel();
            drawCGBylayout(rlCgViewLayout);
        }
    }

    @Override
    protected void onStart() {
        L.i("called onStart");
        super.onStart();
    }

    /**
     * 权限代码
     */
    private void checkPermission() {
        int hasWriteContactsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int stirage = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        // Both camera and audio must be granted before the surface is built, so a partial grant
        // takes one of the request branches.
        if (hasWriteContactsPermission == PackageManager.PERMISSION_GRANTED && stirage == PackageManager.PERMISSION_GRANTED) {
            //有权限，调用方法
            initSurfaceView();
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
            //不再提示权限时的展示对话框
            if (!permissionRequested) {
                permissionRequested = true;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, CAMERA_PERMISSION);
            }
        } else {
            //曾拒绝过，提示后再次请求（每次打开界面只请求一次）
            RnToast.showToast(this, "未获得打开摄像头权限,请选择手动授权");
            if (!permissionRequested) {
                permissionRequested = true;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, CAMERA_PERMISSION);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == CAMERA_PERMISSION) {
            // Grants are read in the order requested: index 0 is CAMERA and index 1 is
            // RECORD_AUDIO.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                //同意
                initSurfaceView();
            } else {
                //不同意
                RnToast.showToast(this, "未获得打开摄像头权限,请选择手动授权");
            }
        }
    }


    @Override
    protected void onResume() {
        L.i("called onResume");
        super.onResume();
        active = true;
        // startCamera stays false until onInitEgl succeeds again, so zoom and autofocus calls are
        // ignored while the surface is rebuilt.
        startCamera = false;
        ivFocusMode.setManulFocus(false);
        ivFocusMode.setFocusMode(this);
        setFragmentVisible(false, fmNoRecordSize);
        // The accelerometer feeds onSensorChanged, which starts autofocus when the device moves;
        // onPause removes this listener.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_FASTEST);
        // Only Android 6.0 and later need a runtime grant; older releases build the surface at
        // once.
        if (PublicUtils.isMarshmallow()) {
            checkPermission();
        } else {
            initSurfaceView();
        }
    }


    private void getDoNotDisturb() {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (!mNotificationManager.isNotificationPolicyAccessGranted()) {
                Intent intent = new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                startActivity(intent);
            }
        }

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Both volumes are read only to be logged; ringer mode 0 is AudioManager's silent mode.
        int mStreamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int mCurrentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        audioManager.setRingerMode(0);
        Log.e(TAG, "mCurrentVolume" + mStreamMaxVolume);
        Log.e(TAG, "mCurrentVolume" + mCurrentVolume);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context and mLiveNet are set in onCreate before the base class hook calls onPostCreate,
        // so dialogs and net calls can use them.
        context = this;
        mLiveNet = new LiveNet();
    }

    public RelativeLayout getRlCgViewLayout() {
        return rlCgViewLayout;
    }

    public RelativeLayout getRlCgLayoutAll() {
        return rlCgLayoutAll;
    }

    public RelativeLayout getRlCgTempLayout() {
        return rlCgTempLayout;
    }

    public FocusImageView getIvFocusMode() {
        return ivFocusMode;
    }

    public BottomFragment getBottomFragment() {
        return bottomFragment;
    }

    public RightFragment getRightFragment() {
        return rightFragment;
    }

    public FreeRecordSizeFragment getFmNoRecordSize() {
        return fmNoRecordSize;
    }

    public long getNBaseTime() {
        return nBaseTime;
    }

    public boolean isInitedEncoder() {
        return initedEncoder;
    }

    public boolean isFlashLamp() {
        return flashLamp;
    }

    public boolean isManulFocus() {
        return manulFocus;
    }

    public View getRootView() {
        return rootView;
    }

    public LiveContext getLiveContext() {
        return liveContext;
    }

    public boolean isActive() {
        return active;
    }

    public int getCameraId() {
        return cameraId;
    }

    public boolean isStartCamera() {
        return startCamera;
    }

    public boolean isLiveOpen() {
        return liveOpen;
    }

    public boolean isSwitchPicOpen() {
        return switchPicOpen;
    }

    public String getPicPath() {
        return picPath;
    }

    public boolean isFlashOpen() {
        return flashOpen;
    }

    public boolean isAudioOpen() {
        return audioOpen;
    }

    public boolean isBeautyOpen() {
        return beautyOpen;
    }

    public boolean isAutoFocus() {
        return autoFocus;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    private int horizontal;

    public int getHorizontal() {
        return horizontal;
    }

    public void setFlashLamp(boolean flashLamp) {
        this.flashLamp = flashLamp;
    }

    public void setManulFocus(boolean manulFocus) {
        this.manulFocus = manulFocus;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    public void setStartCamera(boolean startCamera) {
        this.startCamera = startCamera;
    }

    public void setLiveOpen(boolean liveOpen) {
        this.liveOpen = liveOpen;
    }

    public void setSwitchPicOpen(boolean switchPicOpen) {
        this.switchPicOpen = switchPicOpen;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setFlashOpen(boolean flashOpen) {
        this.flashOpen = flashOpen;
    }

    public void setAudioOpen(boolean audioOpen) {
        this.audioOpen = audioOpen;
    }

    public void setBeautyOpen(boolean beautyOpen) {
        this.beautyOpen = beautyOpen;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    /**
     * liveActivity  initSurfaceView
     */
    public void initSurfaceView() {
        // The camera and preview orientation are set before the GL view is made, so the portrait
        // subclass gets portrait and the others right-landscape.
        liveContext.initCamera(this, false);
        if ((LiveActivity.this instanceof PortraitLiveActivity)) {
            liveContext.setPreview(encoderBean.getCameraSize(), DeviceOrientation.DeviceOrientationPortrait);
        } else {
            liveContext.setPreview(encoderBean.getCameraSize(), DeviceOrientation.DeviceOrientationRightLad);
        }
        L.i("called initSurfaceView");
        // On a resume the old GL view is released and removed before a new one is added, so
        // flPreview keeps one preview at a time.
        if (qkglSurfaceView != null) {
            qkglSurfaceView.release();
            flPreview.removeView(qkglSurfaceView);
        }
        qkglSurfaceView = new QKGLSurfaceView(this);
        // Registering this activity as EGL listener is what later calls onInitEgl, where the
        // camera and encoder start.
        qkglSurfaceView.addEglListener(this);

        surfaceHolder = qkglSurfaceView.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(this);
        qkglSurfaceView.setCameraId(cameraId);
        flPreview.addView(qkglSurfaceView);
    }


    @Override
    public void onPause() {
        super.onPause();
        L.i("called pause");
        sensorManager.unregisterListener(this);
        active = false;
        startCamera = false;
        liveContext.stopLive();
        liveContext.stopCamera();
        // When a push was running, the RTMP link is left open and liveOpen stays true, so
        // onInitEgl and surfaceCreated start the push again on return.
        if (!liveOpen) {
            liveContext.stopRtmp();
        }
        if (qkglSurfaceView != null) {
            qkglSurfaceView.release();
            flPreview.removeView(qkglSurfaceView);
        }
    }


    public void stopRtmpCheckStatus() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Livedialog);
        builder.setTitle("提示");
        builder.setMessage("确定暂停直播或结束直播吗？");
        builder.setNeutralButton("取消", (di, i) -> di.dismiss());
        // Pause stops the push but keeps the screen open, so a later start can reuse the same
        // rtmpUrl.
        builder.setNegativeButton("暂停直播", (di, i) -> {
            liveOpen = false;
            liveContext.stopLive();
            liveContext.stopRtmp();
            rightFragment.stopDisplayTimer();
            bottomFragment.setCenterBtnImg();
            setAnimation(false);
        });
        // Ending goes through the network call with the live ID and code; what follows depends on
        // LiveNet.
        builder.setPositiveButton("结束直播", (di, i) -> mLiveNet.stopLiveNet(liveID, code, LiveActivity.this));
        builder.create().show();
    }


    /**
     * Same steps as the pause button but without the dialog or setAnimation(false).
     */
    public void stopRtmp() {
        liveOpen = false;
        liveContext.stopLive();
        liveContext.stopRtmp();
        rightFragment.stopDisplayTimer();
        bottomFragment.setCenterBtnImg();
    }


    @Override
    protected void onStop() {
        L.i("called onStop");
        super.onStop();

    }

    private void closeConMic() {
        liveContext.stopInteractRtmp();
        L.d("onConnect_执行onpause 发送断线消息关闭音乐");
    }

    @Override
    protected void onDestroy() {
        L.i("called");
        // The push is stopped before the encoder and camera, then the context is closed and set to
        // null, which startLive checks.
        if (liveContext != null) {
            Log.d("cameraTag", "stopCamera");
            liveContext.stopRtmp();
            liveContext.stopLive();
            liveContext.stopCamera();
            liveContext.close();
            liveContext = null;
        }
        if (isSrtPush) {
            SrtSdk.stopSocketPush();
            SrtSdk.stopSrtConnect();
        }
        ClientSdk.stopSocketPush();
        ClientSdk.removeMsgListener(liveMsgHandler);
        // Drops the delayed beauty runnable posted in surfaceCreated so it cannot touch fragments
        // after the activity is destroyed.
        liveMsgHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public Bitmap resizeImage(String srcPath, int dstWidth, int dstHeight) {
        BitmapFactory.Options op = new BitmapFactory.Options();
        // First pass reads only the image size, without decoding pixels.
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, op);
        int srcWidth = op.outWidth;
        int srcHeight = op.outHeight;

        op.inDither = false;
        op.inPreferredConfig = Bitmap.Config.RGB_565;
        op.inSampleSize = 1;

        // If any size is 0, for example an unreadable file or an unmeasured view, the sample size
        // stays 1 and the full image is decoded.
        if (srcWidth != 0 && srcHeight != 0 && dstWidth != 0 && dstHeight != 0) {
            // Already small enough gives 1; otherwise the short side is divided. Example:
            // 4000x3000 to 1280x720 is landscape, so round(3000/720)=4, then 4+3=7.
            op.inSampleSize = (srcHeight <= dstHeight && srcWidth <= dstWidth) ? 1 :
                    (srcWidth > srcHeight ? Math.round(srcHeight / (float) dstHeight) : Math.round(srcWidth / (float) dstWidth));
            op.inSampleSize += 3;
            L.d("bitmap:111sampleSize =%s ,srcWidth=%s,srcHeight=%s,dstWidth=%s,dstHeight=%s",
                    op.inSampleSize, srcWidth, srcHeight, dstWidth, dstHeight);
        }
        op.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(srcPath, op);
    }

    public boolean takePicture(final String strPicPath) {
        // The photo arrives in a callback, so true is returned before the file is written and does
        // not report success.
        qkglSurfaceView.takePhoto(bitmap -> {
            if (bitmap != null) {
                File file = new File(strPicPath);
                // An existing file is deleted first so the new PNG replaces it entirely.
                if (file.exists()) {
                    file.delete();
                }
                Log.d("strPicPath", "filePath:" + strPicPath);
                FileOutputStream out;
                try {
                    out = new FileOutputStream(file);
                    if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)) {
                        out.flush();
                        out.close();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        return true;
    }

    public static Bitmap rgb2Bitmap(byte[] data, int w, int h) {
        int[] colors = convertByteToColor(data);//取RGB值转换为int数组

        if (colors == null) {
            return null;
        }

        // Stride equals w, so data must hold at least w*h pixels; fewer colors make createBitmap
        // throw.
        return Bitmap.createBitmap(colors, 0, w, w, h, Bitmap.Config.ARGB_8888);
    }

    public static int convertByteToInt(byte data) {

        // Rebuilds the unsigned value from the two nibbles: byte -1 (0xFF) gives 15*16+15 = 255,
        // byte 0x10 gives 16.
        int heightBit = (data >> 4) & 0x0F;
        int lowBit = 0x0F & data;

        return heightBit * 16 + lowBit;
    }

    public static int[] convertByteToColor(byte[] data) {
        int size = data.length;
        if (size == 0) {
            return null;
        }

        // 理论上数组长度应该是3的倍数，因为3个byte表示一个颜色
        boolean isFull = size % 3 == 0;
        // A length that is not a multiple of 3 gets one extra pixel: 7 bytes give 7/3+1 = 3
        // colors.
        int len = size / 3 + (isFull ? 0 : 1);

        int[] color = new int[len];
        int red, green, blue;
        int colorLen = color.length;

        if (isFull) {
            for (int i = 0; i < colorLen; i++) {
                red = convertByteToInt(data[i * 3 + 0]);
                green = convertByteToInt(data[i * 3 + 1]);
                blue = convertByteToInt(data[i * 3 + 2]);

                // 获取RGB合并后的颜色常量
                color[i] = (red << 16)
                        | (green << 8)
                        | blue | 0xFF000000;
            }
        } else { // 不是3的倍数
            // The loop stops one pixel short so the partial last triple is never read past the end
            // of the array.
            for (int i = 0; i < colorLen - 1; i++) {
                red = convertByteToInt(data[i * 3 + 0]);
                green = convertByteToInt(data[i * 3 + 1]);
                blue = convertByteToInt(data[i * 3 + 2]);

                // 获取RGB合并后的颜色常量
                color[i] = (red << 16)
                        | (green << 8)
                        | blue | 0xFF000000;
            }

            // 不完整的最后一个像素填充为黑色
            color[colorLen - 1] = 0xFF000000;
        }
        return color;
    }

    @Override
    public void onInitEgl(EGLContext eglContext) {
        // The SDK is bound to the preview's EGL context before initEncoder, which receives the
        // same context through encoderBean.
        liveContext.bindEGLContext(eglContext);
        Log.e("LiveActivity", "onInitEgl");
        // The bean is rebuilt here so settings changed while paused are used by the new encoder.
        initEncodeBean();
        encoderBean.setEglContext(eglContext);
        startCamera = liveContext.initEncoder(encoderBean);
        // The preview callback and the surface texture must be set before startCamera so the first
        // frames reach the encoder.
        qkglSurfaceView.setPreviewCallback(liveContext.getPreviewCallback());
        liveContext.startCamera(cameraId, qkglSurfaceView.getSurfaceTexture(), qkglSurfaceView.getmOESTextureId(), qkglSurfaceView);
        // bitmap is a field, not the photo callback's parameter, and is applied only when
        // something set it.
        if (bitmap != null) {
            Log.e("bitmap", "bitmapbitmap:" + bitmap.hashCode());
            qkglSurfaceView.setBackgroundBitmap(bitmap);
        }
        Log.e("LiveActivity", startCamera + "");
        // liveOpen survives onPause, so a push that was running before backgrounding restarts here
        // and in surfaceCreated. This runs on the GL thread, and startLive updates views.
        if (liveOpen) {
            runOnUiThread(this::startLive);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        Log.e("LiveActivity", "surfaceCreatedsurfaceCreatedsurfaceCreated");
        // A surface created after onPause is ignored, so nothing starts while the screen is
        // hidden.
        if (!active) {
            Log.e("LiveActivity", "active is false, return");
            return;
        }
        if (liveOpen) {
            startLive();
        }
        int windowWidth = flPreview.getWidth();
        int windowHeight = flPreview.getHeight();
        float windowRatio = (float) windowWidth / (float) windowHeight;
        int videoWidth = ConfigureManagerUtil.getPreviewSize(this).getWidth();
        int videoHeight = ConfigureManagerUtil.getPreviewSize(this).getHeight();
        boolean orientation = ConfigureManagerUtil.getOrientation(this);
        // When the saved orientation flag is false the preview size is swapped, so a 1280x720
        // setting becomes 720 wide by 1280 high.
        if (!orientation) {
            videoWidth = ConfigureManagerUtil.getPreviewSize(this).getHeight();
            videoHeight = ConfigureManagerUtil.getPreviewSize(this).getWidth();
        }
        float videoRatio = (float) videoWidth / (float) videoHeight;
        // The view covers the window and keeps the video ratio. Example: window 1080x2340 (0.46)
        // and video 720x1280 (0.5625) give 1316x2340, centered, with the sides cropped.
        int lpWidth = windowRatio > videoRatio ? windowWidth : (int) ((float) windowHeight * videoRatio);
        int lpHeight = windowRatio < videoRatio ? windowHeight : (int) ((float) windowWidth / videoRatio);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(lpWidth, lpHeight, Gravity.CENTER);
        qkglSurfaceView.setLayoutParams(lp);
        // The GL buffer keeps the video size while the view is scaled, so the encoder's frame size
        // does not depend on the screen.
        qkglSurfaceView.getHolder().setFixedSize(videoWidth, videoHeight);

        videoSrcWidth = qkglSurfaceView.getWidth();
        videoSrcHeight = qkglSurfaceView.getHeight();

        L.e("windowWidth=%d,windowHeight=%d,videoWidth=%d,videoHeight=%d,lp.width=%d,lp.height=%d",
                windowWidth, windowHeight, videoWidth, videoHeight, lp.width, lp.height);
        // LiveHelper gets both video size and on-screen size so it can map overlay drawings to
        // frame pixels.
        LiveHelper.getInstance().init(videoWidth, videoHeight, lpWidth, lpHeight);
        LiveHelper.getInstance().clearBmpLogo();
        Log.e("LiveActivity", "cameraId" + cameraId);
        // Autofocus is put off by 500 ms so the camera started in onInitEgl can be running first;
        // setAutoFocus does nothing while startCamera is false.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setAutoFocus(autoFocus);
            }
        }, 500);
        if (switchPicOpen) {
            // Picture switching that was on before a pause is restored with the image scaled to
            // the preview view.
            startSwitchPic(resizeImage(picPath, videoSrcWidth, videoSrcHeight));
        }
        fmSwitchPic.reSwitch();
        setShowLogo();
        // Beauty is reapplied after one second on liveMsgHandler, so onDestroy can remove it if
        // the screen closes first.
        liveMsgHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (beautyOpen) {
                    bottomFragment.openBeauty();
                } else {
                    bottomFragment.closeBeauty();
                }
            }
        }, 1000);

        Log.e("LiveActivity", "surfaceCreatedsurfaceCreatedsurfaceCreated");

    }

    public void beauty(boolean isColose) {
        if (isColose) {
            // Despite the parameter name, true turns the beauty filter on and false sets no
            // filter.
            qkglSurfaceView.switchFilter(QKGLSurfaceType.BEAUTY);
        } else {
            qkglSurfaceView.switchFilter(QKGLSurfaceType.NONE);
        }

    }

    private void createDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Livedialog);
        builder.setTitle("提示");
        builder.setMessage(msg);
        // The builder is never shown, so calling this has no visible effect.
        builder.setNegativeButton("取消", (di, i) -> di.dismiss());
        builder.setPositiveButton("确定", (di, i) -> {
            di.dismiss();
        });
    }

    public void startLiveCheckStatus() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Livedialog);
        builder.setTitle("提示");
        builder.setMessage("确定开始直播吗？");
        builder.setNegativeButton("取消", (di, i) -> di.dismiss());
        builder.setPositiveButton("确定", (di, i) -> {
            // Confirming only asks LiveNet for the push URL; the push itself is started by
            // startLive.
            mLiveNet.getPushUrl(code, LiveActivity.this);
        });
        builder.create().show();
    }

    public void startLive() {
        if (liveContext == null) {
            L.e("liveContext == null");
            return;
        }
        // liveOpen is set before the push starts, so onPause keeps the RTMP link and a resume
        // restarts it.
        liveOpen = true;
        if (isSrtPush) {
            SrtSdk.startSocketPush();
        }
        liveContext.startRtmp(rtmpUrl, 3000);
        boolean isRecord = ConfigureManagerUtil.getRecordingFlag(this);
        Log.d("isRecord", isRecord + "");
        // Recording is enabled from saved settings and written under the configured storage path
        // in a fixed sub-folder.
        liveContext.startLive(audioOpen, isRecord, ConfigureManagerUtil.getSdCardPath(this), "qukantool/record");
        rightFragment.startTimer();
        bottomFragment.setCenterBtnImg();
        fmSwitchPic.reSwitch();
        setAnimation(true);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        L.d("called, width=%d, height=%d", width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void manualFocus(float x, float y) {
        L.d("manualFocus() begin");
        if (!autoFocus) {
            // Manual focus is used only while autoFocus is off; the point is passed in screen
            // pixels with the window size.
            liveContext.manualFocus(x, y, dm.widthPixels, dm.heightPixels, null);
        }
        L.d("manualFocus() end");
    }

    @Override
    public void ZoomOut(double zoomFactor) {
        // Zoom is ignored unless the screen is active and the encoder started, since the camera
        // may not be open yet.
        if (active && startCamera) {
            liveContext.zoomOut(zoomFactor);
        }
    }

    @Override
    public void onClick(View v) {
        // The test button is wired up but does nothing on purpose, and skips the panel hiding
        // below.
        if (v == btTest1) {
            return;
        }
        if (v == ivCgPublish) {
            hideCGPanel();
            // Moves the edited overlays into the display layout, then renders that layout into the
            // stream overlay bitmap.
            cgToRlView();
            drawCGBylayout(rlCgViewLayout);
            mirror = !mirror;
            qkglSurfaceView.setMirror(mirror);
        } else {
            hideCGPanel();
        }
    }

    public void cgToRlView() {
        int ChildCount = rlCgTempLayout.getChildCount();
        // Each pass reads index 0 because moving a child out shifts the rest down; ChildCount is
        // taken once, so the loop runs once per original child.
        for (int i = 0; i < ChildCount; i++) {
            View view = rlCgTempLayout.getChildAt(0);
            // The view tag holds an Integer type code; a child without a tag is skipped and stays
            // in the temporary layout.
            if (view.getTag() != null) {
                int position = (int) view.getTag();
                switch (position) {
                    case CGPicMarkView.TYPE_CGPICMARKVIEW:
                        CGPicMarkView CGPicView = (CGPicMarkView) view;
                        rlCgTempLayout.removeView(CGPicView);
                        rlCgViewLayout.addView(CGPicView);
                        L.d("rlCgTempLayout--1");
                        break;
                    case CGTextViewCustom.TYPE_CGTEXTVIEWCUSTOM:
                        CGTextViewCustom cgView = (CGTextViewCustom) view;
                        rlCgTempLayout.removeView(cgView);
                        rlCgViewLayout.addView(cgView);
                        L.d("rlCgTempLayout--2");
                        break;
                    case StickerTextView.TYPE_STICKERTEXTVIEW:
                        StickerTextView cgTextView = (StickerTextView) view;
                        rlCgTempLayout.removeView(cgTextView);
                        rlCgViewLayout.addView(cgTextView);
                        L.d("rlCgTempLayout--3");
                        break;
                    default:
                        break;
                }
                L.d("rlCgTempLayoutc次数" + i);
            }
        }
    }

    private void showBorder(RelativeLayout rlMirrorView) {
        int mirrorChildCount = rlMirrorView.getChildCount();
        for (int i = 0; i < mirrorChildCount; i++) {
            View view = rlMirrorView.getChildAt(i);
            // Tags decide the cast, so each overlay view must carry the type code that matches its
            // class.
            if (view.getTag() != null) {
                int position = (int) view.getTag();
                switch (position) {
                    case CGPicMarkView.TYPE_CGPICMARKVIEW:
                        CGPicMarkView CGPicView = (CGPicMarkView) view;
                        CGPicView.setShowDrawController(true);
                        break;
                    case CGTextViewCustom.TYPE_CGTEXTVIEWCUSTOM:
                        CGTextViewCustom cgView = (CGTextViewCustom) view;
                        cgView.setShowDrawController(true);
                        break;
                    case StickerTextView.TYPE_STICKERTEXTVIEW:
                        StickerTextView cgTextView = (StickerTextView) view;
                        cgTextView.setShowDrawController(true);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public void cgNotMoveAndHideBorder(RelativeLayout rlMirrorView) {
        int mirrorChildCount = rlMirrorView.getChildCount();
        for (int i = 0; i < mirrorChildCount; i++) {
            View view = rlMirrorView.getChildAt(i);
            if (view.getTag() != null) {
                int position = (int) view.getTag();
                switch (position) {
                    case CGPicMarkView.TYPE_CGPICMARKVIEW:
                        CGPicMarkView CGPicView = (CGPicMarkView) view;
                        // Moving is stopped and the drag controls hidden so they are not captured
                        // into the stream bitmap.
                        CGPicView.stopMove();
                        CGPicView.setShowDrawController(false);
                        break;
                    case CGTextViewCustom.TYPE_CGTEXTVIEWCUSTOM:
                        CGTextViewCustom cgView = (CGTextViewCustom) view;
                        cgView.stopMove();
                        cgView.setShowDrawController(false);
                        break;
                    case StickerTextView.TYPE_STICKERTEXTVIEW:
                        StickerTextView cgTextView = (StickerTextView) view;
                        cgTextView.stopMove();
                        cgTextView.setShowDrawController(false);
                        break;
                    default:
                        break;
                }
                L.d("cgView=%s", i);
            }
        }
    }

    public void drawCGBylayout(RelativeLayout rlCgLayout) {
        L.d("ChildCount=%s", rlCgLayout.getChildCount());
        // relativeLayout转化成bitmap
        cgNotMoveAndHideBorder(rlCgLayout);
        rlCgLayout.setDrawingCacheEnabled(true);
        Bitmap bitmap1 = rlCgLayout.getDrawingCache();
        // getDrawingCache can return null, for example before layout; then no logo is drawn and
        // the old one stays.
        if (bitmap1 != null) {
            // A new Bitmap is built from the cache before the drawing cache is turned off.
            Bitmap bitmap = Bitmap.createBitmap(bitmap1);
            LiveHelper.getInstance().drawLogoBitmap(bitmap);
        }
        rlCgLayout.setDrawingCacheEnabled(false);
        showBorder(rlCgLayout);

    }


    // 监听横竖屏切换
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
        }
    }

    /**
     * Runs on the main thread, where the activity builds it, and maps SDK message codes to logs,
     * toasts and UI updates.
     */
    @SuppressLint("HandlerLeak")
    class LiveMsgHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ClientSdk.MSG_4KLIVE_FAILED:
                    L.w("EventType.MSG_4KLIVE_FAILED");
                    break;
                case ClientSdk.MSG_RECORD_COMPLETED://录制完成
                    L.d("liveActivity_MSG_RECORD_COMPLETED");
                    break;
                case ClientSdk.MSG_LIVE_DB://音量回调
                    Bundle bundle = msg.getData();
                    // The SDK puts the level in the "volume" key of the message Bundle; the right
                    // bar shows it.
                    double db = bundle.getDouble("volume");
                    L.v("收到的值--分贝：%s", db);
                    rightFragment.refreshDb(db);
                    break;
                case ClientSdk.MSG_RTMP_CONNECT_FAILED:
                    L.w("EventType.ERROR_SERVER_CONNECT");
                    break;
                case ClientSdk.MSG_SDCARD_STATUS_ERROR:
                    L.w("EventType.ERROR_SDCARD_STATUS");
                    showNoFreeSizeTip();
                    break;
                case ClientSdk.MSG_INIT_CAMERA_FAILED:
                    L.w("EventType.ERROR_INIT_ENCODER");
                    RnToast.showToast(LiveActivity.this, "请尝试使用软编");
                    break;
                // This code is not a named ClientSdk constant; the handler only shows the license
                // toast for it.
                case 9999005:
                    L.w("called");
                    RnToast.showToast(LiveActivity.this, "License验证失败");
                    break;
                default:
                    break;
            }
        }
    }

    public long getLiveTime() {
        // Live time is kept by the right fragment's display timer, started in startLive and
        // stopped when the push stops.
        return rightFragment.getDisplayTimeLong();
    }


    public void setAutoFocus(boolean autoFocus) {
        // The flag is stored even before the camera starts, so the delayed call in surfaceCreated
        // applies it later.
        this.autoFocus = autoFocus;
        if (!startCamera) {
            return;
        }
        if (autoFocus) {
            // Errors from the SDK focus call are swallowed, so a failed focus leaves the screen
            // running.
            try {
                liveContext.autoFocus();
            } catch (Exception e) {
            }
        }
    }

    private float mLastX;
    private float mLastY;
    private float mLastZ;
    /**
     * Blocks sensor-triggered focus while true; the callback below clears it.
     */
    private boolean autoFocusing = false;
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {

        @Override
        public void onAutoFocus(boolean success, Camera camera) {

            autoFocusing = false;
        }
    };
    private boolean mInitialized = false;

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // No movement tracking while manual focus is on.
        if (!autoFocus) {
            return;
        }

        if (autoFocusing) {
            return;
        }

        float x = sensorEvent.values[0];
        float y = sensorEvent.values[1];
        float z = sensorEvent.values[2];
        // The first reading after creation only sets the baseline, so it never triggers focus by
        // itself.
        if (!mInitialized) {
            mLastX = x;
            mLastY = y;
            mLastZ = z;
            mInitialized = true;
        }

        float deltaX = Math.abs(mLastX - x);
        float deltaY = Math.abs(mLastY - y);
        float deltaZ = Math.abs(mLastZ - z);

        // A change above 0.5 on any axis since the last focus triggers one; x moving from 0.1 to
        // 0.7 gives 0.6 and focuses again.
        if (deltaX > 0.5f || deltaY > 0.5f || deltaZ > 0.5f) {
            autoFocusing = true;
            setAutoFocus(true);
            // The camera's continuous focus request is sent at once and calls nothing back.
            autoFocusCallback.onAutoFocus(true, null);
            // The baseline moves only when focus fires, so slow drift adds up until it passes the
            // threshold.
            mLastX = x;
            mLastY = y;
            mLastZ = z;

            Log.d("自动对焦", "开始对焦");
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    public void setAnimation(boolean isStartAnim) {
    }


    /**
     * Makes the storage-error tip show at most once per activity instance, however many SDK errors
     * arrive.
     */
    boolean closeRecordShowed = false;

    public void showNoFreeSizeTip() {
        if (closeRecordShowed) {
            return;
        }
        // This tip shows only a confirm button; the event path below shows a cancel button and the
        // stop-record option.
        fmNoRecordSize.hideStopRecord(true);
        fmNoRecordSize.setCannelMsg("确认");
        fmNoRecordSize.setTipMsg(getString(R.string.free_record_size_record_live_over));
        rightFragment.setShow(true);
        setFragmentVisible(true, fmNoRecordSize);
        closeRecordShowed = true;
    }


    @ReceiveEvents(name = "PRESS_SWITCH_PIC")
    private void switch_pic(String eventName) {
        // The event toggles the picture panel, loading pictures only when it opens.
        if (fmSwitchPic.isShow()) {
            fmSwitchPic.setShow(false);
        } else {
            fmSwitchPic.setShow(true);
            fmSwitchPic.initPic2();
        }
    }

    @ReceiveEvents(name = "CLOSE_AND_STOP_SWITCH_PIC")
    private void stop_switch_pic(String eventName) {
        fmSwitchPic.setShow(false);
        fmSwitchPic.clearFlag();
    }

    public void startSwitchPic(Bitmap bitmap) {
        liveContext.startSwitchPic(bitmap);
    }

    public void stopSwitchPic() {
        liveContext.stopSwitchPic();
    }


    public long getFreeSize() {
        String sdCardPath = ConfigureManagerUtil.getSdCardPath(this);
        long freeSize = PublicUtils.getSDFreeSize(sdCardPath);
        // 400 is kept back from the free size. Example: 1000 free gives 600, and 350 free gives 0
        // instead of a negative value.
        freeSize = freeSize - 400;
        L.d("freeTime--size=%s", freeSize + "M");
        if (freeSize <= 0) {
            return 0;
        }
        return freeSize;
    }

    public int getFreeTime() {
        int bitRate = ConfigureManagerUtil.getVideoBitRate(this);
        // (bitRate+200)/8 is integer division before the float step: bitRate 1800 gives
        // 250*60/1024 ≈ 14.65.
        float mbs = (bitRate + 200) / 8 * 60 / 1024f;
        long freeSize = getFreeSize();
        // Free size over the per-minute use, rounded to nearest: 600 / 14.65 ≈ 41.
        return (int) Math.rint(freeSize / mbs);
    }

    @ReceiveEvents(name = "NO_FREE_SIZE_RECORD")
    private void showNoFreeSize(String eventName, Object obj) {
        String can = ((CydarexEvent) obj).getResult();
        L.d("RightFragment.NO_FREE_SIZE_RECORD");
        fmNoRecordSize.hideStopRecord(false);
        fmNoRecordSize.setCannelMsg(getString(R.string.free_record_size_cancel));
        // The result "120" picks the stock tip text; any other value is put in the message as a
        // minute count.
        if (can.equals("120")) {
            fmNoRecordSize.setTipMsg(getString(R.string.free_record_size_tip_msg));
        } else {
            fmNoRecordSize.setTipMsg("当前剩余手机内存空间预计还能存储" + can + "分钟的直播录像，请注意剩余可用空间");
        }
        setFragmentVisible(true, fmNoRecordSize);
    }

    public void stopRecord() {
        liveContext.stopRecord();
    }

    public void showCGTextStyle(int type) {
        // Panels are hidden first so only the chosen one is shown; an unknown type leaves all
        // hidden.
        hideCGPanel();
        if (type == FM_LIVE_CG_TEXT_TAG) {
            setFragmentVisible(true, fmLiveCgText);
        } else if (type == FM_PIC_TAG) {
            setFragmentVisible(true, fmPic);
        } else if (type == FM_PIC_ALPHA_TAG) {
            setFragmentVisible(true, fmPicAlpha);
        } else if (type == FM_EDIT_TEXT) {
            setFragmentVisible(true, fmLiveCgTextEdit);
        }
    }

    public void hideCGPanel() {
        setFragmentVisible(false, fmLiveCgText, fmPic, fmPicAlpha, fmLiveCgTextEdit);
    }


    public void refreshPublish() {
        // The publish button is shown while either layout still holds an overlay view.
        if (rlCgTempLayout.getChildCount() == 0 && rlCgViewLayout.getChildCount() == 0) {
            ivCgPublish.setVisibility(View.GONE);
        } else {
            ivCgPublish.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        L.d("dispatchKeyEvent");
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        L.d("onKeyDown() : keyCode=" + keyCode);
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back closes the screen only when no push is running; during a live push it only
                // shows a toast.
                if (!liveOpen) {
                    close();
                } else {
                    RnToast.showToast(this, "正在直播中");
                }
                return true;//拦截事件
            case KeyEvent.KEYCODE_MENU:
                // Menu is consumed too, so the system never gets it on this screen.
                return true;//拦截事件
        }
        return super.onKeyDown(keyCode, event);
    }
}

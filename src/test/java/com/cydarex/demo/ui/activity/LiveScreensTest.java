package com.cydarex.demo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.os.Environment;
import android.os.Looper;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.cydarex.clientsdk.LiveContext;
import com.cydarex.clientsdk.seu.magicfilter.utils.LogoUtil;
import com.cydarex.demo.LiveStart;
import com.cydarex.demo.R;
import com.cydarex.demo.ui.custom.CGPicMarkView;
import com.cydarex.demo.ui.custom.CGTextViewCustom;
import com.cydarex.demo.ui.fragment.CreateCGTextStyleActivity;
import com.cydarex.demo.utils.ConfigureManagerUtil;
import com.cydarex.demo.ui.net.LiveNet;
import com.obnorel.app.AppStart;
import com.obnorel.dependencies.Utils.LocalServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.io.DataInputStream;
import java.time.Duration;
import java.io.File;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class LiveScreensTest {
    private static final String PUSH_URL = "rtmp://push.live-service.example/live/zb001";
    private AppStart app;

    @Before
    public void setUp() throws Exception {
        app = LiveStart.host(System.out);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theEditedPushUrlOpensTheLiveRoomInTheChosenOrientation() {
        LiveUrlActivity liveUrl = LiveStart.liveUrl(app, PUSH_URL, 1, "zb001");
        EditText url = liveUrl.findViewById(R.id.edt_rtmp_url);
        assertEquals(PUSH_URL, url.getText().toString());

        url.setText(" ");
        app.click(liveUrl.findViewById(R.id.btn_live_landscape));
        assertEquals("rtmp url不能为空", ShadowToast.getTextOfLatestToast());

        url.setText("rtmp://127.0.0.1:1935/live/zb001 ");
        app.click(liveUrl.findViewById(R.id.btn_live_portait));
        LiveActivity portrait = app.next();
        assertTrue(portrait instanceof PortraitLiveActivity);
        assertEquals("rtmp://127.0.0.1:1935/live/zb001", portrait.getRtmpUrl());
        assertEquals(1, portrait.getHorizontal());
        assertFalse(ConfigureManagerUtil.getOrientation(liveUrl));

        app.click(liveUrl.findViewById(R.id.btn_live_landscape));
        LiveActivity landscape = app.next();
        assertEquals(LiveActivity.class, landscape.getClass());
        assertEquals(0, landscape.getHorizontal());
        Intent started = landscape.getIntent();
        assertEquals(1, started.getIntExtra("liveID", 0));
        assertEquals("zb001", started.getStringExtra("code"));

        // camera and microphone refused for good: asked on opening, not again on each resume
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        app.click(liveUrl.findViewById(R.id.btn_live_landscape));
        LiveActivity refused = app.next();
        ShadowActivity.PermissionsRequest asked = shadowOf(refused).getLastRequestedPermission();
        assertNotNull(asked);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(refused);
        assertSame(asked, shadowOf(refused).getLastRequestedPermission());
    }

    @Test
    public void pushSettingsAndTheStorageVolumeReachTheLiveRoom() {
        Context context = RuntimeEnvironment.getApplication();
        File primary = Environment.getExternalStorageDirectory();
        File card = new File(context.getCacheDir(), "sdcard1");
        for (File volume : new File[]{primary, card}) {
            volume.mkdirs();
            shadowOf(context.getSystemService(StorageManager.class)).addStorageVolume(
                    new StorageVolumeBuilder(volume.getName(), volume, "", UserHandle.of(0), "mounted").build());
        }
        ShadowStatFs.registerStats(card, 8 * 1024 * 256, 2 * 1024 * 256, 2 * 1024 * 256);
        LiveUrlActivity liveUrl = LiveStart.liveUrl(app, PUSH_URL, 1, "zb001");
        app.click(liveUrl.findViewById(R.id.btn_setting));
        SettingActivity setting = app.next();
        app.click(setting.findViewById(R.id.slipSwitch_video));
        assertTrue(ConfigureManagerUtil.getRecordingFlag(context));

        app.click(setting.findViewById(R.id.ll_video_stream));
        StreamActivity stream = app.next();
        app.click(stream.findViewById(R.id.rb_9));
        assertEquals(2800, ConfigureManagerUtil.getVideoBitRate(context));
        ListView bitRates = stream.findViewById(R.id.lv_stream);
        app.click(bitRates.getChildAt(7).findViewById(R.id.rb_stream));
        EditText frameRate = stream.findViewById(R.id.et_frame_rate);
        frameRate.setText("99999999999");
        app.click(stream.findViewById(R.id.btn_left));
        assertEquals("帧率必须为10-30的整数", ShadowToast.getTextOfLatestToast());
        assertFalse(stream.isFinishing());
        frameRate.setText("31");
        app.click(stream.findViewById(R.id.btn_left));
        assertFalse(stream.isFinishing());
        frameRate.setText("25");
        app.click(stream.findViewById(R.id.btn_left));
        assertTrue(stream.isFinishing());
        // nothing in the app opens the storage chooser (SdCardActivity)
        SdCardActivity sd = (SdCardActivity) app.start(new Intent(context, SdCardActivity.class));
        ListView volumes = sd.findViewById(R.id.lv_sd_setting);
        assertEquals(2, volumes.getCount());
        app.click(volumes.getChildAt(1).findViewById(R.id.ly_sd_select));
        assertEquals(card.getPath(), ConfigureManagerUtil.getSdCardPath(context));

        app.click(liveUrl.findViewById(R.id.btn_live_landscape));
        LiveActivity live = app.next();
        assertEquals(9, live.encoderBean.getLiveEncodeType());
        assertEquals(1600, live.encoderBean.getVideoDataRate());
        assertEquals(25, live.encoderBean.getVideoFrameRate());
    }

    /** Opens the live room on a push URL that reaches a local receiver, its camera running. */
    LiveActivity liveRoom(ServerSocket receiver, String code) {
        LiveUrlActivity liveUrl = LiveStart.liveUrl(app, PUSH_URL, 1, code);
        ((EditText) liveUrl.findViewById(R.id.edt_rtmp_url)).setText("rtmp://127.0.0.1:" + receiver.getLocalPort() + "/live/" + code);
        app.click(liveUrl.findViewById(R.id.btn_live_landscape));
        LiveActivity live = app.next();
        assertSame(live.findViewById(R.id.fl_surface_camera), live.qkglSurfaceView.getParent());
        LiveStart.previewReady(live);
        assertTrue(live.isStartCamera());
        return live;
    }

    @Test
    public void theLiveRoomPushesWhatItsControlsSet() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File volume = context.getExternalFilesDir(null);
        ShadowStatFs.registerStats(volume, 8 * 1024 * 256, 2 * 1024 * 256, 2 * 1024 * 256);
        ConfigureManagerUtil.putSDCardPath(context, volume.getPath());
        ConfigureManagerUtil.putRecordingFlag(context, true);
        try (ServerSocket receiver = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            LiveActivity live = liveRoom(receiver, "zb001");
            app.click(live.findViewById(R.id.iv_video));
            app.click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
            app.await(live::isLiveOpen);
            try (Socket pushed = receiver.accept()) {
                byte[] flv = new byte[3];
                new DataInputStream(pushed.getInputStream()).readFully(flv);
                assertEquals("FLV", new String(flv));
            }
            app.await(() -> new File(volume, "qukantool/record").isDirectory());
            TextView time = live.findViewById(R.id.tv_vplay_timelong1);
            app.await(() -> time.getText().toString().equals("00:00:01"));

            app.click(live.findViewById(R.id.iv_setting));
            ViewGroup panel = (ViewGroup) AppStart.popup().getContentView();
            app.click(panel.getChildAt(1));
            assertFalse(LiveContext.getAudioOpen());
            app.click(panel.getChildAt(0));
            assertTrue(live.isFlashOpen());
            app.click(panel.getChildAt(5));
            assertFalse(live.isAutoFocus());
            live.ZoomOut(2.0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            app.click(panel.getChildAt(2));
            assertEquals(1, live.getCameraId());
            assertFalse(live.isFlashOpen());
            assertTrue(live.isAutoFocus());
            // the phone moved, and moved back: the camera refocuses each time
            for (float x : new float[]{0, 1, 0}) {
                live.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                        .setValues(new float[]{x, 0, 0}).build());
            }
            assertEquals(0f, ReflectionHelpers.<Float>getField(live, "mLastX"), 0);
            live.onInitEgl(null);
            app.click(live.findViewById(R.id.iv_live_beauty));
            assertTrue(live.isBeautyOpen());
            app.click(live.findViewById(R.id.iv_take_picture));
            assertEquals("截图成功", ShadowToast.getTextOfLatestToast());
            app.click(panel.getChildAt(3));
            assertTrue(live.findViewById(R.id.fm_switch_pic).isShown());

            app.click(live.findViewById(R.id.iv_video));
            app.click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button2));
            assertFalse(live.isLiveOpen());
            app.click(live.findViewById(R.id.iv_video));
            app.click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
            app.await(live::isLiveOpen);
            app.click(live.findViewById(R.id.iv_video));
            app.click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
            app.await(live::isFinishing);
        }
    }

    @Test
    public void textAndPictureOverlaysArePublishedIntoTheStream() throws Exception {
        try (ServerSocket receiver = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            LiveActivity live = liveRoom(receiver, "zb001");
            app.click(live.findViewById(R.id.iv_live_text));
            app.click(live.findViewById(R.id.item_create_cg_text_style));
            CreateCGTextStyleActivity style = app.next();
            app.click(style.findViewById(R.id.iv_text_color));
            ListView colors = style.findViewById(R.id.lv_text_color);
            colors.performItemClick(colors.getChildAt(2), 2, 2);
            app.click(style.findViewById(R.id.btn_save));
            app.result(style, live);
            ListView styles = live.findViewById(R.id.lv_text_style);
            assertEquals(2, styles.getCount());
            styles.performItemClick(styles.getChildAt(0), 0, 0);
            AppStart.idle();
            CGTextViewCustom text = (CGTextViewCustom) live.getRlCgTempLayout().getChildAt(0);
            assertEquals(live.getString(R.color.red), text.getCgTextStyleBean().getTextColor());

            app.click(live.findViewById(R.id.iv_setting));
            app.click(((ViewGroup) AppStart.popup().getContentView()).getChildAt(4));
            ListView pictures = live.findViewById(R.id.lv_cg_pic_list);
            pictures.performItemClick(pictures.getChildAt(0), 0, 0);
            AppStart.idle();
            CGPicMarkView picture = (CGPicMarkView) live.getRlCgTempLayout().getChildAt(1);
            ((SeekBar) live.findViewById(R.id.seekBar_alpha)).setProgress(40);
            assertEquals(60, picture.getContentAlpha());

            app.click(live.findViewById(R.id.iv_cg_publish));
            assertEquals(2, live.getRlCgViewLayout().getChildCount());
            LogoUtil logo = LogoUtil.getInstance();
            assertTrue(logo.isHasNewLogo());
            assertEquals(1280, logo.getBitmap().getWidth());
            assertEquals(720, logo.getBitmap().getHeight());
        }
    }

    /** Starting a live asks the server for the live's status: 0 begins it, 1 starts, 2 refuses, 3 does nothing. */
    @Test
    public void startingALiveFollowsTheServersStatus() throws Exception {
        try (ServerSocket receiver = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            LiveActivity live = liveRoom(receiver, "zb002");
            LiveNet liveNet = new LiveNet();
            liveNet.getPushUrl("zb002", live);
            app.await(live::isLiveOpen);
            live.stopRtmp();
            URL status = new URL("http://127.0.0.1:" + app.backend().port() + "/live/getLiveByCode?code=zb002");
            assertTrue(new String(status.openStream().readAllBytes()).contains("\"liveStatus\":1"));
            liveNet.getPushUrl("zb003", live);
            app.await(live::isLiveOpen);
            live.stopRtmp();
            liveNet.getPushUrl("zb004", live);
            app.await(() -> "该直播间已经结束,直接退出即可".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(live.isLiveOpen());

            List<String> asked = new CopyOnWriteArrayList<>();
            HttpServer paused = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            paused.createContext("/", exchange -> {
                asked.add(exchange.getRequestURI().getPath());
                byte[] reply = "{\"success\":true,\"liveID\":6,\"liveStatus\":3}".getBytes();
                exchange.sendResponseHeaders(200, reply.length);
                exchange.getResponseBody().write(reply);
                exchange.close();
            });
            paused.start();
            System.setProperty(LocalServer.PROPERTY, "127.0.0.1:" + paused.getAddress().getPort());
            ShadowToast.reset();
            liveNet.getPushUrl("zb006", live);
            Thread.sleep(1000);
            AppStart.idle();
            paused.stop(0);
            assertEquals(List.of("/live/getLiveByCode"), asked);
            assertFalse(live.isLiveOpen());
            assertNull(ShadowToast.getTextOfLatestToast());
        }
    }
}

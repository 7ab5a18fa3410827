/*
 * Prepares the device and app state that every live-screen test needs, and opens the push-URL
 * screen the way the app's own route does. host must be called first. It creates the AppStart and
 * initialises the SDK on the running application, grants camera, audio and storage permissions,
 * registers two cameras, and installs a usable AAC encoder. liveUrl then starts the URL screen
 * with its three extras. previewReady stands in for the surface and GL callbacks that the host
 * never makes, and it must run once the live room is open.
 */
package com.cydarex.demo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.MediaFormat;
import android.util.Size;

import com.cydarex.demo.ui.activity.LiveActivity;
import com.cydarex.demo.ui.activity.LiveUrlActivity;
import com.obnorel.app.AppStart;
import com.obnorel.app.app.Myapp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.io.PrintStream;

/**
 * Starts the live-push screens as the main app does: Myapp.initSDK (QKApplication.onCreate, then
 * ClientSdk.init), and, past the app-key check, AcRoute.routeLiveUrlAc's LiveUrlActivity with the
 * live's push URL, id and code, in the app's host (AppStart: the back-end stand-in runs in-process
 * and the setting points at it); the device has granted the screens' permissions and has a back
 * and a front camera and an AAC encoder.
 */
public final class LiveStart {

    private LiveStart() {
    }

    /**
     * AppStart is created before the application is cast and initialised, and host returns it for
     * every later click and wait. Cameras and the encoder are registered after initSDK, so they
     * exist before any live room opens.
     */
    public static AppStart host(PrintStream screens) throws Exception {
        AppStart host = new AppStart(screens);
        Myapp app = (Myapp) RuntimeEnvironment.getApplication();
        app.initSDK();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // camera2 gives LENS_FACING_FRONT the value 0 and LENS_FACING_BACK the value 1, so the two
        // cameras get the ids "1" (back) and "0" (front).
        for (int facing : new int[]{CameraCharacteristics.LENS_FACING_BACK, CameraCharacteristics.LENS_FACING_FRONT}) {
            CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
            ShadowCameraCharacteristics camera = Shadow.extract(characteristics);
            camera.set(CameraCharacteristics.LENS_FACING, facing);
            // Each camera offers 1920x1080 and 1280x720 outputs. 1280x720 is the preview size the
            // settings fall back to when none is stored.
            camera.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                    .addOutputSize(new Size(1920, 1080)).addOutputSize(new Size(1280, 720)).build());
            shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera(String.valueOf(facing), characteristics);
            // The same facing values are also registered with the legacy Camera API, so the code
            // finds both cameras whichever API it queries.
            ShadowCamera.addCameraInfo(facing, new Camera.CameraInfo());
        }
        // Robolectric's own AAC codec has buffers smaller than a PCM frame
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));
        return host;
    }

    public static LiveUrlActivity liveUrl(AppStart host, String pushUrl, int liveID, String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveUrlActivity.class);
        intent.putExtra("url", pushUrl);
        intent.putExtra("liveID", liveID);
        intent.putExtra("code", code);
        // The extras use the keys "url", "liveID" and "code", which the live room later reads back
        // from its own intent.
        return (LiveUrlActivity) host.start(intent);
    }

    /**
     * The host makes no surfaces and draws no GL: the preview's surface callback, and the GL
     * thread's first one with its EGL context, are made here.
     */
    public static void previewReady(LiveActivity live) {
        // The preview's surface is created first, then the GL thread's first callback runs with a
        // null EGL context, and idle() lets the work they posted run. Afterwards the camera counts
        // as started.
        live.surfaceCreated(live.qkglSurfaceView.getHolder());
        live.onInitEgl(null);
        AppStart.idle();
    }
}

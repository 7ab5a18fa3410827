/*
 * Shows the stream URL passed in the intent, lets the user edit it, and starts LiveActivity for
 * landscape or PortraitLiveActivity for portrait with the url, liveID and code extras. The
 * orientation is saved through ConfigureManagerUtil before permissions are checked. If camera,
 * audio and storage permissions must first be requested, onRequestPermissionsResult reads that
 * choice back and opens the matching screen. The three permission flags are read in onPostCreate
 * and after that change only in the request result.
 */
package com.cydarex.demo.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obnorel.dependencies.Utils.Loger;
import com.cydarex.demo.R;
import com.cydarex.demo.ui.fragment.LiveHelper;
import com.cydarex.demo.utils.ConfigureManagerUtil;
import com.cydarex.demo.utils.PublicUtil;

import org.droidparts.util.L;
import org.droidparts.util.Strings;

public class LiveUrlActivity extends BaseActivity {

    private TextView tvBack;//返回
    private EditText edtRtmpUrl;
    private Button btnLiveLandscape;
    private Button btnLivePortait;
    private Button btnLiveSimple;
    private Button btnLiveSimpleLand;
    private Button btnSetting;
    private int liveID;
    private String code;

    @Override
    public void onPreInject() {
        setContentView(R.layout.activity_live_url);

    }

    @Override
    protected void onPostCreate() {
        // liveID is 0 when the extra is missing. code and url stay null when absent, and code is
        // passed on to the live screen unchanged.
        liveID = getIntent().getIntExtra("liveID", 0);
        code = getIntent().getStringExtra("code");
        String url = getIntent().getStringExtra("url");
        Loger.e("123","----推流地址--------------------"+url);
        tvBack = (TextView) findViewById(R.id.tv_back);
        tvBack.setOnClickListener(this);
        edtRtmpUrl = (EditText) findViewById(R.id.edt_rtmp_url);
        btnLiveLandscape = (Button) findViewById(R.id.btn_live_landscape);
        btnLiveLandscape.setOnClickListener(this);
        btnLivePortait = (Button) findViewById(R.id.btn_live_portait);
        btnLivePortait.setOnClickListener(this);
        btnSetting = (Button) findViewById(R.id.btn_setting);
        btnSetting.setOnClickListener(this);
        btnLiveSimple =  findViewById(R.id.btn_live_simple);
        btnLiveSimple.setOnClickListener(this);
        btnLiveSimpleLand =  findViewById(R.id.btn_live_simple_land);
        btnLiveSimpleLand.setOnClickListener(this);

        edtRtmpUrl.setText(url);

        // Read once here. After this point only onRequestPermissionsResult changes these flags.
        mCameraEnable = permissionChecking(getApplicationContext(), Manifest.permission.CAMERA);
        mRecordSoundEnable = permissionChecking(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
        mStorageWriteEnable = permissionChecking(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onClick(View v) {
        if (v == tvBack) {
            close();
        } else if (v == btnLiveLandscape) {
            // Saves landscape as true before the permission check, because the result callback
            // reads it to decide which screen to start.
            ConfigureManagerUtil.putOrientation(this, true);
            // Below API level 23 (M) this test is false, so the flags are ignored and the stream
            // starts directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    (!mCameraEnable || !mRecordSoundEnable || !mStorageWriteEnable)) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAMERA);
            } else {
                String rtmpUrl = edtRtmpUrl.getText().toString().trim();
                // Input is trimmed first, so "  " becomes "" and shows the toast instead of
                // starting a stream.
                if (Strings.isEmpty(rtmpUrl)) {
                    PublicUtil.shortToast(this, "rtmp url不能为空");
                    return;
                }
                // Calls clearBmpLogo on the shared LiveHelper before each launch of a live screen.
                LiveHelper.getInstance().clearBmpLogo();
                Intent intent2 = new Intent(this, LiveActivity.class);

                intent2.putExtra("rtmp_url", rtmpUrl);
                intent2.putExtra("liveID", liveID);
                intent2.putExtra("code", code);
                startActivity(intent2);
            }

        } else if (v == btnLivePortait) {
            // Same flow as the landscape button, but saves false and starts PortraitLiveActivity.
            ConfigureManagerUtil.putOrientation(this, false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    (!mCameraEnable || !mRecordSoundEnable || !mStorageWriteEnable)) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAMERA);
            } else {
                String rtmpUrl = edtRtmpUrl.getText().toString().trim();
                if (Strings.isEmpty(rtmpUrl)) {
                    PublicUtil.shortToast(this, "rtmp url不能为空");
                    return;
                }
                LiveHelper.getInstance().clearBmpLogo();
                Intent intent2 = new Intent(this, PortraitLiveActivity.class);
                intent2.putExtra("rtmp_url", rtmpUrl);
                intent2.putExtra("liveID", liveID);
                intent2.putExtra("code", code);
                startActivity(intent2);
            }

        } else if (v == btnSetting) {
            startActivity(new Intent(this, SettingActivity.class));
        } else {
            L.e("unknown view,%s", v.toString());
        }
    }

    /**
     * Passed with the request and compared in onRequestPermissionsResult to recognize its answer.
     */
    private static final int REQUEST_CAMERA = 1;

    private boolean mCameraEnable = false;
    private boolean mRecordSoundEnable = false;
    private boolean mStorageWriteEnable = false;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results come in the order of the requested array, so indexes 0, 1 and 2 are camera,
        // audio and storage. With fewer than three results the flags stay as they were.
        if (requestCode == REQUEST_CAMERA &&
                grantResults.length >= 3) {
            // Flags only move from false to true here. A denial leaves the earlier value in place.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mCameraEnable = true;
            }

            if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                mRecordSoundEnable = true;
            }

            if (grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                mStorageWriteEnable = true;
            }
        }


        // Starts a screen only when all three flags are true. For example, camera and audio
        // granted but storage denied leaves the user here. An empty URL returns silently, without
        // the toast.
        if (mCameraEnable && mRecordSoundEnable && mStorageWriteEnable) {
            // true was saved by the landscape button and false by the portrait button.
            boolean isLandscape = ConfigureManagerUtil.getOrientation(this);
            String rtmpUrl = edtRtmpUrl.getText().toString().trim();
            if (Strings.isEmpty(rtmpUrl)) {
                return;
            }
            if (isLandscape) {
                LiveHelper.getInstance().clearBmpLogo();
                Intent intent2 = new Intent(this, LiveActivity.class);
                intent2.putExtra("rtmp_url", rtmpUrl);
                intent2.putExtra("liveID", liveID);
                intent2.putExtra("code", code);
                startActivity(intent2);
            } else {
                LiveHelper.getInstance().clearBmpLogo();
                Intent intent2 = new Intent(this, PortraitLiveActivity.class);
                intent2.putExtra("rtmp_url", rtmpUrl);
                intent2.putExtra("liveID", liveID);
                intent2.putExtra("code", code);
                startActivity(intent2);
            }
        }
    }

    /**
     * True only when ctx currently holds the permission, that is, the check returns
     * PERMISSION_GRANTED.
     */
    public static boolean permissionChecking(Context ctx, String permission) {
        return (ContextCompat.checkSelfPermission(ctx, permission) == PackageManager.PERMISSION_GRANTED);
    }

}

/*
 * Settings screen with a recording on/off switch, a label showing the current stream resolution,
 * and a row that opens StreamActivity to change it. onPostCreate wires the views, loads the stored
 * recording flag into the switch and runs getSdList. getSdList scans mounted volumes and, when the
 * saved SD card path matches none, saves the first volume's path. onResume rereads the stored
 * camera size code each time the screen comes to the front, so changes made in StreamActivity
 * appear on return. All values go through ConfigureManagerUtil.
 */
package com.cydarex.demo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarex.demo.R;
import com.cydarex.demo.ui.widget.SlipSwitch2;
import com.cydarex.demo.utils.ConfigureManagerUtil;
import com.cydarex.demo.utils.PublicUtil;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.droidparts.util.L;

public class SettingActivity extends BaseActivity{

    private TextView tvBack;
    private SlipSwitch2 slipSwitch2;
    private TextView tvRecordVideoStream;
    private LinearLayout llRecordVideoStream;
    private StorageManager sm;
    /**
     * Filled by getSdList with one entry per mounted volume.
     */
    private List<SDStatus> sdList = new ArrayList<SDStatus>();

    @Override
    public void onPreInject() {
        super.setContentView(R.layout.activity_setting_live);
    }

    @Override
    protected void onPostCreate() {

        tvBack = (TextView) findViewById(R.id.tv_back);
        tvBack.setOnClickListener(this);
        sm=(StorageManager)getSystemService(Context.STORAGE_SERVICE);

        tvRecordVideoStream = (TextView) findViewById(R.id.tv_video_stream);
        llRecordVideoStream = (LinearLayout) findViewById(R.id.ll_video_stream);
        llRecordVideoStream.setOnClickListener(this);
        slipSwitch2 = (SlipSwitch2)findViewById(R.id.slipSwitch_video);
        // The switch starts from the stored flag so it matches what was saved last.
        boolean bRecord = ConfigureManagerUtil.getRecordingFlag(this);
        slipSwitch2.setSwitchState(bRecord);
        slipSwitch2.setOnSwitchListener(new SlipSwitch2.OnSwitchListener() {
            @Override
            public void onSwitched(View view, boolean bSwitchOn) {
                // Inverts the stored flag read back from storage rather than writing bSwitchOn, so
                // each switch event flips the saved value once.
                boolean bLastRecording = ConfigureManagerUtil.getRecordingFlag(SettingActivity.this);
                ConfigureManagerUtil.putRecordingFlag(SettingActivity.this, !bLastRecording);
            }
        });

        // Runs once per creation so that a default SD card path is stored even if the SD card
        // screen is never opened.
        getSdList();

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Read in onResume rather than onPostCreate because StreamActivity writes this value, and
        // returning from it resumes this screen.
        int cameraSize = ConfigureManagerUtil.getVideoCameraSize(this);
        initRecordCameraSet(cameraSize);
    }

    /**
     * Turns the stored code 1 to 10 into its resolution label; any other code leaves the current
     * text unchanged.
     */
    private void initRecordCameraSet(int cameraSize){
        L.d("initRecordCameraSet=%s",cameraSize);
        switch (cameraSize) {
            case 1:
                tvRecordVideoStream.setText("320x240");
                break;
            case 2:
                tvRecordVideoStream.setText("640x480");
                break;
            case 3:
                tvRecordVideoStream.setText("320x180");
                break;
            case 4:
                tvRecordVideoStream.setText("512x288");
                break;
            case 5:
                tvRecordVideoStream.setText("640x360");
                break;
            case 6:
                tvRecordVideoStream.setText("768x432");
                break;
            case 7:
                tvRecordVideoStream.setText("1024x576");
                break;
            case 8:
                tvRecordVideoStream.setText("1280x720");
                break;
            case 9:
                tvRecordVideoStream.setText("1920x1080");
                break;
            case 10:
                tvRecordVideoStream.setText("3840x2160");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if(v == tvBack){
            close();
        }else if(v == llRecordVideoStream){
            // Resolution chosen there is shown here by the next onResume.
            Intent i = new Intent(this, StreamActivity.class);
            startActivity(i);
        } else {
            // Any other view is only logged.
            L.w("unknown view,%s", v.toString());
        }

    }

    /**
     * Collects the mounted storage volumes with their free and total size into sdList.
     */
    private void getSdList() {
        try {
            // getVolumePaths and getVolumeState are hidden APIs, so they are called via reflection
            Class[] paramClasses = {};
            Object[] params2 = {};
            Method getVolumePaths = StorageManager.class.getMethod("getVolumePaths", paramClasses);
            // getVolumePaths and getVolumeState take and return the types cast here; a wrong cast
            // or a missing method is caught below.
            String PATH[] = (String[]) getVolumePaths.invoke(sm, params2);
            boolean bFindSet = false;
            for (int i=0;i< PATH.length;++i) {
                Object[] params = {PATH[i]};
                Method getVolumeState = StorageManager.class.getMethod("getVolumeState", String.class);
                String status = (String) getVolumeState.invoke(sm, params);
                if(status.equals("mounted"))//Only mounted volumes are listed.
                {
                    SDStatus sdStatus = new SDStatus();
                    sdStatus.setPath(PATH[i]);
                    // Megabyte values under 1024 print as whole "M", larger ones as gigabytes with
                    // one decimal: 1000 gives "1000M", 1536 gives "1.5G".
                    long SDFreeSize = PublicUtil.getSDFreeSize(PATH[i]);
                    long SDAllSize = PublicUtil.getSDAllSize(PATH[i]);
                    DecimalFormat df = new DecimalFormat("##0.0");
                    if(SDFreeSize < 1024){
                        sdStatus.setFree(SDFreeSize + "M");
                    }else {
                        sdStatus.setFree(df.format(SDFreeSize / 1024f) + "G");
                    }
                    if(SDAllSize < 1024){
                        sdStatus.setAll(SDAllSize + "M");
                    }else {
                        sdStatus.setAll(df.format(SDAllSize / 1024f) + "G");
                    }
                    // Marks the volume whose path equals the saved SD card path; bFindSet records
                    // that such a volume exists.
                    if(ConfigureManagerUtil.getSdCardPath(SettingActivity.this).equals(PATH[i])){
                        sdStatus.setbSelect(true);
                        bFindSet = true;
                    }else {
                        sdStatus.setbSelect(false);
                    }
                    sdList.add(sdStatus);
                }
            }

            // Find no SDCARD settings,Use the default
            if(!bFindSet){
                // With no matching volume, the first mounted one is selected and its path saved.
                // Unlike the SD card screen, no free size is kept here.
                if(sdList.size() > 0){
                    sdList.get(0).setbSelect(true);
                    ConfigureManagerUtil.putSDCardPath(SettingActivity.this,sdList.get(0).getPath());
                }
            }
        } catch (Exception e) {
            // A failure anywhere in the scan stops it here and leaves sdList with the volumes
            // found so far.
            e.printStackTrace();
        }
    }

    /**
     * SD卡的状态类。
     * Path, free and total size and selection state of a storage volume.
     */
    class SDStatus
    {

        /**
         * Size strings with "M" or "G" suffix, built in getSdList.
         */
        private String free;
        private String all;
        private boolean bSelect;
        private String path;

        public String getFree() {
            return free;
        }

        public void setFree(String free) {
            this.free = free;
        }

        public String getAll() {
            return all;
        }

        public void setAll(String all) {
            this.all = all;
        }

        public boolean isbSelect() {
            return bSelect;
        }

        public void setbSelect(boolean bSelect) {
            this.bSelect = bSelect;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }



}

/*
 * Drives the live-stream top bar. A one-second Timer posts EVT_DISPLAY_LIVE_TIME through
 * EventHelper, and the handler that receives it advances the elapsed-seconds counter, blinks the
 * red dot and refreshes send speed, total data and the signal icon from ClientSdk. Battery level
 * comes from a BroadcastReceiver that is registered in onResume and unregistered in onPause, where
 * the timer is also stopped. While live is open and recording is enabled, every tenth tick checks
 * the remaining free time and sends a single NO_FREE_SIZE_RECORD warning, guarded by isShow.
 */
package com.cydarex.demo.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydarex.clientsdk.ClientSdk;
import com.cydarex.clientsdk.utils.PublicUtils;
import com.cydarex.demo.R;
import com.cydarex.demo.eventbus.EventHelper;
import com.cydarex.demo.ui.BaseFragment;
import com.cydarex.demo.ui.activity.LiveActivity;
import com.cydarex.demo.ui.widget.DBView;
import com.cydarex.demo.utils.ConfigureManagerUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.droidparts.annotation.bus.ReceiveEvents;
import org.droidparts.util.L;

public class RightFragment extends BaseFragment {

    private LiveActivity activity;
    private Timer recTimer = null;
    /**
     * Elapsed live seconds, incremented once per tick while live is open and exposed through
     * getDisplayTimeLong and setDisplayTimeLong.
     */
    private volatile int recTimeLong = 0;
    private ImageView ivvLiveSignal;
    private ImageView ivvLiveBattery;
    private ImageView ivvLiveRedDot;
    private TextView tvvTimeLong_land;
    private TextView tvNetspeedV;
    private TextView tvNetDataSizeV;
    private TextView tvspeedV;
    private TextView tvDataSizeH;
    private RelativeLayout rlVolume;
    private RelativeLayout rlVolumeRoot;
    private RelativeLayout rlTitleBar;
    private DBView dbView;
    /**
     * Read again from ConfigureManagerUtil on each resume; when true, the tick handler checks the
     * free recording time.
     */
    private boolean recordFlag;

    public static final String EVT_CLICK_STOP = "TopFragment.EVT_CLICK_STOP";
    public static final String EVT_TIME_UP = "TopFragment.EVT_TIME_UP";
    public static final String EVT_DISPLAY_LIVE_TIME = "TopFragment.DISPLAY_LIVE_TIME";
    public static final String NO_FREE_SIZE_RECORD = "NO_FREE_SIZE_RECORD";

    public int getDisplayTimeLong() {
        return recTimeLong;
    }

    public void setDisplayTimeLong(int displayTimeLong) {
        this.recTimeLong = displayTimeLong;
    }

    public Timer getDisplayTimer() {
        return recTimer;
    }

    public void setDisplayTimer(Timer displayTimer) {
        this.recTimer = displayTimer;
    }

    /**
     * Zero means idle; checkCameraSwitch advances any non-zero value once per tick until it wraps
     * back to zero.
     */
    private volatile int clickWaitCounter = 0;

    /**
     * Created once with the fragment and registered and unregistered in pairs by onResume and
     * onPause.
     */
    private RightFragment.BatteryBroadcastReceiver batteryBroadcastReceiver = new RightFragment.BatteryBroadcastReceiver();
    private boolean isSignalBad = false;

    /**
     * Both onAttach overloads cast the host, so this fragment can only be attached to a
     * LiveActivity; any other host throws ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (LiveActivity) context;

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (LiveActivity) activity;
    }


    @Override
    public View onPreCreateView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {


        View view = inflater.inflate(R.layout.fragment_live_topbar, container);
        ivvLiveSignal = (ImageView) view.findViewById(R.id.iv_vlive_signal);
        ivvLiveBattery = (ImageView) view.findViewById(R.id.iv_vlive_battery);
        ivvLiveRedDot = (ImageView) view.findViewById(R.id.iv_vlive_red_dot);
        tvvTimeLong_land = (TextView) view.findViewById(R.id.tv_vplay_timelong1);
        tvNetspeedV = (TextView) view.findViewById(R.id.tv_ver_NetSpeed);
        tvNetDataSizeV = (TextView) view.findViewById(R.id.tv_ver_NetDataSize);
        tvspeedV = (TextView) view.findViewById(R.id.tv_NetSpeed);
        tvDataSizeH = (TextView) view.findViewById(R.id.tv_NetDataSize);
        dbView = (DBView) view.findViewById(R.id.db_view);

        rlVolume = view.findViewById(R.id.rl_volume);
        rlVolume.setOnClickListener(this);
        rlVolumeRoot = view.findViewById(R.id.rl_volume_root);
        rlTitleBar = view.findViewById(R.id.rl_vright_bar);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (activity != null) {
            // ACTION_BATTERY_CHANGED is a sticky broadcast, so the current level is delivered
            // right after registering and the battery icon is set without waiting for a change.
            activity.registerReceiver(batteryBroadcastReceiver,
                    new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

            //如果所选配置设置同步录制到SD卡
            //需要显示免费录制时间
            recordFlag = ConfigureManagerUtil.getRecordingFlag(activity);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (activity != null) {
            // Ticks stop while the fragment is paused; startTimer must be called again to resume
            // counting.
            stopDisplayTimer();
            activity.unregisterReceiver(batteryBroadcastReceiver);
        }
    }

    @Override
    public void onClick(View view) {
        // Tapping the volume area removes whatever views are shown inside rlVolumeRoot.
        if (view == rlVolume) {
            if (rlVolumeRoot.getChildCount() > 0) {
                rlVolumeRoot.removeAllViews();
            }
        }
    }

    /**
     * Restarts the one-second timer and shows the current counter formatted by
     * PublicUtils.getTimerStr right away, because the first tick lands only one second later.
     */
    public void startTimer() {
        startDisplayTimer();
        setTimeLongText(PublicUtils.getTimerStr(recTimeLong, ":"));
    }

    public void refreshDb(double dbRate) {
        dbView.refresh(dbRate);
    }

    @ReceiveEvents(name = "TopFragment.DISPLAY_LIVE_TIME")
    private void onDisplayLiveTime(String evtName) {
        // Counting and refreshing happen only while live is open, but the camera-switch counter
        // below advances on every tick regardless.
        if (activity.isLiveOpen()) {
            recTimeLong++;

            setTimeLongText(PublicUtils.getTimerStr(recTimeLong, ":"));
            // Even seconds show the red dot and odd seconds hide it, so it blinks with a
            // two-second period.
            if (recTimeLong % 2 == 0) {
                ivvLiveRedDot.setVisibility(View.VISIBLE);
            } else {
                ivvLiveRedDot.setVisibility(View.INVISIBLE);
            }

            L.d("displayTimeLong=%s,recordFlag=%s,isShow=%s", recTimeLong, recordFlag, isShow);
            // Checked once every ten ticks (10, 20, 30...) and only until the first warning is
            // sent; isShow then blocks further checks until setShow(false).
            if (recordFlag && recTimeLong % 10 == 0 && !isShow) {
                int freeTime = activity.getFreeTime();
                L.d("freeTime=%s", freeTime + "分");
                // Compares against 2 * 60 = 120 in whatever unit getFreeTime returns; the
                // remaining value is sent as a string payload.
                if (freeTime <= 2 * 60) {
                    EventHelper.sendMessage(NO_FREE_SIZE_RECORD, freeTime + "");
                    isShow = true;
                }
            }

            // The raw SDK value is divided by 1024 and shown to two decimals, so 2048 gives "2.00
            // kbps".
            double speed = (double) ClientSdk.getCurrDataSendSpeed() / 1024;
            tvNetspeedV.setText(String.format("%.2f kbps", speed));
            tvspeedV.setText("实时码流:");

            // Divides by 1024 * 1024 = 1048576, so 5242880 shows as "5.00 MB".
            double dataSize = (double) ClientSdk.getTotalDataSendSize() / (1024 * 1024);
            tvNetDataSizeV.setText(String.format("%.2f MB", dataSize));
            tvDataSizeH.setText("总流量:");
            setLiveSignal();
        }
        checkCameraSwitch();
    }

    private void checkCameraSwitch() {
        // counts ticks once started and resets after a few
        if (clickWaitCounter == 0) {
            return;
        }
        L.d("clickWaitCounter=%d", clickWaitCounter);
        // Post-increment: starting from 1 the counter runs 2, 3, 4; on the tick where it reads 4
        // the test passes and it is reset to 0, so a started count lasts four ticks.
        if (clickWaitCounter++ > 3) {
            clickWaitCounter = 0;
        }

    }

    public void setTimeLongText(String timelong) {
        tvvTimeLong_land.setText(timelong);
    }

    private void startDisplayTimer() {
        // Cancelling any existing timer first keeps two timers from doubling the tick rate.
        stopDisplayTimer();
        recTimer = new Timer();
        // First tick after one second, then every second; the task only posts a notification and
        // leaves view updates to the event handler.
        recTimer.schedule(new TimerTask() {
            public void run() {
                EventHelper.sendNotify(EVT_DISPLAY_LIVE_TIME);
            }
        }, 1000, 1000);
    }

    /**
     * Calling it again when no timer exists does nothing.
     */
    public void stopDisplayTimer() {
        if (recTimer != null) {
            recTimer.cancel();
            recTimer = null;
        }
    }

    private void setLiveSignal() {
        int netState = ClientSdk.getNetworkSendQuality();
        // Quality is bucketed in steps of 20: 80 and above shows five bars, 60-79 four, and so on
        // down to 5-19 for one bar; anything below 5 shows none, and the bottom two buckets set
        // isSignalBad.
        if (netState >= 80) {
            ivvLiveSignal.setImageResource(R.mipmap.signal_5);
        } else if (netState >= 60 && netState < 80) {
            ivvLiveSignal.setImageResource(R.mipmap.signal_4);
        } else if (netState >= 40 && netState < 60) {
            ivvLiveSignal.setImageResource(R.mipmap.signal_3);
        } else if (netState >= 20 && netState < 40) {
            ivvLiveSignal.setImageResource(R.mipmap.signal_2);
        } else if (netState >= 5 && netState < 20) {
            ivvLiveSignal.setImageResource(R.mipmap.signal_1);
            isSignalBad = true;
        } else {
            ivvLiveSignal.setImageResource(R.mipmap.signal_0);
            isSignalBad = true;

        }
    }

    class BatteryBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
                int level = intent.getIntExtra("level", 0);
                int scale = intent.getIntExtra("scale", 100);
                // Maps the level fraction onto icon steps 0-5: level 50 of scale 100 gives
                // 100*50/2000 = 2.5, which rounds to 3. A result outside 0-5 matches no case and
                // leaves the icon unchanged.
                int currLevel = Math.round(100.0f * level / (scale * 20.0f));
                switch (currLevel) {
                    case 0:
                        ivvLiveBattery.setImageResource(R.mipmap.battary_0);
                        break;
                    case 1:
                        ivvLiveBattery.setImageResource(R.mipmap.battary_1);
                        break;
                    case 2:
                        ivvLiveBattery.setImageResource(R.mipmap.battary_2);
                        break;
                    case 3:
                        ivvLiveBattery.setImageResource(R.mipmap.battary_3);
                        break;
                    case 4:
                        ivvLiveBattery.setImageResource(R.mipmap.battary_4);
                        break;
                    case 5:
                        ivvLiveBattery.setImageResource(R.mipmap.battary_5);
                        break;
                }
            }
        }
    }

    public boolean isVertical() {
        // Reads the current resource configuration, so the answer follows the device orientation
        // at call time.
        Configuration mConfiguration = this.getResources().getConfiguration();
        return mConfiguration.orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public void showPGMBack() {
        // Portrait paints a solid colour and landscape uses an image background instead; the PVW
        // and normal variants follow the same pattern.
        if (isVertical()) {
            rlTitleBar.setBackgroundColor(getResources().getColor(R.color.pgm_back));
        } else {
            rlTitleBar.setBackgroundResource(R.mipmap.live_back_pgm);
        }
    }

    public void showPVWBack() {
        if (isVertical()) {
            rlTitleBar.setBackgroundColor(getResources().getColor(R.color.pvw_back));
        } else {
            rlTitleBar.setBackgroundResource(R.mipmap.live_back_pvw);
        }
    }

    public void showNormalBack() {
        if (isVertical()) {
            rlTitleBar.setBackgroundColor(getResources().getColor(R.color.normal_back));
        } else {
            rlTitleBar.setBackgroundResource(R.mipmap.live_back_one);
        }
    }

    /**
     * Marks that the low-free-time warning was already sent; it suppresses further checks in
     * onDisplayLiveTime until reset through setShow.
     */
    public boolean isShow=false;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    private int fansGrougShareTime=0;
    private int liveSquareShareTime=0;


}

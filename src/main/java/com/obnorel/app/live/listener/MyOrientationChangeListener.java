/*
 * Closes the live-details screen when its video player switches back to small (non-fullscreen)
 * mode, but only while URL playback is active and a non-empty video URL was supplied. The player
 * calls orientationChange on each mode switch. The activity is held through a weak reference so
 * this listener does not keep it reachable, and once it has been collected the callback does
 * nothing.
 */
package com.obnorel.app.live.listener;

import android.text.TextUtils;

import com.mingtai.aliyunplayer.constants.GlobalPlayerConfig;
import com.mingtai.aliyunplayer.util.AliyunScreenMode;
import com.mingtai.aliyunplayer.widget.AliyunVodPlayerView;
import com.obnorel.app.live.view.LiveDetailsActivity;

import java.lang.ref.WeakReference;

public class MyOrientationChangeListener implements AliyunVodPlayerView.OnOrientationChangeListener {

    private final WeakReference<LiveDetailsActivity> weakReference;
    private  String mVideoUrl;

    public MyOrientationChangeListener(LiveDetailsActivity activity,String videoUrl) {
        weakReference = new WeakReference<>(activity);
        mVideoUrl = videoUrl;
    }


    @Override
    public void orientationChange(boolean from, AliyunScreenMode currentMode) {
        LiveDetailsActivity activity = weakReference.get();
        if (activity != null) {
            /**
             * aliyunScreenMode == AliyunScreenMode.Small表示当前非全屏状态。
             */
            if (currentMode == AliyunScreenMode.Small) {
                // 只有是在线播放的清空下走此逻辑，
                if (GlobalPlayerConfig.mCurrentPlayType == GlobalPlayerConfig.PLAYTYPE.URL &&
                    !TextUtils.isEmpty(mVideoUrl)){
                    // Both conditions are required: with another play type, or with a null or
                    // empty URL, returning to small mode leaves the screen open.
                    activity.finish();
                }
            }
        }

    }
}

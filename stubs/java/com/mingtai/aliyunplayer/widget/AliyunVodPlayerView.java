/*
 * Stand-in for the player view of com.mingtai.aliyunplayer, an unpublished module around the Aliyun
 * player SDK. So far it holds what the layouts need: activity_live_details inflates it as the view
 * of ActivityLiveDetailsBinding.player.
 */
package com.mingtai.aliyunplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AliyunVodPlayerView extends FrameLayout {
    public AliyunVodPlayerView(Context context) {
        super(context);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for the Aliyun player's demo UI module (com.mingtai.aliyunplayer), which is not
// published: a view that plays a source with the player (on a SurfaceView), shows the tips view
// when playback fails, and tells the orientation listener when the device turns.
package com.mingtai.aliyunplayer.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.source.UrlSource;
import com.mingtai.aliyunplayer.constants.GlobalPlayerConfig;
import com.mingtai.aliyunplayer.util.AliyunScreenMode;
import com.mingtai.aliyunplayer.view.tipsview.TipsView;

public class AliyunVodPlayerView extends FrameLayout {
    private final AliPlayer player;
    private final TipsView tipsView;
    private UrlSource source;
    private OnOrientationChangeListener orientationChangeListener;

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        player = AliPlayerFactory.createAliPlayer(context);
        player.setAutoPlay(true);
        SurfaceView surface = new SurfaceView(context);
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                player.setSurface(holder.getSurface());
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                player.surfaceChanged();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                player.setSurface(null);
            }
        });
        addView(surface, new LayoutParams(-1, -1));
        tipsView = new TipsView(context);
        addView(tipsView, new LayoutParams(-2, -2, Gravity.CENTER));
        player.setOnErrorListener(error -> tipsView.showErrorTip(error.getCode(), error.getMsg()));
    }

    public void setLocalSource(UrlSource source) {
        this.source = source;
        GlobalPlayerConfig.mCurrentPlayType = GlobalPlayerConfig.PLAYTYPE.URL;
        player.setDataSource(source);
        player.prepare();
    }

    /** Plays the last source again from the start. */
    public void rePlay() {
        if (source != null) setLocalSource(source);
    }

    public void pause() {
        player.pause();
    }

    public void onResume() {
        player.start();
    }

    public void onStop() {
        player.pause();
    }

    public void onDestroy() {
        player.release();
    }

    public void setOnTipClickListener(TipsView.OnTipClickListener listener) {
        tipsView.setOnTipClickListener(listener);
    }

    public void setOnTipsViewBackClickListener(OnTipsViewBackClickListener listener) {
        tipsView.setOnBackClickListener(v -> listener.onBackClick());
    }

    public void setOrientationChangeListener(OnOrientationChangeListener listener) {
        orientationChangeListener = listener;
    }

    /** from is true: the change came from turning the device (this view has no full-screen button). */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (orientationChangeListener != null) {
            boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
            orientationChangeListener.orientationChange(true, landscape ? AliyunScreenMode.Full : AliyunScreenMode.Small);
        }
    }

    public interface OnOrientationChangeListener {
        void orientationChange(boolean from, AliyunScreenMode currentMode);
    }

    public interface OnTipsViewBackClickListener {
        void onBackClick();
    }
}

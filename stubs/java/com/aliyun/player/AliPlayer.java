// Stand-in for the Aliyun player SDK (com.aliyun.player), which no registry serves: the player on
// the framework's MediaPlayer. Like the SDK it reports a source that can't be opened through the
// error listener instead of throwing, and ignores controls while it has nothing prepared or once
// released.
package com.aliyun.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.source.UrlSource;

public class AliPlayer implements IPlayer {
    private final Context context;
    private final MediaPlayer player = new MediaPlayer();
    private String traceId;
    private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
    private boolean autoPlay, prepared, released;
    private Exception sourceError;
    private Surface surface;
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnErrorListener onError;
    private OnInfoListener onInfo;
    private OnLoadingStatusListener onLoadingStatus;

    AliPlayer(Context context) {
        this.context = context;
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (autoPlay) mp.start();
            if (onPrepared != null) onPrepared.onPrepared();
        });
        player.setOnCompletionListener(mp -> {
            if (onCompletion != null) onCompletion.onCompletion();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            if (onError != null) onError.onError(new ErrorInfo(what, "MediaPlayer error " + what + ", " + extra));
            return true;
        });
        player.setOnInfoListener((mp, what, extra) -> {
            // The SDK also reports onLoadingProgress with a percent and speed while loading, but
            // this stub never calls it.
            if (onLoadingStatus != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_START) onLoadingStatus.onLoadingBegin();
            if (onLoadingStatus != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_END) onLoadingStatus.onLoadingEnd();
            if (onInfo != null) onInfo.onInfo(new InfoBean(what, extra));
            return false;
        });
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    /** Kept for the caller: the framework player fills the surface, whose view gives the shape. */
    public ScaleMode getScaleMode() {
        return scaleMode;
    }

    public void setScaleMode(ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletion = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onError = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfo = listener;
    }

    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        onLoadingStatus = listener;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        if (!released) player.setSurface(surface);
    }

    /** The surface's new size needs nothing: MediaPlayer scales to the surface. */
    public void surfaceChanged() {
    }

    public void setDataSource(UrlSource source) {
        prepared = false;
        sourceError = null;
        try {
            player.reset();
            player.setDataSource(context, Uri.parse(source.getUri()));
            player.setSurface(surface);
        } catch (Exception e) {
            sourceError = e;
        }
    }

    /** Prepares in the background; the result comes through the prepared or error listener. */
    public void prepare() {
        if (sourceError == null) {
            player.prepareAsync();
        } else {
            ErrorInfo error = new ErrorInfo(MediaPlayer.MEDIA_ERROR_UNKNOWN, String.valueOf(sourceError));
            new Handler(Looper.getMainLooper()).post(() -> {
                if (onError != null) onError.onError(error);
            });
        }
    }

    public void start() {
        if (prepared) player.start();
    }

    public void pause() {
        if (prepared && player.isPlaying()) player.pause();
    }

    public void seekTo(long position) {
        if (prepared) player.seekTo((int) position);
    }

    public long getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    public void stop() {
        if (prepared) player.stop();
        prepared = false;
    }

    public void setVolume(float volume) {
        if (!released) player.setVolume(volume, volume);
    }

    public void release() {
        prepared = false;
        if (!released) player.release();
        released = true;
    }
}

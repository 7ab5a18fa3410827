/*
 * Adapts an AliPlayer to the JZMediaInterface that a Jzvd view drives. prepare builds a fresh
 * player for the view's current URL and forwards its prepared, completion, error and info
 * callbacks to the view. Frames are drawn into SAVED_SURFACE, a texture kept across instances, and
 * isPlaying reports a flag kept here instead of asking the player.
 */
package com.obnorel.app.utils

import android.graphics.SurfaceTexture
import android.view.Surface
import cn.jzvd.JZMediaInterface
import cn.jzvd.Jzvd
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.source.UrlSource

/**
 * 列表视频播放器的阿里云播放内核
 */
class JZMediaAliyun(jzvd: Jzvd) : JZMediaInterface(jzvd) {
    private var player: AliPlayer? = null
    private var playing = false

    override fun prepare() {
        // Releases any earlier player first, so each instance holds only one player at a time.
        release()
        val aliPlayer = AliPlayerFactory.createAliPlayer(jzvd.context)
        player = aliPlayer
        // Auto-play starts playback as soon as the player is prepared, which is why the prepared
        // callback sets playing.
        aliPlayer.isAutoPlay = true
        aliPlayer.setOnPreparedListener {
            playing = true
            jzvd.onPrepared()
        }
        aliPlayer.setOnCompletionListener {
            playing = false
            jzvd.onCompletion()
        }
        aliPlayer.setOnErrorListener {
            playing = false
            jzvd.onError(it.code, 0)
        }
        aliPlayer.setOnInfoListener { jzvd.onInfo(it.code, it.extraValue.toInt()) }
        aliPlayer.setDataSource(UrlSource().apply { uri = jzvd.jzDataSource.currentUrl.toString() })
        SAVED_SURFACE?.let { aliPlayer.setSurface(Surface(it)) }
        aliPlayer.prepare()
    }

    override fun start() {
        player?.start()
        playing = true
    }

    override fun pause() {
        player?.pause()
        playing = false
    }

    override fun isPlaying(): Boolean = playing

    override fun seekTo(time: Long) {
        player?.seekTo(time)
    }

    /**
     * player becomes null, so every later call made through ?. does nothing until prepare runs
     * again.
     */
    override fun release() {
        player?.release()
        player = null
        playing = false
    }

    override fun getCurrentPosition(): Long = 0

    override fun getDuration(): Long = player?.duration ?: 0

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        player?.setVolume(leftVolume)
    }

    override fun setSpeed(speed: Float) {
    }

    override fun setSurface(surface: Surface?) {
        player?.setSurface(surface)
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // The first texture is kept and starts preparing. A later view gets the kept texture put
        // back, so playback keeps drawing into the same texture.
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface
            prepare()
        } else {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE!!)
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    /**
     * Returning false tells TextureView not to release the texture, which keeps SAVED_SURFACE
     * usable for later views.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = false

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}

/*
 * Wraps an AliPlayer in a fluent builder: getPlayer creates the player, wires its listeners and
 * binds it to a TextureView, and the other methods return this so they can be chained. getPlayer
 * must run first, because every other call goes through the nullable player field and does nothing
 * while it is null. Video output is attached only when the view's SurfaceTexture becomes
 * available, and it is detached when the texture is destroyed. The expected chain is getPlayer,
 * then setAutoPlay and setLocalSource, then prepare, which hands back the configured player.
 */
package com.obnorel.app.live.helper

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.source.UrlSource
import com.obnorel.dependencies.Utils.Loger

class AliyunPlayerHelper {
    /**
     * Stays null until getPlayer runs, so safe calls made earlier are silently skipped.
     */
    var player: AliPlayer? = null

    /**
     * 初始化播放器
     */
    fun getPlayer(context: Context, view: TextureView): AliyunPlayerHelper {
        // Each call builds a new player and replaces whatever this field held before.
        player = AliPlayerFactory.createAliPlayer(context)
        player?.traceId = System.currentTimeMillis().toString()
        player?.setOnCompletionListener {
            Loger.e("123", "--setOnCompletionListener------------")
            // When playback completes, the player is stopped rather than left at its final frame.
            player?.stop()
        }
        player?.setOnLoadingStatusListener(object : IPlayer.OnLoadingStatusListener {
            override fun onLoadingBegin() {
                // do nothing
            }

            override fun onLoadingProgress(p0: Int, p1: Float) {
                // do nothing
            }

            override fun onLoadingEnd() {
                // do nothing
            }
        })
        player?.setOnInfoListener { p0 ->
            p0.code
            p0.extraValue
        }
        // Set a handle for Surface
        view.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                val surfaceView = Surface(surface)
                player?.setSurface(surfaceView)
                // The moment surface is valid
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                // The surface size changes and the size of the rendered image should be adjusted accordingly
                player?.surfaceChanged()
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // Clear Surface
                player?.setSurface(null)
                // Returning false tells TextureView not to release the SurfaceTexture itself; its
                // release is left to the caller.
                return false
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                // invoked when surface buffer consumed
            }
        }
        // Aspect-fit keeps the whole frame visible, leaving empty bands where the video and view
        // aspect ratios differ.
        player?.scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT
        return this
    }

    /**
     * 设置是否自动播放
     *
     * @param isAutoPlay
     */
    fun setAutoPlay(isAutoPlay: Boolean): AliyunPlayerHelper {
        player?.isAutoPlay = isAutoPlay
        return this
    }

    /**
     * 设置本地资源路径
     *
     * @param url
     */
    fun setLocalSource(url: String?): AliyunPlayerHelper {
        val source = UrlSource()
        // The url is passed through unchanged, including null.
        source.uri = url
        player?.setDataSource(source)
        return this
    }

    /**
     * Returns the player itself rather than the helper, and returns null if getPlayer was never
     * called.
     */
    fun prepare(): AliPlayer? {
        player?.prepare()
        return player
    }

}

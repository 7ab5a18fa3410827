/*
 * Each item view is checked as it leaves the list. If its player holds the URL that the global
 * current player is playing, all videos are released.
 */
package com.obnorel.app.home.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.obnorel.app.R

/**
 * 正在播放的列表视频滑出屏幕时停止播放（全屏时除外）
 */
class VideoChildAttachStateChangeListener : RecyclerView.OnChildAttachStateChangeListener {
    override fun onChildViewAttachedToWindow(view: View) {
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        // Items without a video_player view, and moments when no player is current, return without
        // any action.
        val jzvd = view.findViewById<Jzvd>(R.id.video_player) ?: return
        val current = Jzvd.CURRENT_JZVD ?: return
        if (jzvd.jzDataSource != null && jzvd.jzDataSource.containsTheUrl(current.jzDataSource.currentUrl)
            && current.screen != Jzvd.SCREEN_FULLSCREEN) {
            Jzvd.releaseAllVideos()
        }
    }
}

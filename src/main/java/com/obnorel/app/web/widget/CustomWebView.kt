/*
 * Extends WebView to tell a listener whether a refresh gesture may start. Every finger-down first
 * reports false, and each over-scroll then reports clampedY, so refresh is allowed only while
 * scrolling is held at a vertical edge.
 */
package com.obnorel.app.web.widget

import android.content.Context
import android.view.MotionEvent
import android.webkit.WebView

class CustomWebView(context: Context):WebView(context) {
    private var  refreshStateListener: RefreshStateListener? = null

    fun setRefreshStateListener(refreshStateListener: RefreshStateListener?) {
        this.refreshStateListener = refreshStateListener
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        //此方法在webview上下滑动中会不断调用，当已经滑到顶部无法滑动的时候调用的方法中，参数clampedY会是true
        if (refreshStateListener != null) {
            refreshStateListener!!.refreshState(clampedY)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (refreshStateListener != null && event.action == MotionEvent.ACTION_DOWN) {
            //只要手指触摸就先隐藏swipe，当当前webview可以继续向下滑动的时候，会回调onOverScrolled函数，在另外一个回调中隐藏swipe
            refreshStateListener!!.refreshState(false)
        }
        // Touch handling always continues to WebView, so notifying the listener never consumes the
        // event.
        return super.onTouchEvent(event)
    }

    interface RefreshStateListener {
        fun refreshState(canRefresh: Boolean)
    }
}

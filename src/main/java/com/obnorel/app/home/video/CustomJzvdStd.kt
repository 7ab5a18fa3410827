/*
 * Extends the JzvdStd player. A view passed to setTimeView is hidden while playback runs and shown
 * again on pause. clearFloatScreen restores orientation, detaches this player from the activity's
 * decor view, releases the media interface and clears the shared CURRENT_JZVD reference.
 */
package com.obnorel.app.home.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import cn.jzvd.JZUtils
import cn.jzvd.JzvdStd
import com.obnorel.dependencies.Utils.Loger

class CustomJzvdStd : JzvdStd {
    /**
     * Stays null until setTimeView is called; until then the play and pause callbacks change no
     * visibility.
     */
    private var timeView: View? = null


    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?) : super(context)


    /**
     * The body is empty and does not call super, so the base class's listener registration never
     * runs for this player.
     */
    override fun registerWifiListener(context: Context?) {
    }

    override fun clearFloatScreen() {
        JZUtils.setRequestedOrientation(context, NORMAL_ORIENTATION)
        JZUtils.scanForActivity(context).window.decorView.let {
            val vg = (it as ViewGroup)
            vg.removeView(this)
        }
        mediaInterface?.release()
        CURRENT_JZVD = null
    }

    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
    }

    override fun onCompletion() {
        super.onCompletion()
    }

    override fun onStatePlaying() {
        super.onStatePlaying()
        Loger.e("123", "-------------")
        timeView?.visibility = View.GONE
    }

    override fun onStatePause() {
        super.onStatePause()
        timeView?.visibility = View.VISIBLE
    }

    fun setTimeView(view: View) {
        timeView = view
    }

}

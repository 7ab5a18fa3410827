/*
 * Counts started activities to detect the app moving between foreground and background. It also
 * registers each created activity with AcManager and marks each resumed activity as current there.
 */
package com.obnorel.app.base.adpter

import android.app.Activity
import android.os.Bundle
import com.obnorel.app.base.AcManager

open class ActivityLifecycleAdapter : ActivityLifecycleBase() {
    /**
     * Number of activities started and not yet stopped.
     */
    var mCount = 0
    private var mOnTaskSwitchListener: OnTaskSwitchListener? = null


    /**
     * 置应用程序切换前后台的监听器。
     */
    open fun setOnTaskSwitchListener(listener: OnTaskSwitchListener) {
        this.mOnTaskSwitchListener = listener
    }


    /**
     * 应用程序切换前后台事件监听器。
     *
     */
    interface OnTaskSwitchListener {
        /**
         * 应用程序从后台切换到前台。
         */
        fun onTaskSwitchToForeground()

        /**
         * 应用程序从前台切换到后台。
         */
        fun onTaskSwitchToBackground()
    }


    override fun onCreate(activity: Activity, savedInstanceState: Bundle?) {
        AcManager.addActivity(activity)
    }

    override fun onStart(activity: Activity) {
        // Post-increment compares the old value, so only the 0 to 1 step fires. For example, A
        // starts (0 to 1, foreground), B starts (1 to 2), A stops (2 to 1), and nothing fires.
        if (mCount++ == 0) {
            if (mOnTaskSwitchListener != null) {
                mOnTaskSwitchListener!!.onTaskSwitchToForeground()
            }
        }
    }

    override fun onResume(activity: Activity) {
        AcManager.setCurrentActivity(activity)
    }

    override fun onPause(activity: Activity) {

    }

    override fun onStop(activity: Activity) {
        // Pre-decrement compares the new value, so only the last stop fires the background event.
        if (--mCount == 0) {
            if (mOnTaskSwitchListener != null) {
                mOnTaskSwitchListener!!.onTaskSwitchToBackground()
            }
        }
    }

    override fun onDestroy(activity: Activity) {

    }


}

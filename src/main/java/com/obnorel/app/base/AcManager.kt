/*
 * Tracks the app's activities in two ways: a list of created ones, and a weak reference to the one
 * most recently set as current, read and written under a shared lock. addActivity and
 * removeActivity report changes through at most one start listener and one destroy listener. Each
 * setter replaces the earlier listener.
 */
package com.obnorel.app.base

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Function:  activity 管理器
 */
object AcManager {
    /**
     * Weak, so holding the current activity does not keep it from being garbage collected, and get
     * then returns null.
     */
    private var sCurrentActivityWeakRef: WeakReference<Activity>? = null
    private val activityUpdateLock = Any()
    var activities: MutableList<Activity> = ArrayList()
    var mListenerStart: ((Activity, Activity) -> Unit)? = null
    var mListenerDestroy: ((Activity) -> Unit)? = null

    fun createDoOnAfter(listener: (ActivityNow: Activity, ActivityNew: Activity) -> Unit) {
        this.mListenerStart = listener
    }

    fun destroyDoOnAfter(listener: (ActivityNow: Activity) -> Unit) {
        this.mListenerDestroy = listener
    }

    fun setCurrentActivity(activity: Activity) {
        synchronized(activityUpdateLock) {
            sCurrentActivityWeakRef = WeakReference(activity)
        }
    }


    fun getCurrentActivity(): Activity? {
        var currentActivity: Activity?
        synchronized(activityUpdateLock) {
            currentActivity = sCurrentActivityWeakRef?.get()
        }
        return currentActivity
    }


    /**
     * 添加 Activity 到容器中
     *
     * @param activity 当前 Activity
     */
    fun addActivity(activity: Activity) {
        // Read before the add, so the start listener gets the previously current activity together
        // with the new one.
        val nowActivity = getCurrentActivity()
        activities.add(activity)
        getCurrentActivity()
        if (nowActivity != null) {
            mListenerStart?.invoke(nowActivity, activity)
        }
    }

    /**
     * 从容器中移除 Activity
     *
     * @param activity 当前 Activity
     */
    fun removeActivity(activity: Activity) {
        activities.remove(activity)
        // The destroy listener receives whichever activity was last set as current, not
        // necessarily the removed one.
        getCurrentActivity()?.let { mListenerDestroy?.invoke(it) }

    }

    /**
     * 移除所有 Activity
     */
    fun finishAll() {
        // Activities already finishing are skipped, and the list is cleared afterward in any case.
        for (activity in activities) {
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
        activities.clear()
    }
}

/*
 * Holds every activity between its onCreate and onDestory calls. The calls must come in pairs, or
 * the list keeps activities that are gone.
 */
package com.obnorel.app.utils

import android.app.Activity

/**
 * 记录已创建、未销毁的 Activity
 */
object ActivityStashManager {
    private val activities = ArrayList<Activity>()

    @JvmStatic
    fun onCreate(activity: Activity) {
        activities.add(activity)
    }

    @JvmStatic
    fun onDestory(activity: Activity) {
        activities.remove(activity)
    }

    @JvmStatic
    fun hasActivityInStack(className: String): Boolean {
        // Matches the fully qualified class name, in the form javaClass.name gives.
        return activities.any { it.javaClass.name == className }
    }
}

/*
 * Forwards Android's activity lifecycle callbacks to shorter abstract methods that subclasses
 * implement. Once registered with an Application, the platform calls these for every activity.
 */
package com.obnorel.app.base.adpter

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Function: Activity生命周期回调
 */
abstract class ActivityLifecycleBase : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        onCreate(activity, savedInstanceState)
    }

    override fun onActivityStarted(activity: Activity) {
        onStart(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        onResume(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        onPause(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        onStop(activity)
    }

    /**
     * Saving instance state has no forwarding hook, so subclasses see nothing for it.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        onDestroy(activity)
    }

     /**
      * Subclasses must implement all six hooks, even ones they leave empty.
      */
     abstract fun onCreate(activity: Activity, savedInstanceState: Bundle?)

     abstract fun onStart(activity: Activity)

     abstract fun onResume(activity: Activity)

     abstract fun onPause(activity: Activity)

     abstract fun onStop(activity: Activity)
     abstract fun onDestroy(activity: Activity)

}

/*
 * A lazily created singleton holding a stack of activities; getInstance is synchronized, so two
 * threads cannot create two instances.
 */
package com.cydarex.demo;

import android.app.Activity;

import java.util.Stack;

/**
 * Stack of the open live-push screens; BaseActivity adds each one and closes it through here.
 */
public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // The same activity added twice is held twice, and finishActivity removes one entry.
        activityStack.add(activity);
    }

    /**
     * Removes the activity from the stack and finishes it unless it is already finishing.
     */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activityStack.remove(activity);
        // Skips finish for an activity that is already closing, so calling this from its own
        // finish path does not finish it again.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}

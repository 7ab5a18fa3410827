/*
 * Shows short toasts, either on the calling thread or posted to an activity's main thread.
 */
package com.cydarex.demo.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts of the live-push screens.
 */
public class RnToast {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * For callers that may be off the main thread.
     */
    public static void toastUiThread(final Activity activity, final String msg) {
        // runOnUiThread runs the toast at once when already on the main thread and otherwise
        // queues it there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(activity, msg);
            }
        });
    }
}

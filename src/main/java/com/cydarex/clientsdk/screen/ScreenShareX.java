/*
 * Gives an activity one entry point for screen-share permission requests. It attaches or reuses a
 * headless ScreenShareFragment tagged "ScreenShareX" and delegates each request to it.
 */
package com.cydarex.clientsdk.screen;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class ScreenShareX {
    private static final String TAG = "ScreenShareX";
    private ScreenShareFragment mScreenShareFragment;

    public ScreenShareX(FragmentActivity activity) {
        mScreenShareFragment = getScreenShareFragment(activity);
    }

    public void requestScreenShare(final QkScreenShareCallback captureCallback) {
        mScreenShareFragment.request(captureCallback);
    }

    private ScreenShareFragment getScreenShareFragment(FragmentActivity activity) {
        ScreenShareFragment screenShareFragment = findScreenShareFragment(activity);

        // Because lookup is by tag, several ScreenShareX objects on one activity share one
        // fragment, and the callback from the newest request receives the result.
        if (screenShareFragment == null) {
            screenShareFragment = new ScreenShareFragment();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            fragmentManager
                    .beginTransaction()
                    .add(screenShareFragment, TAG)
                    .commitAllowingStateLoss();
            // Running the pending transactions attaches the fragment now, so request() can use its
            // context at once. commitAllowingStateLoss lets the add go through even after the
            // activity has saved its state.
            fragmentManager.executePendingTransactions();
        }

        return screenShareFragment;
    }

    private ScreenShareFragment findScreenShareFragment(FragmentActivity activity) {
        return (ScreenShareFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG);
    }
}

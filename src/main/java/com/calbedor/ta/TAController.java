/*
 * Starts analytics for one Application. It first loads the install uuid into GlobalImmutable, then
 * builds a PVManager whose listener only logs each event's type, launch mode and session. Finally
 * it asks that PVManager to check the last activity. init is synchronized, so concurrent calls run
 * one after another, and any exception from the last step is logged as a warning rather than
 * thrown.
 */
package com.calbedor.ta;

import android.app.Application;

import com.calbedor.ta.entity.TRSAppEvent;
import com.calbedor.ta.proguard.GlobalImmutable;
import com.calbedor.ta.proguard.LifecycleEventListener;
import com.calbedor.ta.proguard.PVManager;
import com.calbedor.ta.proguard.utils.Logger;

/**
 * Entry of the analytics part: builds the page-view tracker on the application and records the
 * start-up, suspend and resume events it reports.
 */
public class TAController {

    private static Application initialized;

    public static synchronized void init(Application application) {
        // A repeat call with the same Application returns at once; a different Application runs
        // the whole setup again.
        if (initialized == application) {
            return;
        }
        initialized = application;
        GlobalImmutable.init(application);
        PVManager pvManager = new PVManager(application, true, new LifecycleEventListener() {
            @Override
            public void onEvent(TRSAppEvent event) {
                Logger.i("event " + event.type() + " " + event.launchMode() + " " + event.session());
            }
        });
        try {
            // the SDK may start after the first activity: replay its start
            pvManager.checkActivityThreadLastActivity();
        } catch (Exception e) {
            Logger.w("init", e);
        }
    }
}

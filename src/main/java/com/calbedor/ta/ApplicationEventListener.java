/*
 * Declares a single hook that receives the current activity together with an event and returns a
 * TRSAppEvent.
 */
package com.calbedor.ta;

import android.app.Activity;

import com.calbedor.ta.entity.TRSAppEvent;

/**
 * Lets the application see, and return an equal replacement of, each lifecycle event.
 */
public interface ApplicationEventListener {
    TRSAppEvent onEvent(Activity activity, TRSAppEvent event);
}

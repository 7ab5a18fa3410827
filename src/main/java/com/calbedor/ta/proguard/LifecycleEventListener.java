/*
 * A one-method callback that takes a TRSAppEvent and returns nothing.
 */
package com.calbedor.ta.proguard;

import com.calbedor.ta.entity.TRSAppEvent;

/**
 * Receives every lifecycle event PVManager records.
 */
public interface LifecycleEventListener {
    void onEvent(TRSAppEvent event);
}

/*
 * Enumerates the two launch modes a TRSAppEvent can carry.
 */
package com.calbedor.ta.entity;

/**
 * How the app came to the foreground; an intent extra keyed by this class's simple name
 * overrides it.
 */
public enum TRSLaunchMode {
    DEFAULT,
    FROM_BACKGROUND
}

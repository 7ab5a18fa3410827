/*
 * Holds a process-wide singleton that carries the install uuid. init reads the uuid from the
 * private ta_global preferences and, when none is stored, creates and saves a random UUID.
 */
package com.calbedor.ta.proguard;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Values fixed for the install: its uuid, made on first use and kept in preferences.
 */
public class GlobalImmutable {

    private static GlobalImmutable instance;
    private final String uuid;

    private GlobalImmutable(String uuid) {
        this.uuid = uuid;
    }

    public static synchronized void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ta_global", Context.MODE_PRIVATE);
        String id = prefs.getString("uuid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", id).apply();
        }
        instance = new GlobalImmutable(id);
    }

    /**
     * Returns null until init has run; both methods share the class lock, so a reader sees the
     * instance that init built.
     */
    public static synchronized GlobalImmutable get() {
        return instance;
    }

    public String uuid() {
        return uuid;
    }
}

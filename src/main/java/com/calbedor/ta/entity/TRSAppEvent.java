/*
 * An immutable value whose six fields are set once in the constructor; only type, launch mode and
 * session have accessors. equals and hashCode both use all six fields, so two events match only
 * when every field is the same, timestamp and duration included.
 */
package com.calbedor.ta.entity;

import java.util.Objects;

/**
 * One lifecycle event: its type (bas_startup, bas_resume, bas_suspend), launch mode, pv session,
 * time, page and foreground duration (-1 when it has none).
 */
public class TRSAppEvent {

    private final String type;
    private final TRSLaunchMode launchMode;
    private final String session;
    private final long timestamp;
    private final String pageName;
    private final long duration;

    public TRSAppEvent(String type, TRSLaunchMode launchMode, String session, long timestamp,
                       String pageName, long duration) {
        this.type = type;
        this.launchMode = launchMode;
        this.session = session;
        this.timestamp = timestamp;
        this.pageName = pageName;
        this.duration = duration;
    }

    public String type() {
        return type;
    }

    public TRSLaunchMode launchMode() {
        return launchMode;
    }

    public String session() {
        return session;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TRSAppEvent)) return false;
        TRSAppEvent that = (TRSAppEvent) o;
        // Strings go through Objects.equals, so a null type, session or page compares equal to
        // another null; the enum is compared by identity, which is exact for enum constants.
        return timestamp == that.timestamp && duration == that.duration && Objects.equals(type, that.type)
                && launchMode == that.launchMode && Objects.equals(session, that.session)
                && Objects.equals(pageName, that.pageName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, launchMode, session, timestamp, pageName, duration);
    }
}

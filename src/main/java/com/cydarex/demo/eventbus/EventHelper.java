/*
 * Each sendMessage overload creates a fresh event, fills only the fields that match its
 * parameters, and posts it under the same string it stores as what, so a receiver registered for
 * that name gets it. Which overload runs depends on the static types of the arguments passed.
 */
package com.cydarex.demo.eventbus;

import org.droidparts.bus.EventBus;

/**
 * Static helpers that wrap values in a CydarexEvent and post it on the droidparts bus under the name
 * given in what.
 */
public class EventHelper {
    private EventHelper() {
    }

    /**
     * Posts only the action name, with no CydarexEvent attached.
     */
    public static void sendNotify(String action) {
        EventBus.postEvent(action);
    }

    public static void sendMessage(String what, String result) {
        // A new event is made on each call. Fields not set here keep whatever createEvent gives
        // them.
        final CydarexEvent event = CydarexEvent.createEvent();
        event.setWhat(what);
        event.setResult(result);
        EventBus.postEvent(what, event);
    }

    public static void sendMessage(String what, String result, Object content) {
        final CydarexEvent event = CydarexEvent.createEvent();
        event.setWhat(what);
        event.setResult(result);
        event.setObj(content);
        EventBus.postEvent(what, event);
    }

    /**
     * An int argument picks the int overload below: sendMessage(w, r, 5) sets argInt. Pass 5L to
     * reach this one and set argLong instead.
     */
    public static void sendMessage(String what, String result, long arg) {
        final CydarexEvent event = CydarexEvent.createEvent();
        event.setWhat(what);
        event.setResult(result);
        event.setArgLong(arg);
        EventBus.postEvent(what, event);
    }

    public static void sendMessage(String what, String result, int argInt) {
        final CydarexEvent event = CydarexEvent.createEvent();
        event.setWhat(what);
        event.setResult(result);
        event.setArgInt(argInt);
        EventBus.postEvent(what, event);
    }

    /**
     * Sets no result, unlike the other overloads. The receiver string is used both as what and as
     * the posting name.
     */
    public static void sendMessage(String receiver, Object argObj) {
        final CydarexEvent event = CydarexEvent.createEvent();
        event.setWhat(receiver);
        event.setObj(argObj);
        EventBus.postEvent(receiver, event);
    }

    /**
     * A String third argument picks this overload rather than the Object one, because String is
     * more specific. For example, sendMessage(w, r, "x") sets argStr, not obj.
     */
    public static void sendMessage(String what, String result, String msg) {
        final CydarexEvent event = CydarexEvent.createEvent();
        event.setWhat(what);
        event.setResult(result);
        event.setArgStr(msg);
        EventBus.postEvent(what, event);
    }

    public static void sendMessage(String what, String result, String msg, int p) {
        final CydarexEvent event = CydarexEvent.createEvent();
        event.setWhat(what);
        event.setResult(result);
        event.setArgStr(msg);
        event.setArgInt(p);
        EventBus.postEvent(what, event);
    }

    /**
     * Fills every payload field in one call, for receivers that read several of them.
     */
    public static void sendMessage(String what, String result, Object obj, long arg, int argInt, String argStr) {
        final CydarexEvent event = CydarexEvent.createEvent();
        event.setWhat(what);
        event.setResult(result);
        event.setObj(obj);
        event.setArgLong(arg);
        event.setArgInt(argInt);
        event.setArgStr(argStr);
        EventBus.postEvent(what, event);
    }
}

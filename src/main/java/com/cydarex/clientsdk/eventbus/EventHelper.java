/*
 * Broadcasts by copying one template Message for each registered Handler. The copy-on-write list
 * lets registrations change while a broadcast is iterating, without locking.
 */
package com.cydarex.clientsdk.eventbus;

import android.os.Handler;
import android.os.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers the SDK's messages (codes 9999001-9999017, see ClientSdk) to every Handler that the
 * app registered through ClientSdk.addMsgListener, each on its own looper.
 */
public class EventHelper {
    private static final List<Handler> listeners = new CopyOnWriteArrayList<Handler>();

    public static void addListener(Handler handler) {
        // Null and already-registered handlers are skipped, so each Handler gets one copy of each
        // message.
        if (handler != null && !listeners.contains(handler)) {
            listeners.add(handler);
        }
    }

    public static void removeListener(Handler handler) {
        listeners.remove(handler);
    }

    public static void sendNotify(int what) {
        // A plain new Message serves only as a template; sendMessage sends copies and never this
        // object.
        Message msg = new Message();
        msg.what = what;
        sendMessage(msg);
    }

    /**
     * Each listener gets its own copy of msg.
     */
    public static void sendMessage(Message msg) {
        for (Handler handler : listeners) {
            // Message.obtain(msg) copies the fields of msg; the target is then replaced, so one
            // template reaches every handler and the caller's msg itself is never sent.
            Message copy = Message.obtain(msg);
            copy.setTarget(handler);
            copy.sendToTarget();
        }
    }
}

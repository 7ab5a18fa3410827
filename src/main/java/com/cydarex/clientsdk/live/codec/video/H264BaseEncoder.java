/*
 * Keeps the two output switches, sending and recording, as atomic flags so that one thread can
 * flip them while the encoding thread reads them; subclasses decide what each flag means for every
 * encoded frame.
 */
package com.cydarex.clientsdk.live.codec.video;

import com.cydarex.clientsdk.opengl.QKGLSurfaceBase;
import com.cydarex.clientsdk.utils.Task;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base of the video encoder that the GL view feeds: while sending (live) or recording, its
 * encoded frames go to the send or the record queue.
 */
public abstract class H264BaseEncoder extends Task implements QKGLSurfaceBase.PreviewCallback {
    protected final AtomicBoolean sendStatus = new AtomicBoolean(false);
    protected final AtomicBoolean recordStatus = new AtomicBoolean(false);

    public void setSendStatus(boolean b) {
        sendStatus.set(b);
    }

    public void setRecordStatus(boolean b) {
        recordStatus.set(b);
    }

    /**
     * Stops the encoding back end.
     */
    public abstract void release();
}

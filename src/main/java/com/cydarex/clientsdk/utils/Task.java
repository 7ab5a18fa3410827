/*
 * Subclasses loop while their flags allow it. Other threads stop a task by clearing running, which
 * starts true, or toggle runningInteract, which starts false. runningSwitchPic is a single static
 * flag shared by all tasks, and both of its setters write it.
 */
package com.cydarex.clientsdk.utils;

import android.graphics.Bitmap;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base of the SDK's worker threads. A task runs from start() until setRunning(false); the
 * interact flag lets the AAC encoder and the interact sender share one thread body.
 * <p>
 * The statics carry the still picture pushed in place of the camera: LiveContext sets picBitmap
 * and picData, the GL thread turns picBitmap into the texture inputTextureIndex (-1 when none),
 * and the video encoder draws that texture instead of the camera frame.
 */
public class Task extends Thread {
    public static volatile Bitmap picBitmap = null;
    public static volatile byte[] picData = null;
    public static volatile int inputTextureIndex = -1;
    private static final AtomicBoolean runningSwitchPic = new AtomicBoolean(false);

    /**
     * Atomic flags, so a loop sees a value that another thread sets.
     */
    protected final AtomicBoolean running = new AtomicBoolean(true);
    protected final AtomicBoolean runningInteract = new AtomicBoolean(false);

    public void setRunning(boolean running) {
        this.running.set(running);
    }

    public void setRunningInteract(boolean running) {
        runningInteract.set(running);
    }

    public void setRunningSwitchPic(boolean running) {
        runningSwitchPic.set(running);
    }

    public static void setRunningSwitchPicClose(boolean running) {
        runningSwitchPic.set(running);
    }

    /**
     * Sleeps up to ms on this task's monitor; an interrupt just ends the wait.
     */
    public synchronized void myWait(long ms) {
        try {
            // Waits on this Task object, so a notify or notifyAll on the same task ends the sleep
            // early.
            wait(ms);
        } catch (InterruptedException e) {
            // The exception clears the interrupt flag and is only logged, so the caller carries
            // on.
            QLog.e(e);
        }
    }
}

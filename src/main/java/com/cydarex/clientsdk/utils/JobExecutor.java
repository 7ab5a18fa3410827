/*
 * A single-thread pool with an unbounded queue, so jobs run in the order they are submitted and
 * none is turned away for lack of room.
 */
package com.cydarex.clientsdk.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs camera jobs one after another on a single background thread.
 */
public class JobExecutor extends ThreadPoolExecutor {
    public JobExecutor() {
        super(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    }
}

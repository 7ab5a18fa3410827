/*
 * A Task loop that wakes about once a second while running is set and passes an ever-increasing
 * tick count to the video queue's flowControl.
 */
package com.cydarex.clientsdk.live;

import com.cydarex.clientsdk.ClientSdk;
import com.cydarex.clientsdk.utils.Task;

/**
 * Runs beside the send thread: once a second it updates the send speed, lets the video send
 * queue drop what the network cannot carry, and stores the share it did carry as the push
 * quality.
 */
public class FlowControlThread extends Task {
    @Override
    public void run() {
        int count = 0;
        while (running.get()) {
            myWait(1000);
            ClientSdk.calcCurrDataSendSpeed();
            ClientSdk.setNetworkSendQuality(VideoSendQueue.getInstance().flowControl(count++));
        }
    }
}

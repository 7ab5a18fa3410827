/*
 * A single shared queue of captured PCM frames. When a push finds 6 or more frames waiting, it
 * first removes the oldest half and releases each to its pool; for example, 6 queued frames drop
 * to 3 before the new one is appended. Null pushes are ignored.
 */
package com.cydarex.clientsdk.live.codec.audio;

import com.cydarex.clientsdk.frame.FrameData;
import com.cydarex.clientsdk.utils.AbstractDataQueue;
import com.cydarex.clientsdk.utils.QLog;

public class PcmDataQueue extends AbstractDataQueue {
    private static final int QUEUE_MAX_LENGTH = 6;
    private static PcmDataQueue instance = new PcmDataQueue();
    private PcmDataQueue() {
    }
    public static PcmDataQueue getInstance() {
        return instance;
    }
    @Override
    protected void pushFrameData_(FrameData frameData) {
        if (frameData == null) {
            return;
        }

        int size = frameDataList.size();

        if (size >= QUEUE_MAX_LENGTH) {
            QLog.i("list full, size=%d", size);
            for (int i = 0; i < size/2; ++i) {
                FrameData oldFrameData = frameDataList.remove(0);
                oldFrameData.release();
            }
        }

        frameDataList.add(frameData);
    }
}

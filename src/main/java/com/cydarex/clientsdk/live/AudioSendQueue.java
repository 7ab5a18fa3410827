/*
 * A singleton subclass of AbstractDataQueue that overrides only how a frame is appended, trimming
 * by time span rather than by count.
 */
package com.cydarex.clientsdk.live;

import com.cydarex.clientsdk.frame.FrameData;
import com.cydarex.clientsdk.utils.AbstractDataQueue;
import com.cydarex.clientsdk.utils.QLog;

/**
 * Encoded audio waiting for the send thread. The queue takes over the encoder's reference to each
 * frame. It holds at most QUEUE_MAX_LENGTH ms: past that, the oldest frames are released until
 * QUEUE_MAX_CLEAR ms remain.
 */
public class AudioSendQueue extends AbstractDataQueue {
    private static final int QUEUE_MAX_LENGTH = 5000;
    /**
     * 4000 ms, 80% of the limit, so one trim leaves room and trimming does not run again on every
     * following frame.
     */
    private static final int QUEUE_MAX_CLEAR = QUEUE_MAX_LENGTH * 8 / 10;
    private static final AudioSendQueue instance = new AudioSendQueue();

    private AudioSendQueue() {
    }

    public static AudioSendQueue getInstance() {
        return instance;
    }

    @Override
    protected void pushFrameData_(FrameData frameData) {
        if (frameData == null) {
            return;
        }
        // Example: with the head at 0 ms and a new frame at 5200 ms, the 5200 ms span exceeds
        // 5000, so head frames are released until the oldest is within 4000 ms, that is at 1200 ms
        // or later; then the new frame is appended.
        if (!frameDataList.isEmpty() && frameData.getTimestamp() - frameDataList.get(0).getTimestamp() > QUEUE_MAX_LENGTH) {
            QLog.w("audio send queue full, size=%d", frameDataList.size());
            while (!frameDataList.isEmpty() && frameData.getTimestamp() - frameDataList.get(0).getTimestamp() > QUEUE_MAX_CLEAR) {
                // release drops the queue's reference; the frame goes back to its pool only when
                // no other holder remains.
                frameDataList.remove(0).release();
            }
        }
        frameDataList.add(frameData);
    }
}

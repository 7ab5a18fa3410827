/*
 * Producers push and consumers pop through the synchronized public methods. In pushFrameData_ a
 * subclass decides how a frame is kept, and it can drop old frames with recycleFramesInRange while
 * it already holds the lock.
 */
package com.cydarex.clientsdk.utils;

import com.cydarex.clientsdk.frame.FrameData;

import java.util.LinkedList;
import java.util.List;

/**
 * Frame queue between two threads. All access holds this object's monitor, so subclasses may
 * wait(timeout) in popFrameData_(long); a push wakes the waiting consumer.
 */
public abstract class AbstractDataQueue {
    protected final List<FrameData> frameDataList = new LinkedList<FrameData>();

    public synchronized void pushFrameData(FrameData frameData) {
        pushFrameData_(frameData);
        // notifyAll wakes a popper blocked in wait; without it a pop would sleep out its whole
        // timeout.
        notifyAll();
    }

    /**
     * Returns the oldest frame, waiting up to timeout ms for one, or null. The caller owns the
     * frame and releases it.
     */
    public synchronized FrameData popFrameData(long timeout) {
        return popFrameData_(timeout);
    }

    /**
     * Releases every queued frame.
     */
    public synchronized void clearQueue() {
        for (FrameData frameData : frameDataList) {
            frameData.release();
        }
        frameDataList.clear();
    }

    /**
     * Removes and releases count frames from index begin on.
     */
    protected void recycleFramesInRange(int begin, int count) {
        // Removing at begin shifts the next frame into that index, so begin stays fixed; with 4
        // frames, begin 2 and count 3, frames 2 and 3 go and the loop stops.
        for (int i = 0; i < count && begin < frameDataList.size(); i++) {
            frameDataList.remove(begin).release();
        }
    }

    protected abstract void pushFrameData_(FrameData frameData);

    protected FrameData popFrameData_() {
        return frameDataList.isEmpty() ? null : frameDataList.remove(0);
    }

    protected FrameData popFrameData_(long timeout) {
        // Waits only once; if the list is still empty after the timeout or a wake-up, the result
        // is null.
        if (frameDataList.isEmpty()) {
            try {
                wait(timeout);
            } catch (InterruptedException e) {
                return null;
            }
        }
        return popFrameData_();
    }
}

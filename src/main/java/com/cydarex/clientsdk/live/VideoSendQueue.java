/*
 * Buffers video frames in one shared instance between the code that pushes them and the sender
 * that pops them, keeping the backlog short. Each push increments pushFrameCount and each pop
 * increments sendFrameCount. flowControl compares the two counts on each call and resets them.
 * When too few frames went out, deleteFrameEx drops frames in runs that end at a frame of type 1.
 * If a drop runs to the end of the list without meeting such a frame, it sets discardPFrame, and
 * pushFrameData_ then rejects incoming frames until a type-1 frame arrives.
 */
package com.cydarex.clientsdk.live;

import com.cydarex.clientsdk.ClientSdk;
import com.cydarex.clientsdk.frame.FrameData;
import com.cydarex.clientsdk.utils.AbstractDataQueue;
import com.cydarex.clientsdk.utils.QLog;

public class VideoSendQueue extends AbstractDataQueue {
    private static final int QUEUE_MAX_LENGTH = 5000;
    private static VideoSendQueue instance = new VideoSendQueue();

    private VideoSendQueue() {
    }

    public static VideoSendQueue getInstance() {
        return instance;
    }

    private volatile int pushFrameCount = 0;
    private volatile int sendFrameCount = 0;
    /**
     * Returns the percentage of pushed frames that were popped since the last counted call. For
     * example, 50 pushed and 30 sent give a ratio of 60. With a threshold of 80 and at least 10
     * queued frames, 20 frames are dropped from the head. Calls with count below 3 return 100
     * without touching the counters, so those frames add to the first counted window.
     */
    public synchronized int flowControl(int count) {
        // 前几次统计不计入流控
        if (count < 3) {
            return 100;
        }
        int ratio = 100;
        try {
            ratio = pushFrameCount != 0 ? 100 * sendFrameCount / pushFrameCount : 100;
            int netSendQualityThresh = ClientSdk.getNetworkSendQualityThreshold();
            if (ratio < netSendQualityThresh && frameDataList.size() >= 10) {
                QLog.i("count=%d ==> pushFrameCount=%d,sendFrameCount=%d,frameListSize=%d,ratio=%d,netSendQualityThresh=%d", count, pushFrameCount, sendFrameCount, frameDataList.size(), ratio, netSendQualityThresh);
                deleteFrameEx(0, pushFrameCount - sendFrameCount);
            }
            sendFrameCount = 0;
            pushFrameCount = 0;
        } catch (Exception e) {
            QLog.e(e);
        }
        return ratio;
    }

    /**
     * Drops size frames starting at begin, working back from the next type-1 frame. With begin 0,
     * size 3 and a type-1 frame at index 5, it recycles indices 2 to 4. If the gap before that
     * frame is shorter than size, the rest is deleted beyond it first, and then the gap itself is
     * recycled. Doing the higher indices first keeps the lower indices valid.
     */
    private void deleteFrameEx(int begin, int size) {
        QLog.w("deleteFrameEx: begin=%d,size=%d", begin, size);
        if (size > 0 && frameDataList.size() > 0) {
            int iBegin = begin;
            int idx = begin;
            boolean frameListEnd = false;
            // 查找下一个I帧 (帧类型1)
            for (; idx < frameDataList.size(); idx++) {
                if (frameDataList.get(idx).getFrameType() == 1) {
                    break;
                }
            }
            // No type-1 frame remains, so the range from begin to the end is dropped and new
            // frames must wait for the next type-1 frame.
            if (idx >= frameDataList.size()) {
                frameListEnd = true;
                discardPFrame = true;
            }
            if (idx - iBegin < size) {
                if (!frameListEnd) {
                    deleteFrameEx(idx + 1, size - (idx - iBegin));
                }
                recycleFramesInRange(iBegin, idx - iBegin);
            } else {
                recycleFramesInRange(idx - size, size);
            }
        }
    }

    /**
     * Set by deleteFrameEx, and cleared by pushFrameData_ when a type-1 frame arrives.
     */
    private volatile boolean discardPFrame = false;
    @Override
    protected void pushFrameData_(FrameData frameData) {
        if (frameData == null) {
            return;
        }
        try {
            // 发现被丢弃I帧
            if (discardPFrame) {
                // 仍然为P帧
                if (frameData.getFrameType() != 1) {
                    frameData.release();
                    return;
                } else {
                    discardPFrame = false;
                }
            }

            // 限制队列时长，超过5s时丢弃旧数据直到下一个I帧
            if (!frameDataList.isEmpty()) {
                FrameData firstData = frameDataList.get(0);
                // 队列中从初始元素到最新元素已经大于5s
                if (frameData.getTimestamp() - firstData.getTimestamp() > 5000) {
                    QLog.w("recycleData, frameData=%d,firstData=%d,size=%d", frameData.getTimestamp(), firstData.getTimestamp(), frameDataList.size());
                    firstData = frameDataList.remove(0);
                    firstData.release();
                    while (!frameDataList.isEmpty() && frameDataList.get(0).getFrameType() != 1) {
                        firstData = frameDataList.remove(0);
                        firstData.release();
                    }
                }
            }
            // Only frames that are actually queued are counted, so frames rejected by
            // discardPFrame do not lower the flowControl ratio.
            pushFrameCount += 1;
            frameDataList.add(frameData);
        } catch (Exception e) {
            QLog.e(e);
        }
    }

    @Override
    protected FrameData popFrameData_() {
        try {
            if (!frameDataList.isEmpty()) {
                sendFrameCount += 1;
                return frameDataList.remove(0);
            }
        } catch (Exception e) {
            QLog.e(e);
        }
        return null;
    }

    @Override
    protected FrameData popFrameData_(long timeout) {
        // Waits once, with no loop, so a timeout or an early wake-up on an empty list returns
        // null. wait needs the caller to hold this object's monitor, otherwise it throws, the
        // exception is logged and null is returned.
        if (frameDataList.isEmpty()) {
            try {
                wait(timeout);
            } catch (Exception e) {
                QLog.e(e);
                return null;
            }
        }
        if (!frameDataList.isEmpty()) {
            sendFrameCount += 1;
            return frameDataList.remove(0);
        }
        return null;
    }
}

/*
 * Singleton, size-capped buffer of audio frames waiting to be recorded. Each stored frame takes
 * one extra reference, which is released when that frame is evicted.
 */
package com.cydarex.clientsdk.live.record;

import com.cydarex.clientsdk.frame.FrameData;
import com.cydarex.clientsdk.utils.AbstractDataQueue;

/**
 * 录制的缓存队列
 */
public class AudioRecordQueue extends AbstractDataQueue {

    private static final int QUEUE_MAX_LENGTH = 70*3;

    private static AudioRecordQueue instance = new AudioRecordQueue();
    public static AudioRecordQueue getInstance(){
        return instance;
    }

    private AudioRecordQueue(){

    }

    @Override
    protected void pushFrameData_(FrameData data) {
        if(data==null)
            return;

        // Once 210 frames are held, the oldest is removed and released before the new frame is
        // appended, so the newest frames are kept.
        if(frameDataList.size() >= QUEUE_MAX_LENGTH ) {
            FrameData dropData = frameDataList.remove(0);
            dropData.release();
        }

        data.addRef();
        frameDataList.add(data);
    }

}

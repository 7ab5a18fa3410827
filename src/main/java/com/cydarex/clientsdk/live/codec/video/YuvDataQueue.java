/*
 * Singleton queue of frames that never holds more than 6 before adding: when full, it releases
 * every other queued frame, starting with the oldest, and keeps the rest in order before appending
 * the new one. With 6 frames, those at positions 0, 2 and 4 are released, 1, 3 and 5 remain, and
 * the new frame makes 4.
 */
package com.cydarex.clientsdk.live.codec.video;

import com.cydarex.clientsdk.frame.FrameData;
import com.cydarex.clientsdk.utils.AbstractDataQueue;
import com.cydarex.clientsdk.utils.QLog;

import java.util.ArrayList;
import java.util.List;

public class YuvDataQueue extends AbstractDataQueue {

    private static final int QUEUE_MAX_LENGTH = 6;

    private static YuvDataQueue instance = new YuvDataQueue();

    private YuvDataQueue(){
        // prevent instantiation
    }

    public static YuvDataQueue getInstance(){
        return instance;
    }

    @Override
    protected void pushFrameData_(FrameData frameData) {
        // Null frames are ignored and leave the queue unchanged.
        if(null == frameData)   return;

        if(frameDataList.size() >= QUEUE_MAX_LENGTH)
        {
            QLog.i("list full, size=%d", frameDataList.size());

            List<FrameData> tmpList = new ArrayList<FrameData>(frameDataList);
            frameDataList.clear();

            int index = 0;
            FrameData tmpFrameData;
            while(!tmpList.isEmpty())
            {
                tmpFrameData = tmpList.remove(0);
                // Even positions are released, odd ones kept, halving the queue while spreading
                // the kept frames over time.
                if((index & 0x01) == 0)
                {
                    tmpFrameData.release();
                }
                else
                {
                    frameDataList.add(tmpFrameData);
                }

                ++index;
            }
        }

        frameDataList.add(frameData);
    }
}

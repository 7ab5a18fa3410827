/*
 * Keeps a single shared queue of audio frames waiting to be sent, and limits how much audio it
 * buffers by comparing timestamps rather than counting frames. When a new frame arrives more than
 * QUEUE_MAX_LENGTH ahead of the oldest queued frame, old frames are released and dropped until the
 * span is at most QUEUE_MAX_CLEAR. Only then is the new frame appended. SendThreadInteract pops
 * frames from the same instance.
 */
package com.cydarex.clientsdk.live;

import com.cydarex.clientsdk.frame.FrameData;
import com.cydarex.clientsdk.utils.AbstractDataQueue;
import com.cydarex.clientsdk.utils.QLog;

public class AudioSendQueueInteract extends AbstractDataQueue {
	public static AudioSendQueueInteract getInstance() {
		return instance;
	}
	
	private AudioSendQueueInteract() {
		super();
	}
	@Override   
	protected void pushFrameData_(FrameData frameData) {
		if ( null == frameData ) {
			return;
		}
		if ( false == frameDataList.isEmpty() ) {
			FrameData firstData = frameDataList.get(0);
			long lCache = frameData.getTimestamp() - firstData.getTimestamp();
			// Example: oldest 0, new 10001 gives a span above 10000, so frames are dropped from
			// the front until the oldest left is at least 2001, a span of 8000 or less.
			if ( lCache > QUEUE_MAX_LENGTH ) {
				QLog.w("recycleData,  frameData=%d,firstData=%d", frameData.getTimestamp(), firstData.getTimestamp());
				FrameData removedFirstData = frameDataList.remove(0);
				removedFirstData.release();
				// The first removal above is unconditional, so at least one frame is dropped each
				// time the limit is crossed, even if that already brings the span under 8000.
				for (; false == frameDataList.isEmpty() ;) {
					FrameData f = frameDataList.get(0);
					if ( (frameData.getTimestamp() - f.getTimestamp()) <= QUEUE_MAX_CLEAR ) {
						break;
					}
					final FrameData needToBeRemoved = frameDataList.remove(0);
					needToBeRemoved.release();
				}
				
			}
		}
		// The queue takes its own reference, which is balanced by the release() calls on removal;
		// the caller keeps its own reference.
		frameData.addRef();
		frameDataList.add(frameData);
		long time = frameData.getTimestamp();
		QLog.w("localAudioRecord frameDataListcount:%s timestamp:%d",frameDataList.size(),time);
		
	}
	private static final int QUEUE_MAX_LENGTH = 10000;
	/**
	 * Evaluates to 8000. Trimming to a span below the trigger level means the next few pushes do
	 * not trigger another trim.
	 */
	private static final int QUEUE_MAX_CLEAR = QUEUE_MAX_LENGTH*8/10;
	protected static AudioSendQueueInteract instance = new AudioSendQueueInteract();
	
}

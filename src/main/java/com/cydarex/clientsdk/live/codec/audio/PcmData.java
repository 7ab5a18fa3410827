/*
 * A pooled PCM frame. createObj takes an instance from the shared CachedObjPool or makes a new
 * one, and createDataBuf draws byte buffers from the same pool. release hands the object back so
 * later frames reuse it, and clearCache empties the pool.
 */
package com.cydarex.clientsdk.live.codec.audio;

import com.cydarex.clientsdk.frame.CachedObjPool;
import com.cydarex.clientsdk.frame.FrameData;

public class PcmData extends FrameData {
	private static final int RECYCLED_DATA_MAX_LEN = 6;
	private static final int DATA_BUF_LENGTH = 1;

	private static CachedObjPool<PcmData> objPool = new CachedObjPool<PcmData>(RECYCLED_DATA_MAX_LEN,
			DATA_BUF_LENGTH);

	private PcmData() {
		frameType = 5;
	}

	public static PcmData createObj() {
		PcmData data = objPool.getCachedObj();
		if (data == null) {
			data = new PcmData();
		}

		return data;
	}
	
	public static byte[] createDataBuf(int dataLength) {
		return objPool.createDataBuf(dataLength);
	}
	
	public static void clearCache() {
		objPool.clear();
	}
	
	@Override
	public void release() {
		objPool.recycleCachedObj(this);
	}
}

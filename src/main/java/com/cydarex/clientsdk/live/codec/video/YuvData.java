/*
 * Pooled frame objects with a manual reference count: createObj reuses a cached instance when the
 * pool has one, and release returns it to the pool, with texture ids reset, once the count reaches
 * zero. A fresh instance starts at zero, so a single release recycles it unless addReferenceCount
 * was called first.
 */
package com.cydarex.clientsdk.live.codec.video;

import com.cydarex.clientsdk.frame.CachedObjPool;
import com.cydarex.clientsdk.frame.FrameData;

 public class YuvData extends FrameData{

    private static final int DATA_BUF_LENGTH = 1;
    private static final int RECYCLED_DATA_MAX_LEN = 6;

    /**
     * Pool holds up to 6 recycled objects; its data buffers come from createDataBuf.
     */
    private static CachedObjPool<YuvData> objPool =
            new CachedObjPool<YuvData>(RECYCLED_DATA_MAX_LEN, DATA_BUF_LENGTH);

    private int referenceCount = 0;

    private YuvData() {
        // prevent instantiation
        this.frameType = 4;
    }

    public static YuvData createObj()
    {
        YuvData yuvData = objPool.getCachedObj();
        if(null == yuvData)
        {
            yuvData = new YuvData();
        }

        return yuvData;
    }

    public static byte[] createDataBuf(int length)
    {
        return objPool.createDataBuf(length);
    }

    public static void clearCache()
    {
        objPool.clear();
    }

    public void addReferenceCount() {
        this.referenceCount++;
    }

    @Override
    public void release() {
        --referenceCount;
        // The count is clamped at 0, so extra releases recycle again instead of going negative.
        if(referenceCount<=0){
            referenceCount=0;
            frontTextureId=-1;
            backTextureId=-1;
            objPool.recycleCachedObj(this);
        }
    }
}

/*
 * Pools frames the same way as AudioFrame, but the static pool is smaller: up to 100 spare frame
 * objects and only 30 cached buffers. create takes any cached buffer at least as large as the
 * length asked for.
 */
package com.cydarex.clientsdk.frame;

/**
 * Pooled, reference-counted frame of encoded video.
 */
public class VideoFrame extends FrameData {
    private static final CachedObjPool<VideoFrame> objPool = new CachedObjPool<VideoFrame>(100, 30);

    /**
     * A frame with one reference and a buffer of at least length bytes.
     */
    public static VideoFrame create(int length) {
        VideoFrame frame = objPool.getCachedObj();
        if (frame == null) {
            frame = new VideoFrame();
        }
        frame.reset(objPool.createDataBuf(length));
        return frame;
    }

    public static void clearCache() {
        objPool.clear();
    }

    @Override
    protected void recycle() {
        objPool.recycleCachedObj(this);
    }
}

/*
 * create reuses a pooled frame object and a cached buffer when either is available and allocates
 * new ones otherwise. recycle, reached on the last release, returns both to a static pool that
 * holds up to 300 objects and 300 buffers.
 */
package com.cydarex.clientsdk.frame;

/**
 * Pooled, reference-counted frame of encoded audio.
 */
public class AudioFrame extends FrameData {
    private static final CachedObjPool<AudioFrame> objPool = new CachedObjPool<AudioFrame>(300, 300);

    /**
     * A frame with one reference and a buffer of at least length bytes.
     */
    public static AudioFrame create(int length) {
        AudioFrame frame = objPool.getCachedObj();
        if (frame == null) {
            frame = new AudioFrame();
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

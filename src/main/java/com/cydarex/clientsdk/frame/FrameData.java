/*
 * Holds the frame bytes, timing and type plus a reference count. reset, addRef and release
 * synchronize on the frame; the plain getters and setters do not.
 */
package com.cydarex.clientsdk.frame;

/**
 * One media frame: a buffer of which the first frameBufLen bytes are valid, its timestamp (ms
 * from the live base time) and its type (1 key video, 2 other video, 3 AAC, 4 YUV, 5 PCM).
 * <p>
 * A frame can sit in several queues at once: whoever hands it on takes a reference with addRef,
 * every holder calls release once, and the last release gives it back to its pool (recycle).
 */
public class FrameData {
    protected int frameType;
    /**
     * -1 means no texture; only subclasses can set these protected fields.
     */
    protected int frontTextureId = -1;
    protected int backTextureId = -1;
    private byte[] frameBuf;
    private int frameBufLen;
    private long timestamp;
    private int refCount;

    /**
     * Readies a pooled frame for reuse: new buffer, nothing valid yet, one reference.
     */
    protected synchronized void reset(byte[] buf) {
        frameBuf = buf;
        frameBufLen = 0;
        timestamp = 0;
        refCount = 1;
    }

    public synchronized void addRef() {
        refCount++;
    }

    public void release() {
        synchronized (this) {
            // Example: after one addRef the count is 2; the first release leaves 1 and returns,
            // and the second reaches 0 and recycles the frame.
            if (--refCount > 0) {
                return;
            }
            // Clamps the count at 0, so it never goes negative.
            refCount = 0;
        }
        // recycle runs outside the frame's lock, so the pool's lock is never taken while the
        // frame's lock is held.
        recycle();
    }

    /**
     * Does nothing here, so a plain FrameData is simply dropped on its last release; the pooled
     * subclasses override it.
     */
    protected void recycle() {
    }

    public int getFrameType() {
        return frameType;
    }

    public void setFrameType(int frameType) {
        this.frameType = frameType;
    }

    public byte[] getFrameBuf() {
        return frameBuf;
    }

    public void setFrameBuf(byte[] frameBuf) {
        this.frameBuf = frameBuf;
    }

    public int getFrameBufLen() {
        return frameBufLen;
    }

    public void setFrameBufLen(int frameBufLen) {
        this.frameBufLen = frameBufLen;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}

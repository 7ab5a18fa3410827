/*
 * Uses two synchronized LinkedLists: spare frame objects handed out in insertion order, and byte
 * buffers searched first-fit. Frames and buffers are cached separately, so a reused frame may get
 * a different buffer.
 */
package com.cydarex.clientsdk.frame;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Keeps up to maxObjs released frames and up to maxBufs of their buffers for reuse.
 */
public class CachedObjPool<T extends FrameData> {
    private final int maxObjs;
    private final int maxBufs;
    private final LinkedList<T> objs = new LinkedList<T>();
    private final LinkedList<byte[]> bufs = new LinkedList<byte[]>();

    public CachedObjPool(int maxObjs, int maxBufs) {
        this.maxObjs = maxObjs;
        this.maxBufs = maxBufs;
    }

    public synchronized T getCachedObj() {
        // Returns null when the cache is empty; callers then allocate a new frame.
        return objs.poll();
    }

    /**
     * Takes the frame back; its buffer goes to the buffer cache.
     */
    public synchronized void recycleCachedObj(T obj) {
        byte[] buf = obj.getFrameBuf();
        obj.setFrameBuf(null);
        if (buf != null && bufs.size() < maxBufs) {
            bufs.add(buf);
        }
        // The contains check stops a frame from being cached twice; it scans the whole list.
        if (objs.size() < maxObjs && !objs.contains(obj)) {
            objs.add(obj);
        }
    }

    /**
     * A cached buffer of at least length bytes, or a new one.
     */
    public synchronized byte[] createDataBuf(int length) {
        // First fit: a 4096-byte request can take a cached 8192-byte buffer, and nothing shrinks
        // it, so frameBufLen, not the array length, marks the valid data.
        for (Iterator<byte[]> it = bufs.iterator(); it.hasNext(); ) {
            byte[] buf = it.next();
            if (buf.length >= length) {
                it.remove();
                return buf;
            }
        }
        return new byte[length];
    }

    public synchronized void clear() {
        objs.clear();
        bufs.clear();
    }
}

/*
 * The group owns the list its subclass fills. Every loop over the list holds the list's lock, so
 * edits made under that lock wait for a whole frame or resize to finish. Work queued with
 * runOnDraw runs on the GL thread before the next chain.
 */
package com.cydarex.clientsdk.opengl;

import android.graphics.Bitmap;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A chain of filters, each drawing the previous one's output into its own framebuffer; filters
 * that are not in use are skipped. Subclasses say which filter does beauty, mirror, logo and
 * background.
 */
public abstract class GLImageFilterGroup {
    protected List<GLImageFilter> mFilters = new ArrayList<GLImageFilter>();
    private final LinkedList<Runnable> mRunOnDraw = new LinkedList<Runnable>();

    public void runOnDraw(Runnable runnable) {
        synchronized (mRunOnDraw) {
            mRunOnDraw.addLast(runnable);
        }
    }

    /**
     * Runs the chain on textureId and returns the last output texture (textureId itself when no
     * filter is in use).
     */
    public int drawFrameBuffer(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        // Group tasks run before any pass, so a task that switches a filter's inUse takes effect
        // for this frame.
        GLImageFilter.runAll(mRunOnDraw);
        synchronized (mFilters) {
            for (GLImageFilter filter : mFilters) {
                if (filter.inUse) {
                    // Each in-use pass draws the previous output; a pass without a framebuffer
                    // passes its input on unchanged.
                    textureId = filter.drawFrameBuffer(textureId, vertexBuffer, textureBuffer);
                }
            }
        }
        return textureId;
    }

    public void onInputSizeChanged(int width, int height) {
        synchronized (mFilters) {
            for (GLImageFilter filter : mFilters) {
                filter.onInputSizeChanged(width, height);
                // Every filter, in use or not, gets a framebuffer of the input size, so switching
                // one on later needs no resize.
                filter.initFramebuffer(width, height);
            }
        }
    }

    public void onDisplayChanged(int width, int height) {
        synchronized (mFilters) {
            for (GLImageFilter filter : mFilters) {
                filter.onDisplayChanged(width, height);
            }
        }
    }

    public void release() {
        synchronized (mFilters) {
            for (GLImageFilter filter : mFilters) {
                filter.release();
            }
        }
    }

    public abstract void openBeautify(boolean open);

    public abstract void setBeautifyLevel(float level);

    public abstract void changeMirror(boolean mirror);

    public abstract void setLogo(Bitmap bitmap);

    public abstract void setBackground(Bitmap bitmap);
}

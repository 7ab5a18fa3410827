/*
 * The receiving end of the frame hand-off, with a single callback for each frame.
 */
package com.cydarex.clientsdk.egl;

/**
 * Receives processed video frames.
 */
public interface VideoSink {
    void onFrame(VideoFrame frame);
}

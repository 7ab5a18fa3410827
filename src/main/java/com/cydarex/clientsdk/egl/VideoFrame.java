package com.cydarex.clientsdk.egl;

/**
 * A captured video frame handed from the capturer to a processor and on to a VideoSink.
 */
public class VideoFrame {
}

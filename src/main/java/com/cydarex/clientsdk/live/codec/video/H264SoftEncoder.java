/*
 * The encoders are built on the task's own thread in run and published through volatile fields.
 * The view's thread reads those fields in addTextureData, and the encoder callback reads them in
 * onEncodeData to route each frame by its source. run then waits while running holds and, once the
 * loop ends (release calls setRunning(false)), stops both encoders.
 */
package com.cydarex.clientsdk.live.codec.video;

import com.cydarex.clientsdk.bean.MediaInfo;
import com.cydarex.clientsdk.frame.VideoFrame;
import com.cydarex.clientsdk.live.VideoSendQueue;
import com.cydarex.clientsdk.live.record.VideoRecordQueue;
import com.cydarex.clientsdk.utils.Task;

/**
 * Encodes the GL view's frames with VideoMediaEncode (MediaCodec H.264 from a shared EGL
 * context). One encoder at the live size feeds the send queue, and the record queue too when the
 * recording size is the same; otherwise a second encoder at the recording size feeds the record
 * queue. While a still picture is pushed (Task.inputTextureIndex), it is drawn instead of the
 * camera frame.
 */
public class H264SoftEncoder extends H264BaseEncoder implements VideoMediaEncode.EncodeCallback {
    private final long baseTime;
    private final MediaInfo mediaInfo;
    /**
     * Null until run has started the encoders, so readers copy it to a local and check it first.
     */
    private volatile VideoMediaEncode liveEncode;
    private volatile VideoMediaEncode recordEncode;

    public H264SoftEncoder(long baseTime, MediaInfo mediaInfo) {
        this.baseTime = baseTime;
        this.mediaInfo = mediaInfo;
    }

    @Override
    public void run() {
        VideoMediaEncode live = new VideoMediaEncode(baseTime, mediaInfo, VideoMediaEncode.LiveEncode);
        live.setCallback(this);
        VideoMediaEncode record = null;
        // Example: recording at 1280x720 with live at 1280x720 makes no second encoder, and the
        // live encoder's frames serve both queues.
        if (mediaInfo.videoRecWidth != mediaInfo.videoSrcWidth || mediaInfo.videoRecHeight != mediaInfo.videoSrcHeight) {
            record = new VideoMediaEncode(baseTime, mediaInfo, VideoMediaEncode.RecordEncode);
            record.setCallback(this);
            record.start();
        }
        live.start();
        // Published only after start, so addTextureData never hands a texture to an encoder that
        // has not started.
        liveEncode = live;
        recordEncode = record;
        // Rechecks the flag after each myWait(100); the encoders are stopped only after the loop
        // ends.
        while (running.get()) {
            myWait(100);
        }
        live.setRunning(false);
        if (record != null) {
            record.setRunning(false);
        }
    }

    @Override
    public void onEncodeData(VideoMediaEncode encoder, VideoFrame frame) {
        boolean live = encoder == liveEncode;
        // A frame is recorded from the record encoder when one exists, and otherwise from the live
        // encoder, so no frame is recorded twice.
        if (recordStatus.get() && (!live || recordEncode == null)) {
            VideoRecordQueue.getInstance().pushFrameData(frame);
        }
        if (live && sendStatus.get()) {
            // the send queue takes over the encoder's reference
            VideoSendQueue.getInstance().pushFrameData(frame);
        } else {
            // Frames not handed to the send queue are released here, including those just pushed
            // to the record queue.
            frame.release();
        }
    }

    @Override
    public void addTextureData(int texture, long timestamp) {
        // Read once so that both encoders get the same choice of picture for this frame.
        int picture = Task.inputTextureIndex;
        VideoMediaEncode live = liveEncode;
        VideoMediaEncode record = recordEncode;
        if (live != null) {
            live.setDrawFrame(texture, picture, timestamp);
        }
        if (record != null) {
            record.setDrawFrame(texture, picture, timestamp);
        }
    }

    @Override
    public boolean needGetBuf() {
        return sendStatus.get() || recordStatus.get();
    }

    /**
     * Codec state: the view hands over textures (addTextureData) and reads no pixels back for
     * this encoder.
     */
    @Override
    public int getEncodeState() {
        return MediaInfo.MEDIA_STATE_CODEC;
    }

    @Override
    public void onGetRgbaFrame(byte[] data, int width, int height, int length, int fmt) {
    }

    @Override
    public void release() {
        setRunning(false);
    }
}

/*
 * Declares only static native entry points. The class initializer loads libcydarexlive, so the
 * first use of any member fails with UnsatisfiedLinkError if the library is missing. Callers keep
 * the long handles returned by the create and init calls and pass them back to the matching send,
 * record, close and release calls. The MPEG-TS, pixel and NDI calls take no handle at all.
 */
package com.cydarex.clientsdk.jni;

/**
 * The SDK's native media library: RTMP push, AAC encoding, MP4 recording, MPEG-TS packing, SEI,
 * pixel helpers and the NDI senders. Handles (long) are 0 on failure; int results are 0 on
 * success unless noted.
 */
public class CydarexLiveJni {
    static {
        // Loads the cydarexlive native library when the class is first initialized.
        System.loadLibrary("cydarexlive");
    }

    public static native void initContext(int logLevel);

    // RTMP
    public static native long createRtmpContext();

    /** 0 connected, -2 the stream's licence was refused, other values failure. */
    public static native int connectToRtmpServer(long context, String url);

    /**
     * Takes the handle from createRtmpContext; closing the connection and freeing the context are
     * separate calls, this one and releaseRtmpContext.
     */
    public static native void closeFromRtmpServer(long context);

    public static native void releaseRtmpContext(long context);

    public static native void sendMetaData(long context, int width, int height, int frameRate, int videoBitRate,
                                           int keyFrameInterval, int avcLevel, int avcProfile, int sampleRate,
                                           int channels, int audioBitRate, boolean hasVideo);

    /**
     * length gives the valid bytes of data, so a pooled frame buffer larger than the frame can be
     * passed together with its frameBufLen.
     */
    public static native int sendH264Frame(long context, byte[] data, int length, boolean keyFrame, long timestamp, int flags);

    /**
     * length marks the valid prefix of data, as in sendH264Frame.
     */
    public static native int sendAacFrame(long context, byte[] data, int length, long timestamp);

    // AAC
    public static native long initAudioEncoder(int sampleRate, int bitRate);

    /**
     * Encodes one PCM frame into out. Index 0 of lengths and timestamps is input (capacity of out,
     * capture time), index 1 output (encoded length, 0 while the encoder buffers; its timestamp).
     */
    public static native int encodeAudioFrame(long encoder, byte[] pcm, int pcmLength, byte[] out, int[] lengths, long[] timestamps);

    // MP4
    public static native long initMp4Recorder(String path, int width, int height, int channels, int sampleRate,
                                              int audioBitRate, int bitsPerSample);

    /**
     * Takes the handle from initMp4Recorder and follows the same valid-prefix length rule as the
     * RTMP sends.
     */
    public static native int recordVideoFrame(long recorder, byte[] data, int length, long timestamp, boolean keyFrame);

    /**
     * The audio counterpart of recordVideoFrame, writing to the same recorder handle.
     */
    public static native int recordAudioFrame(long recorder, byte[] data, int length, long timestamp);

    /** Recorded length in seconds. */
    public static native long getMp4Duration(long recorder);

    /**
     * Takes the handle returned by initMp4Recorder.
     */
    public static native void closeMp4Recorder(long recorder);

    // MPEG-TS
    public static native void mpegtsInit();

    /** Packs one frame (kind 0x01 key video, 0x02 other video, 0x04 AAC) into out; returns its length. */
    public static native int videoToTs(byte[] data, int length, byte[] out, int outLength, long timestamp, int kind);

    /** An H.264 SEI NAL unit that carries the NTP time in ms. */
    public static native byte[] seiInfoCreat(long ntpTime);

    // pixels
    public static native void ABGRMirror(int[] src, int byteOffset, int width, int height, int[] dst);

    public static native void IntToByteList(int[] src, int byteLength, byte[] dst);

    /**
     * logoIndex picks the logo slot; width and height describe the bitmap, and offset and length
     * bound the bytes read from bmpData.
     */
    public static native int setLogoInfo(int logoIndex, int width, int height, byte[] bmpData, int offset, int length);

    // NDI
    public static native int NdiCreateSender(String name);

    public static native void NdiVideoParameter(int width, int height, byte[] vcc, int vccSize);

    public static native void NdiVideoFps(int fps);

    /**
     * NdiVideoSend is timed by dts and NdiAudioSend by pts; unlike the RTMP and MP4 calls, neither
     * takes a length.
     */
    public static native void NdiVideoSend(byte[] data, long dts);

    public static native void NdiVideoFree();

    public static native void NdiAudioParameter(int sampleRate, int channels, int format);

    public static native void NdiAudioSend(byte[] data, long pts);

    public static native void NdiAudioFree();

    public static native void NdiDestroySender();

    // NDI|HX
    public static native void NDIHXInit(String name);

    public static native void SetNDIHXFrame(int frameRate);

    public static native void SetNDIHXResolution(int width, int height);

    public static native void SetNDIHXSample(int bitRate, int channels, int sampleRate);

    /**
     * The argument orders differ: video takes dts before pts, while SetNDIHXAudioData takes pts
     * before dts, so swapped long arguments still compile. Each config array, spsPps or asc, comes
     * with its own length.
     */
    public static native void SetNDIHXVideoData(byte[] data, byte[] spsPps, long dts, long pts, int length, int spsPpsLength, boolean keyFrame);

    public static native void SetNDIHXAudioData(byte[] data, byte[] asc, long pts, long dts, int length, int ascLength);

    public static native void NDIHXDestory();
}

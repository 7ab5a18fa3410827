/*
 * Carries the video, recording and audio encoding parameters together with render settings: codec
 * mode, surface or buffer input, shared EGL context and screen rotation. The fields are public and
 * are read or written directly, and clone gives a copy of all of them in one call.
 */
package com.cydarex.clientsdk.bean;

import android.opengl.EGLContext;

import com.cydarex.clientsdk.utils.QLog;

public class MediaInfo implements Cloneable {
    public static final int MEDIA_STATE_SOFT = 0;
    public static final int MEDIA_STATE_CODEC = 1;
    public int videoSrcWidth = 0;
    public int videoSrcHeight = 0;
    public int videoDstWidth = 0;
    public int videoDstHeight = 0;
    public int videoRecWidth = 0;
    public int videoRecHeight = 0;
    public int videoBitRate = 0;
    public int recordBitRate = 0;
    /**
     * 帧率
     */
    public int videoFrameRate = 10;
    public int recordFrameRate = 10;
    /**
     * I帧间隔(GOP)
     */
    public int videoKeyFrameInterval = 2000;
    /**
     * 视频级别
     */
    public int videoAvcLevel = 41;
    /**
     * 视频Profile
     */
    public int videoAvcProfile = 77;
    /**
     * 音频通道数
     */
    public int audioChannels = 1;
    /**
     * 采样率: 48k
     */
    public final int audioSampleRate = 48000;
    /**
     * 码率:96kb
     */
    public int audioBitRate = 96000;
    /**
     * 单采样精度：16bit
     */
    public int AudioBitsPerSample = 16;

    /**
     * Holds MEDIA_STATE_SOFT or MEDIA_STATE_CODEC.
     */
    public int mediaCodecState = MEDIA_STATE_SOFT;
    /**
     * 是否使用surface创建edcodec
     * true-->>surface
     * false-->>Bytebuffer
     */
    public boolean useSurface = true;
    /**
     * 是否使用共享　opengl context
     */
    public boolean useContext = true;

    public int screenRotation = 0;

    public EGLContext eglContext;

    /**
     * Shallow copy through Object.clone: primitives are copied, but the clone shares the same
     * EGLContext reference. Because the class implements Cloneable, the null branch is not reached
     * in practice.
     */
    @Override
    public MediaInfo clone(){
        try {
            return (MediaInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            QLog.e(e);

            return null;
        }
    }
}

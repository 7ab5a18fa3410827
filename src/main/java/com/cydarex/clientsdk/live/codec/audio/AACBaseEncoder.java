/*
 * Base state for audio encoder tasks: the media settings, the duration of one frame, and flags
 * that turn sending and recording on or off from other threads.
 */
package com.cydarex.clientsdk.live.codec.audio;

import com.cydarex.clientsdk.bean.MediaInfo;
import com.cydarex.clientsdk.utils.Task;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AACBaseEncoder extends Task {
    protected volatile MediaInfo mediaInfo;
    protected volatile int sampleDuration;
    protected AtomicBoolean sendStatus = new AtomicBoolean(false);
    protected AtomicBoolean recordStatus = new AtomicBoolean(false);

    public AACBaseEncoder(MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
        // Milliseconds per 1024-sample AAC frame, using integer division: 44100 Hz gives 23.
        this.sampleDuration = 1024 * 1000 / mediaInfo.audioSampleRate;
    }

    public void setSendStatus(boolean b) { sendStatus.set(b); }
    public void setRecordStatus(boolean b) { recordStatus.set(b); }
}

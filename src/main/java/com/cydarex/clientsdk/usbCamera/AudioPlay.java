/*
 * Plays raw PCM audio through a streaming AudioTrack set up for 48 kHz, 16-bit, mono output.
 * Callers start playback with play, feed bytes with setPcm and end it with stop.
 */
package com.cydarex.clientsdk.usbCamera;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class AudioPlay {
    AudioTrack audioTrack;

    public AudioPlay() {
        int sampleRateInHz = 48000;//采样率
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;//编码格式
        int bufferSizeInBytes = 2048;//buffer大小
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRateInHz,
                AudioFormat.CHANNEL_OUT_MONO,
                audioFormat, bufferSizeInBytes, AudioTrack.MODE_STREAM);
    }

    public void play(){
        audioTrack.play();
    }

    /**
     * Writes only the first len bytes of audio, starting at offset 0.
     */
    public void setPcm(byte[] audio,int len){
        audioTrack.write(audio,0,len);
    }

    public void stop(){
        audioTrack.stop();
    }
}

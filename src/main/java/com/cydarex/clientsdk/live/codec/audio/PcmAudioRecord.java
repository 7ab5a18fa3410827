/*
 * Wraps one Android AudioRecord capturing 16-bit PCM from a chosen source. startRecord must run
 * before readData, stopRecord and release. It rebuilds the recorder, falling back to source 0 if
 * creation fails. It then starts capture and attaches either echo cancellation or noise
 * suppression to the session. If capture is already running or the recorder is uninitialized, it
 * tries automatic gain control instead.
 */
package com.cydarex.clientsdk.live.codec.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;
import android.util.Log;

import com.cydarex.clientsdk.AudioChangeSDK;
import com.cydarex.clientsdk.bean.MediaInfo;
import com.cydarex.clientsdk.utils.QLog;

public class PcmAudioRecord {
    private static final String TAG = "PcmAudioRecord";
    private AudioRecord localAudioRecord = null;
    private volatile MediaInfo mediaInfo;

    /**
     * Audio source id passed to AudioRecord. Setting it only takes effect at the next startRecord.
     */
    private int sourceId = 0;

    PcmAudioRecord(MediaInfo mediaInfo, int sourceId) {
        this.mediaInfo = mediaInfo;
        this.sourceId = sourceId;
    }

    //自动回声消除器
    private AcousticEchoCanceler acousticEchoCanceler;
    //自动增益控制器
    private AutomaticGainControl automaticGainControl;
    //噪声抑制器
    private NoiseSuppressor noiseSuppressor;

    /**
     * Releases any previous recorder first, so repeated calls never hold two recorders.
     */
    public void startRecord() {
        if(localAudioRecord != null){
            localAudioRecord.release();
            localAudioRecord = null;
        }

        int channelConfig =
                mediaInfo.audioChannels == 1
                        ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
        int minBufSize = AudioRecord.getMinBufferSize(mediaInfo.audioSampleRate, channelConfig,
                AudioFormat.ENCODING_PCM_16BIT);
        try {
            localAudioRecord = new AudioRecord(sourceId,
                    mediaInfo.audioSampleRate, channelConfig,
                    AudioFormat.ENCODING_PCM_16BIT, minBufSize * 4);
            QLog.i("localAudioRecord minBufSize=%d audioSource:%d", minBufSize, sourceId);
            // An uninitialized recorder is retried on source 0, and AudioChangeSDK is switched to
            // DEFAULT so its setting matches sourceId.
            if(localAudioRecord.getState() == AudioRecord.STATE_UNINITIALIZED){
                QLog.d("localAudioRecord.getState() == AudioRecord.STATE_UNINITIALIZED");
                localAudioRecord.release();
                localAudioRecord = null;
                sourceId = 0;
                AudioChangeSDK.getInstance().setPcmAudioSource(PcmAudioSource.DEFAULT);
                localAudioRecord = new AudioRecord(sourceId,
                        mediaInfo.audioSampleRate, channelConfig,
                        AudioFormat.ENCODING_PCM_16BIT, minBufSize * 4);
            }else{
                Log.d(TAG, "localAudioRecord.getState() == AudioRecord.STATE_INITIALIZED");
            }

        }catch (Exception e){
            if (localAudioRecord != null){
                localAudioRecord.release();
                localAudioRecord = null;
            }
            localAudioRecord = new AudioRecord(0,
                    mediaInfo.audioSampleRate, channelConfig,
                    AudioFormat.ENCODING_PCM_16BIT, minBufSize * 4);
            Log.e("localAudioRecord", "new AudioRecord failed");
        }
        // Echo cancellation takes precedence, and noise suppression is attached only when AEC is
        // off.
        if(localAudioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING
                && localAudioRecord.getState() != AudioRecord.STATE_UNINITIALIZED){
            localAudioRecord.startRecording();
            if (AudioChangeSDK.getInstance().isUseAec()) {
                initAEC(getAudioSessionId());
            }else if(AudioChangeSDK.getInstance().isUseNoiseSuppressor()){
                initNoiseSuppressor(getAudioSessionId());
            }
        }else{
            initAuto(getAudioSessionId());
        }
    }

    /**
     * Returns the byte count read, or a negative AudioRecord error code.
     */
    public int readData(byte[] audioData, int offsetInBytes, int sizeInBytes) {
        return localAudioRecord.read(audioData, offsetInBytes, sizeInBytes);
    }

    public void stopRecord() {
        if(localAudioRecord.getState() != AudioRecord.STATE_UNINITIALIZED){
            localAudioRecord.stop();
        }
    }

    public int getRecordingState(){
      return localAudioRecord.getRecordingState();
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * -1 signals that no recorder exists.
     */
    public int getAudioSessionId(){
        return localAudioRecord != null ? localAudioRecord.getAudioSessionId() : -1;
    }

    //初始化 AcousticEchoCanceler
    private void initAEC(int audioSession) {
        if(AcousticEchoCanceler.isAvailable()){
            if (acousticEchoCanceler!=null){
                acousticEchoCanceler.release();
                acousticEchoCanceler=null;
            }
            if (acousticEchoCanceler==null){
                acousticEchoCanceler=AcousticEchoCanceler.create(audioSession);
                if(acousticEchoCanceler==null){
                    Log.e(TAG, "initAEC: ----->audioSessionId   "+audioSession );
                    Log.e(TAG, "initAEC: ----->AcousticEchoCanceler create fail." );
                }else {
                    acousticEchoCanceler.setEnabled(true);
                }
            }
        }else{
            Log.e(TAG, "initAEC: ----->AcousticEchoCanceler not isAvailable." );
        }
    }
    //初始化 AutomaticGainControl
    private void initAuto(int audioSession) {
        if(AutomaticGainControl.isAvailable()){
            if(automaticGainControl==null){
                automaticGainControl=AutomaticGainControl.create(audioSession);
                if(automaticGainControl==null){
                    Log.e(TAG, "initAuto: ----->audioSessionId   "+audioSession );
                    Log.e(TAG, "initAuto: ----->AutomaticGainControl create fail." );
                }else {
                    automaticGainControl.setEnabled(true);
                }
            }
        }else {
            Log.e(TAG, "initAuto: ----->automaticGainControl not isAvailable." );
        }
    }
    //初始化 NoiseSuppressor
    private void initNoiseSuppressor(int audioSession) {
        if(NoiseSuppressor.isAvailable()){
            if (noiseSuppressor!=null){
                noiseSuppressor.release();
                noiseSuppressor=null;
            }
            if (noiseSuppressor==null){
                noiseSuppressor=NoiseSuppressor.create(audioSession);
                if(noiseSuppressor==null){
                    Log.e(TAG, "initNoiseSuppressor: ----->audioSessionId   "+audioSession);
                    Log.e(TAG, "initNoiseSuppressor: ----->NoiseSuppressor create fail.");
                }else {
                    noiseSuppressor.setEnabled(true);
                }
            }
        }else {
            Log.e(TAG, "initNoiseSuppressor: ----->noiseSuppressor not isAvailable.");
        }
    }

    public boolean checkSource(int audioSource){
        return audioSource == this.sourceId;
    }

    /**
     * The recorder is null afterwards, so only startRecord may be called next.
     */
    public void release() {
        stopRecord();
        localAudioRecord.release();
        localAudioRecord = null;
    }
}

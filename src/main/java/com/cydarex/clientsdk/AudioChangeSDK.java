/*
 * Holds one shared set of audio capture settings: the PCM source to record from, flags for echo
 * cancellation, noise suppression and howling detection, and two decibel thresholds. usbConnect
 * and useVoIP both choose the source from the USB state, the howling flag and the VoIP flag. Both
 * overwrite the same field, so whichever of them runs last decides the source.
 */
package com.cydarex.clientsdk;

import com.cydarex.clientsdk.live.codec.audio.PcmAudioSource;

/**
 * 管理操作声音接口，处理噪声回声、usb音源设置等
 */
public class AudioChangeSDK {

    private PcmAudioSource pcmAudioSource = PcmAudioSource.DEFAULT;

    public PcmAudioSource getPcmAudioSource() {
        return pcmAudioSource;
    }

    public void setPcmAudioSource(PcmAudioSource pcmAudioSource) {
        this.pcmAudioSource = pcmAudioSource;
    }

    private static AudioChangeSDK mInstance;
    public static AudioChangeSDK getInstance() {
        // The instance is created on the first call and returned on every later one.
        if (mInstance == null)
            mInstance = new AudioChangeSDK();

        return mInstance;
    }

    // todo 这里的 db 阈值应该怎么处理？
    private int dbSample = 25;
    /**
     * dbSample (25) and checkDb (60) are only stored and returned here.
     */
    private int checkDb = 60;

    /**
     * 是否用 aec 消除回声
     */
    private boolean useAec = true;
    /**
     * 是否提升音质
     */
    private boolean useNoiseSuppressor = false;
    /**
     * 是否自动取消啸叫
     */
    private boolean howlingDetection = false;

    private boolean isUseVoip = false;

    /**
     * 外部开启或者关闭usb
     * @param connect 是否连接usb
     * @param usbHavedMic usb 设备是否带麦克风
     */
    public void usbConnect(boolean connect, boolean usbHavedMic) {
        // A USB device without its own microphone switches capture to CAMCORDER. A device with one
        // keeps DEFAULT.
        if (connect && !usbHavedMic) {
            setPcmAudioSource(PcmAudioSource.CAMCORDER);
            return;
        }

        if (connect && usbHavedMic) {
            setPcmAudioSource(PcmAudioSource.DEFAULT);
            return;
        }

        // Once USB is disconnected, the howling flag and the VoIP flag are read as they are at
        // this moment. setHowlingDetection must therefore be called before this method to pick
        // COMMUNICATION.
        if (isHowlingDetection() || isUseVoip) {
            setPcmAudioSource(PcmAudioSource.COMMUNICATION);
            return;
        }

        setPcmAudioSource(PcmAudioSource.DEFAULT);
    }

    /**
     * 是否使用voip模式
     * @param useVoIP 是否开启
     */
    public void useVoIP(boolean useVoIP) {
        isUseVoip = useVoIP;

        // This ignores the USB state: after usbConnect(true, false) set CAMCORDER, useVoIP(false)
        // still resets the source to DEFAULT.
        if (isUseVoip) {
            setPcmAudioSource(PcmAudioSource.COMMUNICATION);
        } else {
            setPcmAudioSource(PcmAudioSource.DEFAULT);
        }
    }

    public boolean isHowlingDetection() {
        return howlingDetection;
    }

    public void setHowlingDetection(boolean howlingDetection) {
        this.howlingDetection = howlingDetection;
    }

    public boolean isUseAec() {
        return useAec;
    }

    public void setUseAec(boolean useAec) {
        this.useAec = useAec;
    }

    public boolean isUseNoiseSuppressor() {
        return useNoiseSuppressor;
    }

    public void setUseNoiseSuppressor(boolean useNoiseSuppressor) {
        this.useNoiseSuppressor = useNoiseSuppressor;
    }

    public int getDbSample() {
        return dbSample;
    }

    public void setDbSample(int dbSample) {
        this.dbSample = dbSample;
    }

    public int getCheckDb() {
        return checkDb;
    }

    public void setCheckDb(int checkDb) {
        this.checkDb = checkDb;
    }
}

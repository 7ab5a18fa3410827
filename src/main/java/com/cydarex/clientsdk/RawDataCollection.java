/*
 * Passes raw video and audio frames into an NdiSdk instance, sending each only while the matching
 * push flag is set. init sets the NdiSdk timebase, which setVideo uses to turn the current time
 * into frame timestamps. The expected order is init, createNdiSdk, startNdiPush, then setVideo,
 * setAudio and setFps calls. After setPicture, video sends use the stored picture bytes as their
 * payload in place of each frame's videoData.
 */
package com.cydarex.clientsdk;

import android.content.Context;

import com.cydarex.clientsdk.jni.CydarexLiveJni;
import com.cydarex.clientsdk.ndi.NdiSdk;
import com.cydarex.clientsdk.utils.AppUtils;
import com.cydarex.clientsdk.utils.PublicUtils;
import com.cydarex.clientsdk.utils.QLog;

public class RawDataCollection {

    private static RawDataCollection instance;

    private NdiSdk ndiSdk = new NdiSdk();

    private Boolean isaudioPush = false;
    private Boolean isvideoPush = false;

    /**
     * Stays true after stopNdiPush; only startNdiPush clears it.
     */
    private boolean isPicPush = false;

    private byte[] data = null;

    public static RawDataCollection getInstance() {

        if (instance == null) {
            instance = new RawDataCollection();
        }

        return instance;
    }

    public static synchronized void init(Context context, int logLevel){
        AppUtils.setApplicationContext(context.getApplicationContext());

        QLog.setLogLevel(logLevel);
        CydarexLiveJni.initContext(logLevel);

        NdiSdk.setTimebase(PublicUtils.currentTimeMillis());

    }

    public void createNdiSdk(String captureType) {

        ndiSdk.create(captureType);
    }

    public void destoryNdiSdk() {

        ndiSdk.ndiDestroy();
    }

    /**
     * Turns picture mode off, so live frames are sent again after a picture.
     */
    public void startNdiPush() {
        isPicPush = false;
        isaudioPush = true;
        isvideoPush = true;
    }

    public void stopNdiPush() {
        isvideoPush = false;
        isaudioPush = false;
    }

    public void setVideo(int width, int height, byte[]src, int ystride, byte[] videoData) {

        if(ndiSdk == null || !isvideoPush)
            return;

        // Timestamps are relative to the timebase set in init: a timebase of 1000 ms and a current
        // time of 1500 ms give 500.
        long timbase = PublicUtils.currentTimeMillis() - ndiSdk.getTimebase();
        if(isPicPush){
            ndiSdk.videoSend(width, height,src, ystride,data,timbase);
        }else {
            ndiSdk.videoSend(width, height, src, ystride,videoData, timbase);
        }

    }

    public void setFps(int fps) {

        if(ndiSdk != null)
            ndiSdk.videoFps(fps);
    }

    /**
     * Unlike setVideo, the caller supplies the audio timestamp, which is passed on unchanged.
     */
    public void setAudio(int sample_rate, int ch, int depth, byte[] data, long timebase) {

        if(ndiSdk != null && isaudioPush) {
            ndiSdk.audioSend(sample_rate, ch, depth, data, timebase);
        }
    }

    public void setPicture(byte[]src){
        isPicPush = true;
        if(ndiSdk != null) {
            data = src;
        }
    }
}

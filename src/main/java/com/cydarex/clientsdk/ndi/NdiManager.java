/*
 * Singleton wrapper over the native NDI sender calls in CydarexLiveJni, covering sender creation
 * and destruction, per-stream parameters, frame sends and frees. Native results are not passed on:
 * create only logs its return value, and the other int-returning methods always return 0.
 */
package com.cydarex.clientsdk.ndi;

import android.util.Log;

import com.cydarex.clientsdk.jni.CydarexLiveJni;

public class NdiManager {
    private String tag = getClass().getSimpleName();
    public static NdiManager mInstance;
    public static NdiManager getInstance() {
        if (mInstance == null) {
            mInstance = new NdiManager();
        }
        return mInstance;
    }

    public float size = 0;
    public void create(String name) {

        int i = CydarexLiveJni.NdiCreateSender(name);
        Log.e(tag,"create()");
        Log.e(tag,"create()"+i);

    }

    public void videoParameter(int width, int height, byte[] vcc, int vccSize) {

        CydarexLiveJni.NdiVideoParameter(width, height, vcc, vccSize);
    }

    public void videoFps(int fps) {

        CydarexLiveJni.NdiVideoFps(fps);
    }

    public int videoSend(byte[] data, long dts) {

        CydarexLiveJni.NdiVideoSend(data, dts);
        // Integer division runs before widening to float, so a 2500-byte frame records 2.0 and
        // anything under 1024 bytes records 0; getSize reports this value for the last frame sent.
        size = data.length / 1024;
        return 0;
    }

    public int videoFree() {
        CydarexLiveJni.NdiVideoFree();
        return 0;
    }

    public void audioParameter(int sampleRate,int channelNum,int formate) {
        CydarexLiveJni.NdiAudioParameter(sampleRate,channelNum,formate);
    }

    public int audioSend(byte[] data, long pts) {

        CydarexLiveJni.NdiAudioSend(data, pts);

        return 0;
    }

    public int audioFree() {
        CydarexLiveJni.NdiAudioFree();
        return 0;
    }

    public float getSize() {
        return size;
    }

    public int ndiDestroy(){
        CydarexLiveJni.NdiDestroySender();
        return 0;
    }
}

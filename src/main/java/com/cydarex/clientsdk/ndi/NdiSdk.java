/*
 * Per-frame facade over the NdiManager singleton, which holds the native sender. Each videoSend or
 * audioSend re-applies the stream parameters before the payload, so callers pass the format with
 * every frame. Video payload lengths are added to ClientSdk's total sent-data count; audio and
 * picSend payloads are not counted.
 */
package com.cydarex.clientsdk.ndi;

import com.cydarex.clientsdk.ClientSdk;
import com.cydarex.clientsdk.LiveContext;

import java.util.Arrays;

public class NdiSdk {

    public void create(String name) {

        if (name != null) {
            NdiManager.getInstance().create(name);
        }
    }


    private static volatile long baseTime;
    public static synchronized void setTimebase(long timebase) {
        baseTime = timebase;
    }

    public synchronized long getTimebase() {
        return baseTime;
    }

    public void videoSend(int width, int height, byte[] vcc, int vccSize, byte[] data, long dts) {
        NdiManager.getInstance().videoParameter(width, height, vcc, vccSize);
        NdiManager.getInstance().videoSend(data,dts);
        ClientSdk.addTotalDataSendSize(data.length);
    }

    public void videoFps(int fps) {
        NdiManager.getInstance().videoFps(fps);
    }

    public void audioSend(int sampleRate,int channelNum,int formate,byte[] data, long pts) {

        if (!LiveContext.getAudioOpen()) {
            // Zeroes the caller's own array in place while audio is off, so the frame is still
            // sent but carries only zero bytes.
            Arrays.fill(data, (byte) 0);
        }

        NdiManager.getInstance().audioParameter(sampleRate,channelNum,formate);
        NdiManager.getInstance().audioSend(data,pts);
    }

    public void free() {

        NdiManager.getInstance().videoFree();
        NdiManager.getInstance().audioFree();
    }

    public void ndiDestroy(){
      NdiManager.getInstance().ndiDestroy();
    }


    public void picSend(byte[] data, long pts) {
       NdiManager.getInstance().videoSend(data,pts);
    }
    /**
     * Returns the index just past the first zero byte: {5,7,0,9} gives 3, and with no zero byte,
     * {5,7} also gives 3, one more than the array length.
     */
    public int getValidLength(byte[] data) {

        if (data == null || data.length == 0) {
            return 0;
        }

        int i = 0;
        for (; i < data.length; i++) {
            if (data[i] == 0) {
                break;
            }
        }
        return ++i;
    }

}

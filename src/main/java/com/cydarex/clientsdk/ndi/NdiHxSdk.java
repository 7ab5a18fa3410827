/*
 * Forwards encoded audio and H.264 video frames from FrameData objects to a native NDIHX sender in
 * CydarexLiveJni, but only while a stream flag is set. The setNdiHX* methods pass name, frame
 * rate, resolution and audio settings straight to native code, and destoryNDIHX releases it.
 * pushNDIHXStream and endNDIHXStream toggle the flag; while it is off, both frame methods return
 * without any native call. For key frames, getSpsAndPPS pulls the SPS and PPS units out of the
 * frame and stores their combined length in spsAndPPSLength, which setNDIHXVideoData reads right
 * after that call.
 */
package com.cydarex.clientsdk.ndi;

import android.util.Log;

import com.cydarex.clientsdk.frame.FrameData;
import com.cydarex.clientsdk.jni.CydarexLiveJni;

public class NdiHxSdk {


    private static NdiHxSdk mInstance;


    private String tag = getClass().getSimpleName();

    /**
     * Creates the instance on first use and returns that same instance afterward.
     */
    public static NdiHxSdk getInstance() {
        if (mInstance == null) {
            mInstance = new NdiHxSdk();
        }
        return mInstance;
    }

    /**
     * Frames are forwarded only after this call, until endNDIHXStream turns forwarding off again.
     */
    public void pushNDIHXStream(){
        this.isNDIHXStream = true;
    }
    public void endNDIHXStream(){
        this.isNDIHXStream = false;
    }
    private boolean isNDIHXStream = false;

    public boolean isNDIHXStream(){
        return this.isNDIHXStream;
    }


    public void setNdiHXName(String name){
        CydarexLiveJni.NDIHXInit(name);
    }

    public void setNdiHXFps(int framerte){
        CydarexLiveJni.SetNDIHXFrame(framerte);
    }
    public void setNdiHXResolution(int width, int height){
        CydarexLiveJni.SetNDIHXResolution(width, height);

    }
    public void setNdiHXSample(int bitrate, int channel, int samplingRate){
        CydarexLiveJni.SetNDIHXSample(bitrate, channel, samplingRate);

    }

    public void destoryNDIHX(){
        CydarexLiveJni.NDIHXDestory();
    }

    public void setNDIHXVideoData(FrameData frame) {
        if (this.isNDIHXStream) {
            Log.e(tag, "setNDIHXVideoData()");
            byte[] data = frame.getFrameBuf();
            int length = frame.getFrameBufLen();
            long dtsTime = frame.getTimestamp();
            // The one frame timestamp serves as both the decode time and the presentation time
            // given to native code.
            long pirt = frame.getTimestamp();
            // Frame type 1 counts as a key frame; only key frames are searched for SPS/PPS, and if
            // either is missing the frame still goes out with an empty config of length 0.
            boolean isKeyFrame = (frame.getFrameType() == 1);
            byte[] vcc = new byte[0];
            int vccLength = 0;
            if (isKeyFrame) {

                byte[] spsPps = getSpsAndPPS(data, length);
                if (spsPps != null) {
                    vcc = spsPps;
                    // getSpsAndPPS returns a fixed 1024-byte buffer, so the real byte count comes
                    // from the field that call just set.
                    vccLength = getSpsAndPPSLength();
                }
            }

            CydarexLiveJni.SetNDIHXVideoData(data, vcc, dtsTime, pirt, length, vccLength, isKeyFrame);
        }
    }

    public void setNDIHXAudioData(FrameData frame) {
        if (this.isNDIHXStream) {
            Log.e(tag, "setNDIHXAudioData()");
            byte[] data = frame.getFrameBuf();
            int length = frame.getFrameBufLen();
            long ptsTime = frame.getTimestamp();
            long dtsTime = frame.getTimestamp();
            byte[] asc = new byte[0];
            int ascLength = 0;
            CydarexLiveJni.SetNDIHXAudioData(data, asc, ptsTime, dtsTime, length, ascLength);
        }
    }

    private double flow = 0;
    public double getNDIHXFlow(){
        return this.flow;
    }

    /**
     * Assumes the first NAL unit starts at offset 4, after a four-byte start code; each unit ends
     * before the next 00 00 01 (one byte earlier when a fourth zero precedes it) or at the frame's
     * last byte.
     */
    private byte[] getSpsAndPPS(byte[] data, int dataLength) {
        int iSpsPos = 0;
        int iSpsLen = 0;
        int iPpsPos = 0;
        int iPpsLen = 0;
        int iKeyPos = 0;
        // start of the current NAL unit
        int iPos = 4;

        int iType = (data[4] & 0x1F);

        for (int i = 4; i < dataLength; i++) {
            boolean bIspat = i == (dataLength - 1);
            if (bIspat
                    || (i < (dataLength - 3) && 0 == data[i] && 0 == data[i + 1] && 1 == data[i + 2])) {
                int iPatLen = i;
                if (!bIspat) {
                    --iPatLen;
                    // Example: 00 00 00 01 67 AA BB 00 00 00 01 68 CC matches at i=8; iPatLen
                    // becomes 7, then 6 because data[7] is 0, so the SPS is offsets 4..6 (3 bytes)
                    // and the next unit starts at 11 with type 0x68 & 0x1F = 8.
                    if (0 == data[iPatLen]) {
                        --iPatLen;
                    }
                }
                if (7 == iType) {
                    iSpsPos = iPos;
                    iSpsLen = (iPatLen - iSpsPos + 1);
                } else if (8 == iType) {
                    iPpsPos = iPos;
                    iPpsLen = (iPatLen - iPpsPos + 1);
                } else if (6 == iType) {
//							sei
                } else if (5 == iType) {
//							keyframe
                    if (0 == iKeyPos) {
                        iKeyPos = iPos;
                    }
                }
                if (!bIspat) {
                    iType = (data[i + 3] & 0x1f);
                    iPos = i + 3;
                }
            }
            // Scanning stops once both SPS and PPS are found; units after them are never examined.
            if (iSpsLen > 0 && iPpsLen > 0)
                break;
        }


        if (iSpsLen > 0 && iPpsLen > 0) {
            byte[] result = new byte[1024];
            System.arraycopy(data, iSpsPos, result, 0, iSpsLen);
            System.arraycopy(data, iPpsPos, result, iSpsLen, iPpsLen);
            setSpsAndPPSLength(iSpsLen + iPpsLen);
            return result;
        } else {
            Log.e(tag, "iSpsLen > 0 && iPpsLen > 0  == false");
            return null;
        }

    }

    /**
     * Written only on success, so after a failed extraction it keeps the previous value; the
     * caller reads it only when a buffer was returned.
     */
    private int spsAndPPSLength = 0;
    private int getSpsAndPPSLength(){
        return spsAndPPSLength;
    }

    private void setSpsAndPPSLength(int length){
        spsAndPPSLength = length;
    }

}

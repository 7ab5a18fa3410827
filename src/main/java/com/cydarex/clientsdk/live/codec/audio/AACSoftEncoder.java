/*
 * Runs as a task that pulls PCM frames from PcmDataQueue and discards them while sending is off.
 * It zeroes them when audio is muted or scales them by the gain percentage. It then encodes them
 * through the native encoder and pushes each encoded frame to the record, interact and send queues
 * as each is enabled.
 */
package com.cydarex.clientsdk.live.codec.audio;

import com.cydarex.clientsdk.ClientSdk;
import android.os.Process;

import com.cydarex.clientsdk.LiveContext;
import com.cydarex.clientsdk.bean.MediaInfo;
import com.cydarex.clientsdk.eventbus.EventHelper;
import com.cydarex.clientsdk.frame.AudioFrame;
import com.cydarex.clientsdk.frame.FrameData;
import com.cydarex.clientsdk.jni.CydarexLiveJni;
import com.cydarex.clientsdk.live.AudioSendQueue;
import com.cydarex.clientsdk.live.AudioSendQueueInteract;
import com.cydarex.clientsdk.live.record.AudioRecordQueue;
import com.cydarex.clientsdk.utils.QLog;

import java.util.Arrays;

public class AACSoftEncoder extends AACBaseEncoder {
    /**
     * Native encoder handle shared by all instances. It is created on the first run that finds it
     * zero and is not reset in this class.
     */
    static long audioEncoder = 0;

    public AACSoftEncoder(MediaInfo mediaInfo) {
        super(mediaInfo);
    }

    static int runCount = 0;
    /**
     * Counts bytes up to the first zero: {5,7,0,9} gives 2, and an array with no zero gives its
     * full length.
     */
    public static int returnActualLength(byte []data) {
        int retLen = 0;
        for (; retLen<data.length; retLen++) {
            if (data[retLen] == 0) break;
        }
        return retLen;
    }

    @Override
    public void run() {
        QLog.i("called AACSoftEncoder");
        int []actualLen = new int[2];
        long []ts = new long[2];
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_DISPLAY);
        runCount += 1;
        // 初始化編碼器
        if (0L == audioEncoder) {
            audioEncoder = CydarexLiveJni.initAudioEncoder(mediaInfo.audioSampleRate, mediaInfo.audioBitRate);
        }
        // A failed init reports MSG_INIT_CAMERA_FAILED and ends the task without entering the
        // loop.
        if (0L == audioEncoder) {
            QLog.e("CydarexLiveJni.initAudioEncoder failed");
            EventHelper.sendNotify(ClientSdk.MSG_INIT_CAMERA_FAILED);
            return;
        }
        boolean isDiscardFirst = false;
        while(running.get())  {
            // A 30 ms poll lets the loop notice running turning false even when no PCM arrives.
            FrameData pcmData = PcmDataQueue.getInstance().popFrameData(30);
            if (pcmData == null) continue;
            if (!sendStatus.get()) {
                pcmData.release();
                try {
                    this.wait(5);
                } catch (Exception e) {

                }
                continue;
            }
            int vol = LiveContext.getAudioGainControl();
            if (!LiveContext.getAudioOpen()) {// 静音时将数据清零
                Arrays.fill(pcmData.getFrameBuf(), (byte)0);
            } else if (vol >= 0) {//当vol>=0时，才作增益处理
                int frameLen = pcmData.getFrameBufLen();
                byte [] buffer = pcmData.getFrameBuf();
                for (int i = 0; i + 1 < frameLen; i += 2) {
                    //调整音量只是将原始的音量乘于一个系数
                    short sample = (short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8));
                    float temp = sample * (vol / 100.0f);
                    if (temp > 32767) {
                        temp = 32767;
                    }
                    if (temp < -32768) {
                        temp = -32768;
                    }
                    int scaled = (int) temp;
                    buffer[i] = (byte) (scaled & 0xff);
                    buffer[i + 1] = (byte) ((scaled >> 8) & 0xff);
                }
            }

            if (sendStatus.get()) {
                FrameData frameData = AudioFrame.create(pcmData.getFrameBufLen());
                byte []aacData = frameData.getFrameBuf();
                // Slot 0 of each array carries the input: the output capacity and the capture
                // timestamp. The native call fills slot 1 with the encoded length and its
                // timestamp, and a nonzero return means failure.
                actualLen[0] = aacData.length;
                // 使用原始的采集时间戳
                ts[0] = pcmData.getTimestamp();
                if (CydarexLiveJni.encodeAudioFrame(audioEncoder,
                        pcmData.getFrameBuf(), pcmData.getFrameBufLen(),
                        aacData, actualLen, ts) != 0) {
                    QLog.w("AacEncoder.encodeAudioFrame failed");
                    frameData.release();
                    pcmData.release();
                    continue;
                }
                // 丢弃编码后的第一帧
                if (!isDiscardFirst) {
                    isDiscardFirst = true;
                    frameData.release();
                    pcmData.release();
                    continue;
                }
                pcmData.release();
                // A zero length means the encoder held the input and produced no output yet.
                if (actualLen[1] == 0) {
                    QLog.w("AacEncoder.encodeAudioFrame, cache this frame");
                    frameData.release();
                } else {
                    frameData.setFrameBufLen(actualLen[1]);
                    frameData.setTimestamp(ts[1]);
                    frameData.setFrameType(3);
                    // The same FrameData instance goes to every enabled queue.
                    if (recordStatus.get()) {
                        AudioRecordQueue.getInstance().pushFrameData(frameData);
                    }
                    if (runningInteract.get()) {
                        AudioSendQueueInteract.getInstance().pushFrameData(frameData);
                    }
                    AudioSendQueue.getInstance().pushFrameData(frameData);
                }
            }
        }
        QLog.i("AacEncoder.releaseAacContext");
    }

}

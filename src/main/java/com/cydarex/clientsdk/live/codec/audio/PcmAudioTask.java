/*
 * Captures PCM audio on a worker thread and stamps each read with a time taken from a frame
 * counter that is kept in step with the wall clock. Each frame then goes to RawDataCollection and
 * PcmDataQueue. On the way, computeDB measures every other frame into the rolling db window and
 * broadcasts the level. HowlingDetection reads that window, together with the zero-crossing total
 * in RateCount, to spot sustained feedback and mute frames through the isHowl countdown. The
 * static getValue parses dotted version strings, and VersionComparison compares the results part
 * by part.
 */
package com.cydarex.clientsdk.live.codec.audio;

import com.cydarex.clientsdk.ClientSdk;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.cydarex.clientsdk.AudioChangeSDK;
import com.cydarex.clientsdk.LiveContext;
import com.cydarex.clientsdk.RawDataCollection;
import com.cydarex.clientsdk.bean.MediaInfo;
import com.cydarex.clientsdk.eventbus.EventHelper;
import com.cydarex.clientsdk.utils.PublicUtils;
import com.cydarex.clientsdk.utils.QLog;
import com.cydarex.clientsdk.utils.Task;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Arrays;

public class PcmAudioTask extends Task {

    /**
     * Zero crossings summed by computeDB over loud frames since the last full-window check;
     * HowlingDetection needs more than 200 and resets it to 0 after every check.
     */
    private int RateCount = 0;
    private String TAG = "PcmAudioTask";
    private PcmAudioRecord pcmAudioRecord = null;
    private volatile long baseTime = 0;
    private volatile MediaInfo mediaInfo;
    private PcmAudioSource pcmAudioSource;
    private volatile int sampleDuration;
    private double[] db;
    /**
     * Window length from AudioChangeSDK. It must be at least 4, because HowlingDetection reads
     * db[3] and db[dbsize-4], and it must be non-zero for the modulo in run.
     */
    private int dbsize=0;
    private volatile boolean useBluetooth;
    /**
     * Loudness threshold; the 60 here is replaced by the AudioChangeSDK value in the constructor.
     */
    private int checkdb = 60;
    /**
     * Mute countdown: it is set to 3 when howling is detected, lowered by one at each later
     * full-window check, and cleared once it reaches 1.
     */
    private int isHowl = 0;
    /**
     * Scratch space for 1024 samples, reused by every computeDB call so no array is allocated per
     * frame.
     */
    private final short[] shortBuffer;

    public PcmAudioTask(long baseTime2, MediaInfo mediaInfo, PcmAudioSource source) {
        baseTime = baseTime2;
        this.mediaInfo = mediaInfo;
        pcmAudioSource = source;
        sampleDuration = 21;
        shortBuffer = new short[1024];

        Log.d("PcmAudioTask", "init:" + hashCode());
        dbsize = AudioChangeSDK.getInstance().getDbSample();
        checkdb= AudioChangeSDK.getInstance().getCheckDb();
        db = new double[dbsize];
    }

    @Override
    public void run() {
        QLog.i("called");

        // Starts each run with an empty window, since HowlingDetection treats a non-zero last slot
        // as a full window.
        Arrays.fill(db,0);

        long realDurationTimes = 0;
        long durationTimes = 0;
        long baseTimestamp = -1;
        QLog.i("called");
        // On Android, negative values raise thread priority, so the reads keep pace with the
        // recorder.
        android.os.Process.setThreadPriority(-19);

        pcmAudioRecord = new PcmAudioRecord(mediaInfo, pcmAudioSource.getSourceid());
        pcmAudioRecord.startRecord();

        int pcmLen = 0;

        while (running.get()) {
            byte[] frameData = PcmData.createDataBuf(2048);

            if (pcmAudioRecord != null) {
                // If the SDK's current audio source has changed, the recorder is restarted on the
                // new source before reading.
                if(!pcmAudioRecord.checkSource(AudioChangeSDK.getInstance().getPcmAudioSource().getSourceid())){
                    QLog.e("localAudioRecord,  checkSource = %d", AudioChangeSDK.getInstance().getPcmAudioSource().getSourceid());
                    pcmAudioRecord.stopRecord();
                    pcmAudioRecord.setSourceId(AudioChangeSDK.getInstance().getPcmAudioSource().getSourceid());
                    pcmAudioRecord.startRecord();
                }
                pcmLen = pcmAudioRecord.readData(frameData, 0, frameData.length);
            }
            // A failed or empty read ends capture; the recorder is released after the loop.
            if (pcmLen <= 0) {
                QLog.e("localAudioRecord.read failed,  pcmLen = %d", pcmLen);
                break;
            }

            long timestamp = 0;
            // On the first frame, baseTimestamp is fixed as the ms elapsed since baseTime, and the
            // count starts at realDurationTimes, which is 0 here.
            if (baseTimestamp < 0) {
                baseTimestamp = PublicUtils.currentTimeMillis() - baseTime;
                durationTimes = realDurationTimes;
            } else {
                durationTimes++;
                // every 500 frames, resync the frame counter with the elapsed wall-clock time
                if (durationTimes % 500 == 0) {
                    // Elapsed ms are converted to 1024-sample frames at 48000 Hz. For example,
                    // 10000 ms gives 10000/1024000*48000 = 468.75, which rounds to 469 frames.
                    long usTimestamp = PublicUtils.currentTimeMillis() - baseTime - baseTimestamp;
                    realDurationTimes = Math.round(usTimestamp / 1024000.0 * 48000);
                    // If the counter is behind by 2 or more frames, it jumps forward so timestamps
                    // match real time.
                    if (realDurationTimes - durationTimes >= 2) {
                        QLog.w("audio counter too late, durationTimes(%d) > audioFrameCount(%d)", realDurationTimes, durationTimes);
                        durationTimes = realDurationTimes;
                    } else if (durationTimes - realDurationTimes >= 2) {
                        QLog.w("ignor some audio frame, audioFrameCount(%d) > durationTimes(%d)", durationTimes, realDurationTimes);
                        durationTimes--;
                        realDurationTimes = 0;
                        continue;
                    }

                }
            }
            // Each frame spans 1024*1000/48000 = 21.33 ms, so frame 3 is stamped baseTimestamp +
            // 64.
            timestamp = baseTimestamp + (long) ((durationTimes * 1024 * 1000.0) / 48000);

            PcmData pcmData = PcmData.createObj();
            pcmData.setTimestamp(timestamp);
            pcmData.setFrameBufLen(pcmLen);
            pcmData.setFrameBuf(frameData);

            // Only even-numbered frames are measured, each into slot (n/2) mod dbsize. If dbsize
            // were 50, the window would span 100 frames, about 2.1 s.
            if (durationTimes % 2 == 0) {
                db[(int) ((durationTimes / 2) % dbsize)]= computeDB(frameData,pcmLen);
            }

            // Runs before the hand-off, so a muted frame reaches both RawDataCollection and the
            // queue.
            HowlingDetection(frameData,pcmData);

            RawDataCollection.getInstance().
                    setAudio(48000, mediaInfo.audioChannels,pcmData.getFrameBufLen(), pcmData.getFrameBuf(), timestamp);
            PcmDataQueue.getInstance().pushFrameData(pcmData);

            // Reset after every frame, so it only carries the value from the resync that set it.
            realDurationTimes = 0;
            try {
                wait(5);
            } catch (Exception e) {
            }
        }

        pcmAudioRecord.release();
        Log.d("PcmAudioTask", "release:" + hashCode());
    }

    // once the volume window is full, sort it and look for a sustained loud level;
    // while howling is suspected the frame is muted
    private void HowlingDetection(byte[] frameData, PcmData pcmData) {
        if(AudioChangeSDK.getInstance().isHowlingDetection()){
            // iszero holds only while every slot is empty, that is, right after a reset and before
            // the next sample lands.
            boolean iszero =true;

            for (int i=0;i<dbsize;i++){
                if(db[i]!=0){
                    iszero= false;
                    break;
                }
            }

            // The last slot fills only when the index reaches the end, which is taken as a full
            // pass. Sorting scrambles the slot order, which is why the window is cleared
            // afterwards.
            if(db[dbsize-1]!=0){
                Arrays.sort(db);

                int howl_TimesCount=0;
                // A judgement is made only when the median exceeds checkdb. Levels within 10 dB of
                // the fourth loudest are counted. When the fourth loudest and the fourth quietest
                // differ by more than 25 dB, levels within 5 dB of the quietest are subtracted.
                if(db[dbsize/2]>checkdb){
                    for (int i = 0; i < dbsize; i++) {
                        if(db[dbsize-4]-db[3]>25){
                            if(db[i]>db[dbsize-4]-10){
                                howl_TimesCount++;
                            }
                            if(db[i] < db[0]+5){
                                howl_TimesCount--;
                            }
                        }else{
                            if(db[i]>db[dbsize-4]-10){
                                howl_TimesCount++;
                            }
                        }
                    }
                }

                // Twelve or more near-peak levels, plus more than 200 crossings, count as howling:
                // the code notifies, mutes this frame and starts the 3-step countdown.
                if(howl_TimesCount>=12&&RateCount>200){
                    Log.e(TAG,"可能发生啸叫");
                    EventHelper.sendNotify(ClientSdk.MSG_HOWLING);

                    for (int i = 0; i < frameData.length; i++) {
                        frameData[i]=0;
                    }
                    pcmData.setFrameBuf(frameData);
                    isHowl=3;
                }else if(isHowl>1){
                    isHowl=isHowl-1;
                    for (int i = 0; i < frameData.length; i++) {
                        frameData[i]=0;
                    }
                    pcmData.setFrameBuf(frameData);
                }else if(isHowl==1){
                    Log.e(TAG,"啸叫已解除");
                    isHowl=0;
                }

                // Every full-window check restarts both the crossing count and the window,
                // whatever the outcome.
                RateCount=0;
                Arrays.fill(db,0);

            }else{
                if(iszero){
                    if(isHowl>=1){
                        for (int i = 0; i < frameData.length; i++) {
                            frameData[i]=0;
                        }
                        pcmData.setFrameBuf(frameData);
                    }
                }
            }
        }
    }


    /**
     * Estimates loudness from the first 50 samples only. It sums their squares, scales the sum by
     * the squared gain (a setting of 100 gives 1.0), and takes 10*log10 of the sum divided by 100,
     * or by pcmLen when pcmLen is under 100. With all 50 samples at 1000, the sum is 5e7, and
     * 5e7/100 gives about 57 dB. Reading 1024 shorts needs 2048 bytes in frameData, or get throws
     * BufferUnderflowException. The result is 0.0 when audio is off. Each call also posts the
     * value as "volume" in a MSG_LIVE_DB message.
     */
    private Double computeDB(byte[] frameData, int pcmLen) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(frameData);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        ShortBuffer shortBuffer = byteBuffer.asShortBuffer();
        shortBuffer.get(this.shortBuffer);

        long sum = 0;
        for (int i = 0; i < 50; i++) {
            sum += this.shortBuffer[i] * this.shortBuffer[i];
        }

        float audioGain = LiveContext.getAudioGainControl() / 100.0f;
        sum = (long) (sum * audioGain * audioGain);
        double db = (pcmLen < 100 ? 10 * Math.log10(sum / (double) pcmLen) : 10 * Math.log10(sum / 100.0));
        if (!LiveContext.getAudioOpen()) {
            db = 0.0;
        }

        int count=0;

        if(AudioChangeSDK.getInstance().isHowlingDetection()){
            // count zero crossings of the first samples
            if (db > checkdb) {
                // Both neighbours must have strictly opposite signs, so a step through an exact
                // zero is not counted.
                for (int i = 1; i < 50; i++) {
                    if (this.shortBuffer[i] > 0 && this.shortBuffer[i - 1] < 0 || this.shortBuffer[i] < 0 && this.shortBuffer[i - 1] > 0) {
                        count++;
                    }
                }
            }
            RateCount += count;
        }

        Message msg = new Message();
        msg.what = ClientSdk.MSG_LIVE_DB;
        Bundle data = new Bundle();
        data.putDouble("volume", db);
        msg.setData(data);
        EventHelper.sendMessage(msg);
        return db;
    }

    /**
     * Returns -1, 0 or 1 as version1 is lower than, equal to or higher than currentversion, and -1
     * if either is null or empty. Shared parts are compared first; then the longer array wins.
     * Since trailing zeros are dropped, "1.0" equals "1", and "1.2.0" against "1.10" compares
     * [1,2] with [1,10], giving -1.
     */
    public static int VersionComparison(String version1, String currentversion) {
        if (version1 == null || version1.length() == 0 || currentversion == null || currentversion.length() == 0) {
            return -1;
        }
        int[] va1 = getValue(version1);
        int[] va2 = getValue(currentversion);
        int idx = 0;
        int midx = va1.length > va2.length ? va2.length : va1.length;
        while (idx < midx) {
            if (va1[idx] < va2[idx]) {
                return -1;
            } else if (va1[idx] > va2[idx]) {
                return 1;
            }
            idx++;
        }
        if (idx < va1.length) {
            return 1;
        }
        if (idx < va2.length) {
            return -1;
        }
        return 0;
    }

    // parses a dotted version, dropping trailing zero parts
    public static int[] getValue(String versionString) {
        // Walks from the end. Trailing parts that are 0, or that fail the first parse, shrink num;
        // the first non-zero part sizes the array. For example, "1.2.0" gives [1,2] and "0.0"
        // gives an empty array.
        String[] split = versionString.split("\\.");
        int num = split.length;
        int[] versionMap = null;
        for (int i = split.length - 1; i >= 0; i--) {
            int version = 0;
            try {
                version = Integer.parseInt(split[i]);
            } catch (Exception e) {
            }
            if (versionMap == null) {
                if (version == 0) {
                    num--;
                    continue;
                }
                versionMap = new int[(num == 0 ? 1 : num)];
            }
            versionMap[i] = Integer.parseInt(split[i]);
        }
        return versionMap == null ? new int[0] : versionMap;
    }
}

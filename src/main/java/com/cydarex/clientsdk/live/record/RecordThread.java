/*
 * Background task that writes buffered video and audio frames into one MP4 file through native
 * recorder calls. run() opens the file, then takes one frame from each record queue and writes
 * whichever has the earlier timestamp, rechecking free storage periodically. Audio is withheld
 * until a video key frame has been written, and video before the first key frame is dropped. When
 * the loop ends, held frames are released and closeMp4File either deletes a failed or too-short
 * file or renames it with its duration and announces it.
 */
package com.cydarex.clientsdk.live.record;

import com.cydarex.clientsdk.ClientSdk;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;

import com.cydarex.clientsdk.bean.MediaInfo;
import com.cydarex.clientsdk.eventbus.EventHelper;
import com.cydarex.clientsdk.frame.FrameData;
import com.cydarex.clientsdk.jni.CydarexLiveJni;
import com.cydarex.clientsdk.utils.AppUtils;
import com.cydarex.clientsdk.utils.PublicUtils;
import com.cydarex.clientsdk.utils.QLog;
import com.cydarex.clientsdk.utils.Task;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 录制线程
 */
public class RecordThread extends Task {

    /**
     * Free space required on the volume, as passed to checkSDCard, before a new file is opened.
     */
    public static final int MIN_MP4_FILE_MB = 400;
    /**
     * Smaller free-space threshold rechecked during recording; falling below it stops the loop.
     */
    public static final int SDCARD_STORAGE_MB = 10;

    private static final String CYDAREX_30_PATH_RECORD =  "quklive" + File.separator + "record";

    private  volatile String volume = null;
    private  volatile String recordPathRoot = null;
    private volatile MediaInfo mediaInfo;

    /**
     * Set by saveVideoFrame on the first key frame and never cleared, so it gates video writes for
     * the life of this instance.
     */
    private volatile boolean bFindFirstIFrame = false;

    private volatile long frameCounter = 0;
    private volatile String mp4FileAPath = null;

    /**
     * The record root is volume plus recordPath, or volume plus quklive/record when recordPath is
     * empty; for example, volume /sdcard with an empty path gives /sdcard/quklive/record.
     */
    public RecordThread(MediaInfo mediaInfo, String volume, String recordPath) {

        this.mediaInfo = mediaInfo.clone();

        this.volume = volume;
        if (PublicUtils.isEmpty(recordPath)) {
            this.recordPathRoot = volume + File.separator + CYDAREX_30_PATH_RECORD;
        }else
            this.recordPathRoot = volume + File.separator + recordPath;
    }

    /**
     * Returns the native recorder handle, or 0 when storage is short or native init fails, and run
     * treats 0 as failure. The audio sample rate is fixed at 48000 whatever mediaInfo holds.
     */
    long openMp4File(){

        // 检测录制空间
        if (!PublicUtils.checkSDCard(volume, MIN_MP4_FILE_MB)) {
            QLog.w("sdcard not enough size");
            EventHelper.sendNotify(ClientSdk.MSG_SDCARD_STATUS_ERROR);
            return 0;
        }

        File fDir = new File(recordPathRoot);
        if(!fDir.exists()) {
            fDir.mkdirs();
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        String szTime = dateFormat.format(date);

        // The file is named after the start time to the second, and the path is kept in
        // mp4FileAPath so closeMp4File can delete or rename it.
        mp4FileAPath = recordPathRoot + File.separator + szTime + ".mp4";
        long iRet=CydarexLiveJni.initMp4Recorder(mp4FileAPath,
                mediaInfo.videoRecWidth,
                mediaInfo.videoRecHeight,
                mediaInfo.audioChannels,
                48000,
                mediaInfo.audioBitRate,
                mediaInfo.AudioBitsPerSample);

        QLog.d("initRecordContext(),iRet="+iRet);

        return iRet;
    }

    /**
     * A 0 handle means opening failed, so any file at the stored path is removed and no completion
     * is reported.
     */
    void closeMp4File(long lMp4Handler){
        if(0==lMp4Handler) {
            QLog.e("lMp4Handler is null,delete mp4 file");
            if (!PublicUtils.isEmpty(mp4FileAPath)) {
                File fileDelete = new File(mp4FileAPath);
                if (fileDelete.exists())
                    fileDelete.delete();
            }
            return;
        }

        QLog.d("stop record begin");
        long lDuration= CydarexLiveJni.getMp4Duration(lMp4Handler);
        CydarexLiveJni.closeMp4Recorder(lMp4Handler);

        //删除小于等于1秒的文件
        if (lDuration<=1) {
            File fileDelete = new File(mp4FileAPath);
            if (fileDelete.exists())
                fileDelete.delete();
            return;
        }

        File fileRecordA = new File(mp4FileAPath);
        if (fileRecordA.exists()){
            //修改文件名称
            String szRename = mp4FileAPath.replace(".mp4", "-" + lDuration + ".mp4");
            fileRecordA.renameTo(new File(szRename));

            Message msg = new Message();
            msg.what = ClientSdk.MSG_RECORD_COMPLETED;
            Bundle data = new Bundle();
            data.putString("fileName", szRename);
            msg.setData(data);
            EventHelper.sendMessage(msg);
            updateGallery(szRename);
        }
    }

    @Override
    public void run() {

        FrameData videoFrame = null;
        FrameData audioFrame = null;

        boolean bFindFirstVideoKeyFrame = false;

        long lMp4Handler = openMp4File();
        if (0==lMp4Handler){
            closeMp4File(lMp4Handler);
            return;
        }

        while (running.get()) {



            // The counter advances on every pass, including passes where a queue returned nothing,
            // so storage is checked every 2000 passes rather than every 2000 frames.
            frameCounter++;

            if(frameCounter %2000==0) {

                // 检测录制空间
                if (!PublicUtils.checkSDCard(volume, SDCARD_STORAGE_MB)) {
                    QLog.w("sdcard not enough size");
                    EventHelper.sendNotify(ClientSdk.MSG_SDCARD_STATUS_ERROR);
                    running.set(false);
                    continue;
                }

                frameCounter = 0;
            }



            if(videoFrame==null){
                videoFrame= VideoRecordQueue.getInstance().popFrameData(30);
                if(videoFrame==null)
                    continue;
            }

            // Both frames must be present before anything is written, so an empty audio queue also
            // holds back video writing.
            if(audioFrame==null){
                audioFrame=AudioRecordQueue.getInstance().popFrameData(5);
                if(audioFrame==null)
                    continue;
            }

            if (audioFrame!=null) {

                // Interleaving by timestamp, with ties going to audio. With video at 100 and audio
                // at 80, the audio is handled and the next audio frame is pulled. When audio
                // reaches 120, the video at 100 is written and a new video frame is pulled.
                if (audioFrame.getTimestamp()<=videoFrame.getTimestamp()){

                    // Audio that comes before the first written key frame is released without
                    // being written.
                    if (bFindFirstVideoKeyFrame) {
                        if (!saveAudioFrame(lMp4Handler, audioFrame))
                            break;
                    }

                    //释放和写后数据
                    audioFrame.release();
                    audioFrame = null;

                    continue;
                }

                if (!saveVideoFrame(lMp4Handler, videoFrame))
                    break;

                // 帧类型1为关键帧
                if (videoFrame.getFrameType() == 1) {
                    if (!bFindFirstVideoKeyFrame)
                        bFindFirstVideoKeyFrame = true;
                }

                //释放和写后数据
                videoFrame.release();
            }else{

                if (!saveVideoFrame(lMp4Handler, videoFrame))
                    break;

                if (videoFrame.getFrameType() == 1) {
                    if (!bFindFirstVideoKeyFrame)
                        bFindFirstVideoKeyFrame = true;
                }

                //释放和写后数据
                videoFrame.release();
            }

            videoFrame=null;
        }

        if(videoFrame!=null)
            videoFrame.release();
        if(audioFrame!=null)
            audioFrame.release();

        closeMp4File(lMp4Handler);

        QLog.d("stop record end");
    }

    /**
     * Returns false on any nonzero native result, which makes run leave its loop and close the
     * file.
     */
    boolean saveAudioFrame(long lMp4Handler, FrameData frameData){
        int rlt= CydarexLiveJni.recordAudioFrame(
                lMp4Handler,
                frameData.getFrameBuf(),
                frameData.getFrameBufLen(),
                frameData.getTimestamp());
        if (rlt!=0){
            QLog.w("CydarexLiveJni.recordAudioFrame failed");
            return false;
        }
        return true;
    }

    /**
     * Frames before the first key frame are skipped but still reported as success, so the caller
     * releases them and carries on. Key frames are flagged to the native writer.
     */
    boolean saveVideoFrame(long lMp4Handler, FrameData frameData){

        boolean bKeyFrame=false;
        if (frameData.getFrameType() == 1) {
            bKeyFrame = true;

            if (!bFindFirstIFrame)
                bFindFirstIFrame=true;

        }

        if (bFindFirstIFrame) {

            int rlt = CydarexLiveJni.recordVideoFrame(
                    lMp4Handler,
                    frameData.getFrameBuf(),
                    frameData.getFrameBufLen(),
                    frameData.getTimestamp(),
                    bKeyFrame);
            if (rlt != 0) {
                QLog.w("CydarexLiveJni.recordVideoFrame failed");
                return false;
            }
        }

        return true;
    }

    /**
     * Asks the media scanner to index the finished file. The MIME type is left null and the scan
     * result is only logged.
     */
    private void updateGallery(String path)
    {
        MediaScannerConnection.scanFile(AppUtils.getApplicationContext(), new String[]{
                        path

                },
                null,
                new MediaScannerConnection.OnScanCompletedListener()
                {
                    @Override
                    public void onScanCompleted(String path, Uri uri)
                    {
                        QLog.i("ExternalStorage Scanned,path=%s: uri=%s ", path, uri);
                    }
                });
    }

}

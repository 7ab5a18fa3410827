/*
 * Sends encoded audio and video to an RTMP server through the native CydarexLiveJni layer.
 * startLivePush runs on the given SendThread. It creates a native context, waits until InitSave
 * reports initialised, then connects and sends stream metadata. After that it keeps one video
 * frame and one audio frame from the shared send queues and sends whichever has the earlier
 * timestamp. sendVideoData and sendAudioData feed their result into the loop's inited flag, so a
 * failed send makes the next pass reconnect. On exit, any held frames and the native context are
 * released.
 */
package com.cydarex.clientsdk.live.codec.send;

import android.util.Log;

import com.cydarex.clientsdk.ClientSdk;
import com.cydarex.clientsdk.bean.MediaInfo;
import com.cydarex.clientsdk.eventbus.EventHelper;
import com.cydarex.clientsdk.frame.FrameData;
import com.cydarex.clientsdk.jni.CydarexLiveJni;
import com.cydarex.clientsdk.live.AudioSendQueue;
import com.cydarex.clientsdk.live.VideoSendQueue;
import com.cydarex.clientsdk.services.InitSave;
import com.cydarex.clientsdk.utils.QLog;

public class LivePush {

    private volatile MediaInfo m_mediaInfo;
    private volatile String m_strRtmpUrl;
    private volatile int m_connectTimeout;
    /**
     * Running total of video bytes sent; it is only used in log output.
     */
    long length = 0;


    protected LivePush(String rtmpUrl, MediaInfo mediaInfo, int timeout) {
        m_strRtmpUrl = rtmpUrl;
        m_mediaInfo = mediaInfo.clone();
        m_connectTimeout = timeout;
    }

    protected void startLivePush(SendThread sendThread) {
        Log.e("SendThread", "startLivePush: ");
        boolean inited = false;
        FrameData videoFrameData = null;
        FrameData audioFrameData = null;
        long livePush = CydarexLiveJni.createRtmpContext();
        // A zero handle means the native context could not be created, so nothing is pushed.
        if (0 == livePush) {
            QLog.e("CydarexLiveJni.createRtmpContext failed");
            return;
        }
        boolean waitIFrame = true;
        while (sendThread.getRunning().get()) {
            // Nothing is sent until the app key is initialised; the loop polls again.
            if (!InitSave.getIsInit()) {
                try {
                    wait(100);
                } catch (Exception e3) {
                }
                Log.d("startLivePush", "Appkey not init ");
            } else {
                if (!inited) {
                    int connectResult = CydarexLiveJni.connectToRtmpServer(livePush, m_strRtmpUrl);
                    // On failure, the connection is closed and a notification is raised, with a
                    // code that depends on whether the result was -2. The loop then waits
                    // m_connectTimeout before retrying.
                    if (connectResult != 0) {
                        CydarexLiveJni.closeFromRtmpServer(livePush);
                        if (-2 == connectResult) {
                            EventHelper.sendNotify(9999005);
                        } else {
                            EventHelper.sendNotify(9999003);
                        }
                        sendThread.myWait((long) m_connectTimeout);
                        continue;
                    }
                    EventHelper.sendNotify(ClientSdk.MSG_RTMP_CONNECT_SUCC);
                    Log.d("startLivePush", "connect succ sendMetaData: " + m_strRtmpUrl);
                    int videoDstWidth = m_mediaInfo.videoDstWidth, videoDstHeight = m_mediaInfo.videoDstHeight, videoFrameRate = m_mediaInfo.videoFrameRate, videoBitRate = m_mediaInfo.videoBitRate, videoKeyFrameInterval = m_mediaInfo.videoKeyFrameInterval, videoAvcLevel = m_mediaInfo.videoAvcLevel, videoAvcProfile = m_mediaInfo.videoAvcProfile;
                    // The metadata always announces 48000 Hz, the same rate PcmAudioTask uses for
                    // its timestamps.
                    int audioSampleRate = 48000;
                    CydarexLiveJni.sendMetaData(livePush, videoDstWidth, videoDstHeight, videoFrameRate, videoBitRate, videoKeyFrameInterval, videoAvcLevel, videoAvcProfile, audioSampleRate, m_mediaInfo.audioChannels, m_mediaInfo.audioBitRate, true);
                    inited = true;
                    // A fresh connection must start with a key frame, so video is dropped again
                    // until one arrives.
                    waitIFrame = true;
                }
                if (videoFrameData == null) {
                    videoFrameData = VideoSendQueue.getInstance().popFrameData(20);
                    if (videoFrameData == null) {
                        continue;
                    }
                    // drop frames until the first key frame
                    if (waitIFrame && videoFrameData.getFrameType() != 1) {
                        // Type 1 is what sendVideoData flags as a key frame; any earlier frame is
                        // released back to its pool.
                        videoFrameData.release();
                        videoFrameData = null;
                        continue;
                    }
                    waitIFrame = false;
                }
                // Nothing is sent until one frame of each kind is held, so an empty audio queue
                // also holds back video.
                if (audioFrameData == null) {
                    audioFrameData = AudioSendQueue.getInstance().popFrameData(5);
                    if (audioFrameData == null) {
                        continue;
                    }
                }

                // The earlier timestamp goes first and audio wins ties. For example, audio at 64
                // and video at 64 sends the audio, and the next audio frame is then compared with
                // the same video frame.
                if (audioFrameData.getTimestamp() <= videoFrameData.getTimestamp()) {
                    // A failed send sets inited to false so the next pass reconnects; the frame is
                    // still released and is not resent.
                    inited = sendAudioData(audioFrameData, livePush);
                    audioFrameData.release();
                    audioFrameData = null;
                } else {
                    inited = sendVideoData(videoFrameData, livePush);
                    videoFrameData.release();
                    videoFrameData = null;
                }
            }
        }

        // Frames still held when the thread stops go back to their pools.
        if (videoFrameData != null) {
            videoFrameData.release();
        }

        if (audioFrameData != null) {
            audioFrameData.release();
        }

        if (0 != livePush) {
            CydarexLiveJni.releaseRtmpContext(livePush);
        }
    }

    private boolean sendVideoData(FrameData videoFrameData, long livePush) {
        Log.d("startLivePush", "sendVideoData : " + videoFrameData.getTimestamp() + "  datalength:" + videoFrameData.getFrameBufLen());
        // Type 1 is passed as the key-frame flag. A non-zero result raises MSG_RTMP_CONNECT_FAILED
        // and returns false, and the byte totals are left unchanged.
        if (CydarexLiveJni.sendH264Frame(livePush, videoFrameData.getFrameBuf(), videoFrameData.getFrameBufLen(), videoFrameData.getFrameType() == 1, videoFrameData.getTimestamp(), 0) != 0) {
            Log.d("startLivePush", "sendVideoData failed: " + m_strRtmpUrl + "  keyFrame:" + videoFrameData.getFrameType());
            EventHelper.sendNotify(ClientSdk.MSG_RTMP_CONNECT_FAILED);
            return false;
        } else {
            length = length + videoFrameData.getFrameBufLen();
            Log.d("startLivePush", "sendVideoData success: " + length);
            ClientSdk.addTotalDataSendSize(videoFrameData.getFrameBufLen());
        }
        return true;
    }

    private boolean sendAudioData(FrameData frameData, long livePush) {
        Log.d("startLivePush", "sendAudioData : " + frameData.getTimestamp() + "  datalength:" + frameData.getFrameBufLen());
        if (CydarexLiveJni.sendAacFrame(livePush, frameData.getFrameBuf(), frameData.getFrameBufLen(), frameData.getTimestamp()) != 0) {
            EventHelper.sendNotify(ClientSdk.MSG_RTMP_CONNECT_FAILED);
            return false;
        }
        // Only successful sends count towards the total sent size.
        ClientSdk.addTotalDataSendSize(frameData.getFrameBufLen());
        return true;
    }
}

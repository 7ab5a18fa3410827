/*
 * Sends encoded audio and video as protobuf packets over a socket connection instead of RTMP.
 * startNviPush runs on the given SendThread and has no connect step of its own. It keeps one video
 * frame and one audio frame from the shared send queues, sends whichever has the earlier
 * timestamp, and releases it. Video is dropped until the first frame of type 1 arrives. Each send
 * wraps the frame in a Codeinfo.packet_response and routes it by ClientSdk.livePuhState's push
 * type: SocketManager for type 1, SrtManager otherwise.
 */
package com.cydarex.clientsdk.live.codec.send;

import com.google.protobuf.ByteString;
import com.cydarex.clientsdk.ClientSdk;
import com.cydarex.clientsdk.bean.MediaInfo;
import com.cydarex.clientsdk.eventbus.EventHelper;
import com.cydarex.clientsdk.frame.FrameData;
import com.cydarex.clientsdk.live.AudioSendQueue;
import com.cydarex.clientsdk.live.VideoSendQueue;
import com.cydarex.clientsdk.nvi.Codeinfo;
import com.cydarex.clientsdk.nvi.SocketConnection;
import com.cydarex.clientsdk.nvi.SocketManager;
import com.cydarex.clientsdk.srt.SrtManager;
import com.cydarex.clientsdk.utils.QLog;

public class NviPush {
    private volatile MediaInfo m_mediaInfo;
    private volatile String m_strRtmpUrl;
    private volatile int m_connectTimeout;

    protected NviPush(String strRtmpUrl, MediaInfo mediaInfo,
                      int connectTimeout) {
        m_strRtmpUrl = strRtmpUrl;
        m_mediaInfo = mediaInfo.clone();
        m_connectTimeout = connectTimeout;
    }

    protected void startNviPush(SendThread sendThread) {

        FrameData videoFrameData = null;
        FrameData audioFrameData = null;
        boolean waitIntra = true;
        while (sendThread.getRunning().get()) {
            if (videoFrameData == null) {
                // 从队列中获取下一包数据
                videoFrameData = VideoSendQueue.getInstance().
                        popFrameData(20);
                if (videoFrameData == null) {
                    // When the video queue is empty, the loop pauses 20 before polling again; the
                    // audio branch below retries at once.
                    sendThread.myWait(20);
                    continue;
                }

                // Type 1 is the frame the send path marks as key; earlier frames are released and
                // skipped.
                if (waitIntra
                        && videoFrameData.getFrameType() != 1) {
                    videoFrameData.release();
                    videoFrameData = null;
                    continue;
                }

                waitIntra = false;
            }
            // Video waits until an audio frame is also available, so an empty audio queue stalls
            // video too.
            if (audioFrameData == null) {
                audioFrameData = AudioSendQueue.getInstance().
                        popFrameData(5);
                if (audioFrameData == null) {
                    continue;
                }
            }
            // 两包数据和时间戳都取到了
            if (audioFrameData.getTimestamp() <= videoFrameData.getTimestamp()) {
                // 发送音频数据包
                sendNviAudioData(audioFrameData);

                // The send result is ignored, so a failed packet is still released and the loop
                // moves on; only the notification raised in the send method signals the failure.
                audioFrameData.release();
                audioFrameData = null;
            } else {
                // 发送视频数据包
                sendNviVideoData(videoFrameData);

                videoFrameData.release();
                videoFrameData = null;
            }
        }

        if (videoFrameData != null) {
            videoFrameData.release();
        }

        if (audioFrameData != null) {
            audioFrameData.release();
        }

    }

    /**
     * Video packets carry frame type 0 and the destination size, with sample rate and channels set
     * to 0. ByteString.copyFrom copies the first getFrameBufLen bytes, so the caller may release
     * the frame afterwards.
     */
    private boolean sendNviVideoData(FrameData videoFrameData) {
        QLog.i("send Nvi VideoData");
        Codeinfo.packet_response.Builder builder = Codeinfo.packet_response.newBuilder();
        builder.setDecodeType("x264");
        builder.setFrameType(0);
        builder.setFrameWidth(m_mediaInfo.videoDstWidth);
        builder.setFrameHeight(m_mediaInfo.videoDstHeight);
        builder.setFrameSamplerate(0);
        builder.setFrameChannels(0);
        builder.setFrameClass(0);
        builder.setFrameBody(ByteString.copyFrom(videoFrameData.getFrameBuf(), 0, videoFrameData.getFrameBufLen()));
        builder.setFrameTime(videoFrameData.getTimestamp());
        builder.setFrameLength(videoFrameData.getFrameBufLen());
        // Both transports send these serialised bytes; the flag passed with them is whether the
        // frame's own type is 1.
        byte[] bytes = builder.build().toByteArray();
        // Push type 1 goes through SocketManager and any other value through SrtManager. A failed
        // send raises MSG_RTMP_CONNECT_FAILED and returns false before the byte total is updated.
        if(ClientSdk.livePuhState.getPushType() ==1){
            if (!SocketManager.socketManager.sendAudioOrVideoMessage(bytes, SocketConnection.CmdId.CmdId_PushFlow.getValue(), videoFrameData.getFrameType() == 1)) {
                QLog.w("CydarexLiveJni.sendAacFrame failed");
                EventHelper.sendNotify(ClientSdk.MSG_RTMP_CONNECT_FAILED);
                return false;
            }
        }else {
            if (!SrtManager.socketManager.sendAudioOrVideoMessage(bytes, SocketConnection.CmdId.CmdId_PushFlow.getValue(), videoFrameData.getFrameType() == 1)) {
                QLog.w("CydarexLiveJni.sendAacFrame failed");
                EventHelper.sendNotify(ClientSdk.MSG_RTMP_CONNECT_FAILED);
                return false;
            }
        }
        ClientSdk.addTotalDataSendSize(videoFrameData.getFrameBufLen());

        return true;
    }

    /**
     * Audio packets use the video layout but with frame type 1, no size, 48000 Hz and the
     * configured channel count; the decode type string is the same as for video.
     */
    private boolean sendNviAudioData(FrameData audioFrameData) {
        QLog.i("send Nvi AudioData");
        Codeinfo.packet_response.Builder builder = Codeinfo.packet_response.newBuilder();
        builder.setDecodeType("x264");
        builder.setFrameType(1);
        builder.setFrameWidth(0);
        builder.setFrameHeight(0);
        builder.setFrameSamplerate(48000);
        builder.setFrameChannels(m_mediaInfo.audioChannels);
        builder.setFrameClass(0);
        builder.setFrameBody(ByteString.copyFrom(audioFrameData.getFrameBuf(), 0, audioFrameData.getFrameBufLen()));
        builder.setFrameTime(audioFrameData.getTimestamp());
        builder.setFrameLength(audioFrameData.getFrameBufLen());
        byte[] bytes = builder.build().toByteArray();
        // The routing and failure handling are the same as on the video path.
        if(ClientSdk.livePuhState.getPushType() ==1){
            if (!SocketManager.socketManager.sendAudioOrVideoMessage(bytes, SocketConnection.CmdId.CmdId_PushFlow.getValue(), audioFrameData.getFrameType() == 1)) {
                QLog.w("CydarexLiveJni.sendH264Frame failed");
                EventHelper.sendNotify(ClientSdk.MSG_RTMP_CONNECT_FAILED);
                return false;
            }
        }else {
            if (!SrtManager.socketManager.sendAudioOrVideoMessage(bytes, SocketConnection.CmdId.CmdId_PushFlow.getValue(), audioFrameData.getFrameType() == 1)) {
                QLog.w("srt CydarexLiveJni.sendH264Frame failed");
                EventHelper.sendNotify(ClientSdk.MSG_RTMP_CONNECT_FAILED);
                return false;
            }
        }
        // Only successful sends count towards the total sent size.
        ClientSdk.addTotalDataSendSize(audioFrameData.getFrameBufLen());
        return true;
    }
}

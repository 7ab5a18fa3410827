/*
 * Pushes encoded frames to the SRT server as MPEG-TS on behalf of a SendThread, repeating that
 * class's server SRT path. startServerSrtPush pairs frames from the shared video and audio queues,
 * starting at the first keyframe, and sends whichever pending frame has the earlier timestamp.
 * Each frame is muxed natively into a reused 10 MiB buffer and handed to SrtManager. The loop runs
 * on the caller's thread while the given SendThread's running flag stays true, then releases any
 * frames it still holds.
 */
package com.cydarex.clientsdk.live.codec.send;

import com.cydarex.clientsdk.ClientSdk;
import com.cydarex.clientsdk.bean.MediaInfo;
import com.cydarex.clientsdk.eventbus.EventHelper;
import com.cydarex.clientsdk.frame.FrameData;
import com.cydarex.clientsdk.jni.CydarexLiveJni;
import com.cydarex.clientsdk.live.AudioSendQueue;
import com.cydarex.clientsdk.live.VideoSendQueue;
import com.cydarex.clientsdk.nvi.SocketConnection;
import com.cydarex.clientsdk.srt.SrtManager;
import com.cydarex.clientsdk.utils.QLog;

/**
 * @descrition  srt 推流
 */
public class SrtPush {
    private volatile String m_strRtmpUrl;
    private volatile MediaInfo m_mediaInfo;
    private volatile int m_connectTimeout;
    
    /**
     * Takes the same arguments as SendThread and keeps a clone of the media info.
     */
    protected SrtPush(String inUrl,MediaInfo mediaInfo,int inConnectTimeout){
    	m_strRtmpUrl = inUrl;		
		m_mediaInfo = mediaInfo.clone();
		m_connectTimeout = inConnectTimeout;
    }
	
	/**
	 * mpegtsInit runs on every call before any frame is muxed; the loop exits as soon as
	 * sendThread.getRunning() reads false.
	 */
	protected void startServerSrtPush(SendThread sendThread) {
		CydarexLiveJni.mpegtsInit();
		int tsBufMaxLen = 10485760;   //10*1024*1024
		byte[] outBuf = new byte[tsBufMaxLen];
		boolean bFirstPushVideo = true;	//首次发送需要从关键帧开始
		FrameData videoFrame = null;
		FrameData audioFrame = null;
		while(sendThread.getRunning().get()) {
			if(videoFrame == null) {
				videoFrame = VideoSendQueue.getInstance().popFrameData(20);
				if(null == videoFrame) {
					continue;
				}
				// Video frames of any type other than 1 are released and dropped until the first
				// keyframe arrives.
				if(bFirstPushVideo) {
					if(videoFrame.getFrameType() != 1) {
						videoFrame.release();
						videoFrame = null;
						continue;
					}else {
						bFirstPushVideo = false;
					}
				}
			}
			
			if(null == audioFrame) {
				audioFrame = AudioSendQueue.getInstance().popFrameData(5);
				if(null == audioFrame) {
					continue;
				}
			}
			
			if(null != audioFrame) {
				// The earlier timestamp goes first, with audio winning ties; for example, audio at
				// 60 against video at 66 sends the audio and keeps the video pending.
				if(audioFrame.getTimestamp() <= videoFrame.getTimestamp()) {
					sendServerAudioData(audioFrame, outBuf, outBuf.length);
					audioFrame.release();
					audioFrame = null;
				}else {
					sendServerVideoData(videoFrame, outBuf, outBuf.length);
					videoFrame.release();
					videoFrame = null;
				}
			}else {
				sendServerVideoData(videoFrame, outBuf, outBuf.length);
				videoFrame.release();
				videoFrame = null;
			}
		}

		if(null != videoFrame) {
			videoFrame.release();
		}

		if(null != audioFrame) {
			audioFrame.release();
		}
	}

	//srt 服务器推流，先封装成 TS
	private boolean sendServerVideoData(FrameData videoFrame, byte[] outBuf, int outLen) {
		boolean bRet = false;
		QLog.i("send Nvi VideoData");
		int frameType = videoFrame.getFrameType() == 1 ? 0x01 : 0x02;
		int tsLength = CydarexLiveJni.videoToTs(videoFrame.getFrameBuf(), videoFrame.getFrameBufLen(), outBuf, outLen, videoFrame.getTimestamp(), frameType);
		// Sends nothing when muxing yields no bytes. A failed send raises MSG_RTMP_CONNECT_FAILED
		// only if the socket reports it is disconnected, and the total grows by the raw frame
		// length, not by the TS length.
		if (tsLength > 0) {
			if(!SrtManager.socketManager.sendServerAudioOrVideoMessage(outBuf, tsLength, SocketConnection.CmdId.CmdId_PushFlow.getValue(),
					videoFrame.getFrameType() == 1)){
				//发送数据失败
				if (!SrtManager.socketManager.isConnected())
					EventHelper.sendNotify(ClientSdk.MSG_RTMP_CONNECT_FAILED);
			}else {
				//发送数据成功;
				ClientSdk.addTotalDataSendSize(videoFrame.getFrameBufLen());
				bRet = true;
			}
		}
		
		return bRet;
	}
	
	private boolean sendServerAudioData(FrameData audioFrame, byte[] outBuf, int outLen) {
		boolean bRet = false;
        int tsLength = CydarexLiveJni.videoToTs(audioFrame.getFrameBuf(), audioFrame.getFrameBufLen(), outBuf, outLen, audioFrame.getTimestamp(), 0x04);
		if (tsLength > 0) {
			if(!SrtManager.socketManager.sendServerAudioOrVideoMessage(outBuf, tsLength, SocketConnection.CmdId.CmdId_PushFlow.getValue(),
					audioFrame.getFrameType() == 1)){
				//发送数据失败
				if (!SrtManager.socketManager.isConnected())
					EventHelper.sendNotify(ClientSdk.MSG_RTMP_CONNECT_FAILED);
			} else {
				//发送数据成功;
				ClientSdk.addTotalDataSendSize(audioFrame.getFrameBufLen());
				bRet = true;
			}
		}
		
		return bRet;
	}

}

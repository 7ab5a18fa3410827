/*
 * A Task that streams queued AAC audio to an RTMP URL through native calls. run creates a native
 * context and then loops while runningInteract is set. When not connected, it connects and sends
 * stream metadata, or on failure posts a notification, waits m_connectTimeout and retries. It then
 * pops a frame from the AudioSendQueueInteract singleton and sends it; a failed send marks the
 * link as disconnected, so the next pass reconnects. The context is released after the loop ends.
 */
package com.cydarex.clientsdk.live;

import com.cydarex.clientsdk.ClientSdk;
import com.cydarex.clientsdk.bean.MediaInfo;
import com.cydarex.clientsdk.eventbus.EventHelper;
import com.cydarex.clientsdk.frame.FrameData;
import com.cydarex.clientsdk.jni.CydarexLiveJni;
import com.cydarex.clientsdk.utils.QLog;
import com.cydarex.clientsdk.utils.Task;

public class SendThreadInteract extends Task {
	public SendThreadInteract(String strRtmpUrl, MediaInfo mediaInfo, int connectTimeout) {
		m_strRtmpUrl = strRtmpUrl;
		// Works on its own clone, taken once at construction; a null mediaInfo throws here.
		m_mediaInfo = mediaInfo.clone();
		m_connectTimeout = connectTimeout;
	}
	
	@Override
	public void run() {
		
		long lRtmpContext = CydarexLiveJni.createRtmpContext();
		// A handle of 0 means creation failed, and the thread ends without trying to connect.
		if ( 0 == lRtmpContext ) {
			QLog.e("CydarexLiveJni.createRtmpContext failed");
			return;
		}
		
		FrameData audioFrameData = null;
		
		// 已连接且已发送元数据；发送失败后置为false以重新连接
		boolean bConnected = false;
		
		for (; runningInteract.get() ;) {
			
			if ( !bConnected ) {
				
				int iErrCode = CydarexLiveJni.connectToRtmpServer(lRtmpContext, m_strRtmpUrl);
				if ( 0 != iErrCode ) {
					QLog.i("connect failed, %s", m_strRtmpUrl);
					// The connection is closed before waiting, so each retry starts again from a
					// fresh connect.
					CydarexLiveJni.closeFromRtmpServer(lRtmpContext);
					
					// Error -2 is reported under its own notification code; every other non-zero
					// code shares the second one.
					if ( (iErrCode == -2 )) {
						EventHelper.sendNotify(9999009);
					} else {
						EventHelper.sendNotify(9999008);
					}
					myWait(m_connectTimeout);
					continue;
				}
				
				EventHelper.sendNotify(ClientSdk.MSG_RTMP_CONNECT_SUCC_INTERACT);
				QLog.i("connect succ, %s", m_strRtmpUrl);
				
				// The audio sample rate is passed as a fixed 48000 rather than taken from
				// MediaInfo.
				CydarexLiveJni.sendMetaData(lRtmpContext, m_mediaInfo.videoDstWidth, m_mediaInfo.videoDstHeight, m_mediaInfo.videoFrameRate, m_mediaInfo.videoBitRate,
						m_mediaInfo.videoKeyFrameInterval,m_mediaInfo.videoAvcLevel, m_mediaInfo.videoAvcProfile,
						48000, m_mediaInfo.audioChannels, m_mediaInfo.audioBitRate, false);
				
				bConnected = true;
			}
			
			if ( null == audioFrameData ) {
				// May return null, in which case the loop goes round again and rechecks the
				// running flag.
				audioFrameData = AudioSendQueueInteract.getInstance().popFrameData(10);
				QLog.i("localAudioRecord AudioSendQueueInteract.getInstance() end10 ");
			}
			if ( null != audioFrameData ) {
				
				// The frame is released whether or not the send succeeds, so a frame that fails to
				// send is dropped rather than retried after reconnecting.
				bConnected = sendAudioData(audioFrameData, lRtmpContext);
				
				audioFrameData.release();
				audioFrameData = null;
			}
		}
		
		if ( null != audioFrameData ) {
			audioFrameData.release();
		}
		
		if ( 0 != lRtmpContext ) {
			CydarexLiveJni.releaseRtmpContext(lRtmpContext);
			QLog.i("CydarexLiveJni.releaseRtmpContext()");
		}
		
	}
	
	
	private boolean sendAudioData(FrameData aacFrameData, long lRtmpContext) {
		
		int iErrCode = CydarexLiveJni.sendAacFrame(lRtmpContext, aacFrameData.getFrameBuf(), aacFrameData.getFrameBufLen(), aacFrameData.getTimestamp());
		if ( 0 != iErrCode ) {
			QLog.w("CydarexLiveJni.sendAacFrame failed");
			EventHelper.sendNotify(ClientSdk.MSG_RTMP_CONNECT_FAILED_INTERACT);
			return false;
		}
		
		// Bytes are counted toward the send total only after the native send reports success.
		ClientSdk.addTotalDataSendSize(aacFrameData.getFrameBufLen());
		
		return true;
	}
	
	
	/////////////////////////////////////////////
	// 本地成员变量
	
	private volatile String m_strRtmpUrl;
	private volatile MediaInfo m_mediaInfo;
	private volatile int m_connectTimeout;
	
}

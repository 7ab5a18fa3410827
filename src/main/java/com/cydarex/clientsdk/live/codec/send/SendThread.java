/*
 * Runs on a worker Task and pushes encoded frames from the shared VideoSendQueue and
 * AudioSendQueue to a server. When it starts, it picks one of three transports from the push type
 * in ClientSdk.livePuhState. Each transport loop waits for the first keyframe, holds at most one
 * pending video frame and one pending audio frame, and sends whichever has the earlier timestamp,
 * so the output stays interleaved in time. The RTMP path owns a native context and reconnects
 * after a failed send; the NVI path wraps frames in protobuf packets; the server SRT path muxes
 * them into MPEG-TS natively. Every loop stops when the inherited running flag turns false, then
 * releases the frames it still holds.
 */
package com.cydarex.clientsdk.live.codec.send;

import android.util.Log;

import com.google.protobuf.ByteString;
import com.cydarex.clientsdk.ClientSdk;
import com.cydarex.clientsdk.bean.MediaInfo;
import com.cydarex.clientsdk.eventbus.EventHelper;
import com.cydarex.clientsdk.frame.FrameData;
import com.cydarex.clientsdk.jni.CydarexLiveJni;
import com.cydarex.clientsdk.live.AudioSendQueue;
import com.cydarex.clientsdk.live.VideoSendQueue;
import com.cydarex.clientsdk.nvi.Codeinfo;
import com.cydarex.clientsdk.nvi.SocketConnection;
import com.cydarex.clientsdk.nvi.SocketManager;
import com.cydarex.clientsdk.services.InitSave;
import com.cydarex.clientsdk.srt.SrtManager;
import com.cydarex.clientsdk.utils.QLog;
import com.cydarex.clientsdk.utils.Task;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * @descrition 发送线程，包括连接服务器，发送音视频数据
 */
public class SendThread extends Task {
    /**
     * Target URL passed to the native RTMP connect; it also appears in the log lines.
     */
    private volatile String m_strRtmpUrl;
    private volatile MediaInfo m_mediaInfo;
    /**
     * Delay passed to myWait before a failed RTMP connect is retried.
     */
    private volatile int m_connectTimeout; 
    
    public SendThread(String inUrl,MediaInfo mediaInfo,int inConnectTimeout){
    	m_strRtmpUrl = inUrl;		
		// Stores a clone rather than the caller's object; its fields supply the metadata and
		// packet headers sent later.
		m_mediaInfo = mediaInfo.clone();
		m_connectTimeout = inConnectTimeout;
    }
    
    /**
     * The push type is read once when the thread starts: 0 selects RTMP, 1 the NVI socket, and 2
     * or 3 the server SRT TS path; any other value ends run at once with nothing sent.
     */
    public void run() {
    	if (ClientSdk.livePuhState.getPushType() == 0) {
			startLivePush();
		} else if(ClientSdk.livePuhState.getPushType() ==  1){
        	startNviPush();
			Log.d("srt", "startNviPush");
        } else if (ClientSdk.livePuhState.getPushType() == 3 || ClientSdk.livePuhState.getPushType() == 2) {
        	Log.d("srt", "startServerSrtPush");
          	startServerSrtPush();
        }
    }
    
    private void startLivePush() {
    	Log.e("SendThread", "startLivePush: ");
		boolean bFirstPushVideo = true;	//首次发送需要从关键帧开始
		// A zero handle means the native context could not be created; the method then logs and
		// returns without touching the queues.
		long liRtmpContext = CydarexLiveJni.createRtmpContext();
		if(0L == liRtmpContext) {
			QLog.e("CydarexLiveJni.createRtmpContext failed");
		}else {
			//连接服务器
			FrameData videoFrame = null;
			FrameData audioFrame = null;
			// isReconnect is true while the connection is taken to be live: a successful connect
			// sets it, and each send result then overwrites it, so one failed send makes the next
			// iteration connect again.
			boolean isReconnect = false;
			
			while(running.get()) {

				// Until the SDK reports that it is initialised, the loop keeps retrying without
				// connecting or popping frames.
				if (!InitSave.getIsInit()){
					try{
						wait(100);
					}catch (Exception e){

					}
					Log.d("startLivePush" , "Appkey not init ");
					continue;
				}

				if(!isReconnect) {
					int ret = CydarexLiveJni.connectToRtmpServer(liRtmpContext, m_strRtmpUrl);
					if(0 != ret) {
						// A failed connect closes the context before the next attempt, reports -2
						// as an authentication failure and any other nonzero code as a connect
						// failure, then waits m_connectTimeout and retries.
						CydarexLiveJni.closeFromRtmpServer(liRtmpContext);
						if( -2 == ret) {
							//鉴权失败
							EventHelper.sendNotify(9999005);
						}else {
							//连接服务器失败
							EventHelper.sendNotify(9999003);
						}
						myWait(m_connectTimeout);
						continue;	//重试
					}
					else 
					{
						//连接服务器成功
						EventHelper.sendNotify(ClientSdk.MSG_RTMP_CONNECT_SUCC);

						//完成开始数据发送
						Log.d("startLivePush" , "connect succ sendMetaData: " + m_strRtmpUrl);
						// Metadata goes out once per successful connect, before any frame, with
						// the audio sample rate fixed at 48000; bFirstPushVideo is reset so video
						// after a reconnect restarts at a keyframe.
						CydarexLiveJni.sendMetaData(liRtmpContext, m_mediaInfo.videoDstWidth, m_mediaInfo.videoDstHeight, m_mediaInfo.videoFrameRate, 
								m_mediaInfo.videoBitRate, m_mediaInfo.videoKeyFrameInterval, m_mediaInfo.videoAvcLevel, m_mediaInfo.videoAvcProfile,
								48000,m_mediaInfo.audioChannels, m_mediaInfo.audioBitRate,true);

						isReconnect = true;
						bFirstPushVideo = true;
					}
				}
				
				if(videoFrame == null) {
					// Pops with timeout argument 20; when nothing arrives the loop restarts, which
					// also rechecks running and the connection state.
					videoFrame = VideoSendQueue.getInstance().popFrameData(20);
					 if(null == videoFrame) {
						continue;
					}
					if(bFirstPushVideo) {
						// Frame type 1 is treated as a keyframe throughout this class; frames of
						// any other type that arrive before the first keyframe are released and
						// dropped.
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
					// The pending video frame is kept across iterations while this waits, so
					// nothing is sent until both queues have supplied a frame.
					audioFrame = AudioSendQueue.getInstance().popFrameData(5);
					if(null == audioFrame) {
						Log.d("startLivePush" ,"null == audioFrameData");
						continue;
					} else {
						Log.d("startLivePush" ,"null != audioFrameData");
					}
				}
				
				if(null != audioFrame) {
					// Sends the earlier of the two pending frames, with audio winning ties, and
					// releases only the one sent. Example: video at 40 and audio at 21 sends the
					// audio; if the next audio is at 43, video 40 goes out first.
					if(audioFrame.getTimestamp() <= videoFrame.getTimestamp()) {
						isReconnect = sendAudioData(audioFrame,liRtmpContext);
						audioFrame.release();
						audioFrame = null;
					}else {
						isReconnect = sendVideoData(videoFrame,liRtmpContext);
						videoFrame.release();
						videoFrame = null;
					}
				}else {
					isReconnect = sendVideoData(videoFrame,liRtmpContext);
					videoFrame.release();
					videoFrame = null;
				}
			}
			
			// Once running turns false, the frames still held are released and the native context
			// is freed.
			if(null != videoFrame) {
				videoFrame.release();
			}
			
			if(null != audioFrame) {
				audioFrame.release();
			}
			
			if(0L != liRtmpContext) {
				CydarexLiveJni.releaseRtmpContext(liRtmpContext);
			}
		}
    }
    /**
     * Running byte count of the video frames sent successfully; it is used only in the log line.
     */
    long length = 0L;
    /**
     * Returns true only when the native H.264 send returns 0, with the keyframe flag taken from
     * frame type 1. On failure it posts MSG_RTMP_CONNECT_FAILED, and the false result makes
     * startLivePush reconnect.
     */
    private boolean sendVideoData(FrameData videoFrame,long liRtmpContext) {
    	boolean bRet = false;
    	//发送视频
		Log.d("startLivePush" , "sendVideoData : " + videoFrame.getTimestamp() + "  datalength:" + videoFrame.getFrameBufLen());
		int ret = CydarexLiveJni.sendH264Frame(liRtmpContext,videoFrame.getFrameBuf(), 
				videoFrame.getFrameBufLen(), 
				videoFrame.getFrameType() == 1, 
				videoFrame.getTimestamp(),0);
		
		if(0 != ret) {
			//发送数据失败
			Log.d("startLivePush" , "sendVideoData failed: " + m_strRtmpUrl + "  keyFrame:" + videoFrame.getFrameType());
			EventHelper.sendNotify(ClientSdk.MSG_RTMP_CONNECT_FAILED);
		}else {
			length += videoFrame.getFrameBufLen();
			Log.d("startLivePush" , "sendVideoData success: " + length);
			// The total counter grows by the raw frame length, not by any protocol overhead.
			ClientSdk.addTotalDataSendSize(videoFrame.getFrameBufLen());
			bRet = true;
		}	
		
    	return bRet;
    }
    
	/**
	 * Same contract as sendVideoData for AAC frames: a native result of 0 counts as success and
	 * adds to the total send size; anything else posts MSG_RTMP_CONNECT_FAILED and returns false,
	 * which triggers a reconnect.
	 */
	private boolean sendAudioData(FrameData audioFrameData,long liRtmpContext) {
		boolean bRet = false;
		//发送音频
		Log.d("startLivePush" , "sendAudioData : " + audioFrameData.getTimestamp() + "  datalength:" + audioFrameData.getFrameBufLen());
		int ret = CydarexLiveJni.sendAacFrame(liRtmpContext,
				audioFrameData.getFrameBuf(),
				audioFrameData.getFrameBufLen(),
				audioFrameData.getTimestamp());

		if(0 != ret) {
			//发送数据失败
			Log.d("startLivePush" , "sendAudioData failed: " + m_strRtmpUrl);
			EventHelper.sendNotify(ClientSdk.MSG_RTMP_CONNECT_FAILED);
		}else {
			//发送数据成功
			Log.d("startLivePush" , "sendAudioData success: " + m_strRtmpUrl);
			ClientSdk.addTotalDataSendSize(audioFrameData.getFrameBufLen());
			bRet = true;
		}

		return bRet;
	}
	
	/**
	 * Same pairing loop as startLivePush, but with no connect step or native context. A failed
	 * send is reported by the send method itself, and the loop still releases the frame and
	 * continues.
	 */
	private void startNviPush(){
		FrameData videoFrame = null;
		FrameData audioFrame = null;
		boolean bFirstPushVideo = true;	//首次发送需要从关键帧开始
		while(running.get()) {
			if(videoFrame == null) {
				videoFrame = VideoSendQueue.getInstance().popFrameData(20);
				if(null == videoFrame) {
					continue;
				}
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
				if(audioFrame.getTimestamp() <= videoFrame.getTimestamp()) {
					sendNviAudioData(audioFrame);
					audioFrame.release();
					audioFrame = null;
				}else {
					sendNviVideoData(videoFrame);
					videoFrame.release();
					videoFrame = null;
				}
			}else {
				sendNviVideoData(videoFrame);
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
	//nvi srt 推流
	private boolean sendNviVideoData(FrameData videoFrame) {
		// Wraps the whole frame in a protobuf packet_response: frame type 0, the output width and
		// height, and zero audio fields. The body is copied with ByteString.copyFrom, so the
		// caller may release the frame afterwards.
		boolean bRet = false;
		QLog.i("send Nvi VideoData");

		Codeinfo.packet_response.Builder builder = Codeinfo.packet_response.newBuilder();
		builder.setDecodeType("x264");
		builder.setFrameType(0);
		builder.setFrameWidth(m_mediaInfo.videoDstWidth);
		builder.setFrameHeight(m_mediaInfo.videoDstHeight);
		builder.setFrameSamplerate(0);
		builder.setFrameChannels(0);
		builder.setFrameClass(0);
		builder.setFrameBody(ByteString.copyFrom(videoFrame.getFrameBuf(), 0, videoFrame.getFrameBufLen()));
		builder.setFrameTime(videoFrame.getTimestamp());
		builder.setFrameLength(videoFrame.getFrameBufLen());

		Codeinfo.packet_response video_response = builder.build();
		byte[] data = video_response.toByteArray();

		// Push type 1 sends through SocketManager, and any other type that reaches here goes
		// through SrtManager; the keyframe flag is frame type 1, and success adds the raw frame
		// length to the total.
		if(ClientSdk.livePuhState.getPushType() ==  1){
			if(!SocketManager.socketManager.sendAudioOrVideoMessage(data, SocketConnection.CmdId.CmdId_PushFlow.getValue(),
					videoFrame.getFrameType() == 1)){
				//发送数据失败
				QLog.w("CydarexLiveJni.sendAacFrame failed");
				EventHelper.sendNotify(ClientSdk.MSG_RTMP_CONNECT_FAILED);
			}else {
				//发送数据成功;
				ClientSdk.addTotalDataSendSize(videoFrame.getFrameBufLen());
				bRet = true;

				}
		} else {
			if(!SrtManager.socketManager.sendAudioOrVideoMessage(data, SocketConnection.CmdId.CmdId_PushFlow.getValue(),
					videoFrame.getFrameType() == 1)){
				//发送数据失败
				QLog.w("CydarexLiveJni.sendAacFrame failed");
				EventHelper.sendNotify(ClientSdk.MSG_RTMP_CONNECT_FAILED);
			} else {
				//发送数据成功;
				ClientSdk.addTotalDataSendSize(videoFrame.getFrameBufLen());
				bRet = true;
			}
		}

		return bRet;
	}

	/**
	 * Audio counterpart of sendNviVideoData: frame type 1, zero width and height, sample rate
	 * fixed at 48000 and the channel count from the cloned MediaInfo, then routed by push type in
	 * the same way.
	 */
	private boolean sendNviAudioData(FrameData audioFrame) {
		boolean bRet = false;
        QLog.i("send Nvi AudioData");

		Codeinfo.packet_response.Builder builder = Codeinfo.packet_response.newBuilder();
		builder.setDecodeType("x264");
		builder.setFrameType(1);
		builder.setFrameWidth(0);
		builder.setFrameHeight(0);
		builder.setFrameSamplerate(48000);
		builder.setFrameChannels(m_mediaInfo.audioChannels);
		builder.setFrameClass(0);
		builder.setFrameBody(ByteString.copyFrom(audioFrame.getFrameBuf(), 0, audioFrame.getFrameBufLen()));
		builder.setFrameTime(audioFrame.getTimestamp());
		builder.setFrameLength(audioFrame.getFrameBufLen());

		Codeinfo.packet_response audio_response = builder.build();
		byte[] data = audio_response.toByteArray();

		if(ClientSdk.livePuhState.getPushType() ==  1){
			if(!SocketManager.socketManager.sendAudioOrVideoMessage(data, SocketConnection.CmdId.CmdId_PushFlow.getValue(),
					audioFrame.getFrameType() == 1)){
				//发送数据失败
				QLog.w("CydarexLiveJni.sendH264Frame failed");
				EventHelper.sendNotify(ClientSdk.MSG_RTMP_CONNECT_FAILED);
			}else {
				//发送数据成功;
				ClientSdk.addTotalDataSendSize(audioFrame.getFrameBufLen());
				bRet = true;

			}
		} else {
			if(!SrtManager.socketManager.sendAudioOrVideoMessage(data, SocketConnection.CmdId.CmdId_PushFlow.getValue(),
					audioFrame.getFrameType() == 1)){
				//发送数据失败
				QLog.w("srt CydarexLiveJni.sendH264Frame failed");
				EventHelper.sendNotify(ClientSdk.MSG_RTMP_CONNECT_FAILED);
			} else {
				//发送数据成功;
				ClientSdk.addTotalDataSendSize(audioFrame.getFrameBufLen());
				bRet = true;
			}
		}

		return bRet;
	}
	
	private void startServerSrtPush() {
		// The native TS muxer is initialised once before the loop, and one 10 MiB output buffer is
		// reused for every frame, so each TS result is sent before the next frame overwrites it.
		CydarexLiveJni.mpegtsInit();
		int tsBufMaxLen = 10485760;   //10*1024*1024
		byte[] outBuf = new byte[tsBufMaxLen];
		boolean bFirstPushVideo = true;	//首次发送需要从关键帧开始
		FrameData videoFrame = null;
		FrameData audioFrame = null;
		while(running.get()) {
			if(videoFrame == null) {
				videoFrame = VideoSendQueue.getInstance().popFrameData(20);
				if(null == videoFrame) {
					continue;
				}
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
		// Keyframes are muxed with type 0x01 and other video frames with 0x02; audio uses 0x04 in
		// sendServerAudioData.
		int frameType = videoFrame.getFrameType() == 1 ? 0x01 : 0x02;
		int tsLength = CydarexLiveJni.videoToTs(videoFrame.getFrameBuf(), videoFrame.getFrameBufLen(), outBuf, outLen, videoFrame.getTimestamp(), frameType);
		// A TS length of zero or less sends nothing and returns false without any event. A failed
		// send posts MSG_RTMP_CONNECT_FAILED only when the SRT socket also reports that it is no
		// longer connected. The total grows by the raw frame length, not by tsLength.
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
        // Audio goes through the same native videoToTs call with type 0x04 and follows the same
        // send and failure rules as sendServerVideoData.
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

	/**
	 * Exposes the inherited running flag, so an SrtPush loop driven by this thread stops when the
	 * thread is stopped.
	 */
	public AtomicBoolean getRunning(){
		return running;
	}
}

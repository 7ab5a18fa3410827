/*
 * Builds and controls the encoding pipeline for a live session. initSurface copies settings from
 * an EncoderBean into the shared MediaInfo, stops any previous threads, and then starts a PCM
 * capture task, an AAC encoder and an H.264 encoder that are built from that MediaInfo. After
 * that, callers toggle flags on these threads: send status to stream, record status to record, and
 * the interact flag on the AAC encoder. fini tells every thread to stop before waiting on any of
 * them. Flash control goes through the InputVideoManager given to the constructor.
 */
package com.cydarex.clientsdk.live;

import android.content.Intent;
import android.hardware.Camera;
import android.opengl.EGLContext;
import android.util.Log;

import com.cydarex.clientsdk.QKGLSurfaceView;
import com.cydarex.clientsdk.bean.MediaInfo;
import com.cydarex.clientsdk.camera.InputVideoManager;
import com.cydarex.clientsdk.live.codec.audio.AACBaseEncoder;
import com.cydarex.clientsdk.live.codec.audio.AACSoftEncoder;
import com.cydarex.clientsdk.live.codec.audio.PcmAudioSource;
import com.cydarex.clientsdk.live.codec.audio.PcmAudioTask;
import com.cydarex.clientsdk.live.codec.video.H264BaseEncoder;
import com.cydarex.clientsdk.live.codec.video.H264SoftEncoder;
import com.cydarex.clientsdk.opengl.QKGLSurfaceBase;
import com.cydarex.clientsdk.utils.QLog;

public class LiveEncoder
	{
		public LiveEncoder(InputVideoManager videoManager) {
			mVideoManager = videoManager;
		}
		public boolean initSurface(EncoderBean mEncoderBean) {
			/** Check Screen Direction **/
			if (mEncoderBean.getScreenOrientation() == 0)
			{
				mediaInfo.screenRotation = 0;
			}
			else
			{
				mediaInfo.screenRotation = 90;
			}
			
			mediaInfo.videoFrameRate = mEncoderBean.getVideoFrameRate();
			videoBitRate = mEncoderBean.getVideoDataRate();
			// The bean's rate is scaled by 1024, e.g. 200 becomes 204800.
			mediaInfo.videoBitRate = videoBitRate * 1024;
			
			
			// 录屏码率配置
			
			mediaInfo.recordFrameRate = mEncoderBean.getRecordFrameRate();
			videoRecordBitRate = mEncoderBean.getRecordDataRate();
			mediaInfo.recordBitRate = videoRecordBitRate * 1024;
			
			mediaInfo.mediaCodecState = mEncoderBean.getCodecState();
			mediaInfo.useSurface = mEncoderBean.getUseSurface();
			mediaInfo.useContext = mEncoderBean.getUseContext();
			
			mediaInfo.eglContext = mEncoderBean.getEglContext();
			
			mediaInfo.videoSrcWidth = mEncoderBean.getWidth(); 
			mediaInfo.videoSrcHeight = mEncoderBean.getHeight();
			mediaInfo.videoRecWidth = mEncoderBean.getRecordWidth();
			mediaInfo.videoRecHeight = mEncoderBean.getRecordHeight();
			
			// The destination size is the larger of source and record on each axis independently,
			// e.g. source 1280x720 and record 720x1280 give 1280x1280.
			if(mediaInfo.videoSrcWidth < mediaInfo.videoRecWidth){
				mediaInfo.videoDstWidth = mediaInfo.videoRecWidth;
			}else{
				mediaInfo.videoDstWidth = mediaInfo.videoSrcWidth;
					
			}
			if(mediaInfo.videoSrcHeight < mediaInfo.videoRecHeight){
				mediaInfo.videoDstHeight = mediaInfo.videoRecHeight;
			}else{
				mediaInfo.videoDstHeight = mediaInfo.videoSrcHeight;
			}
			
			try
			{  
				
				// 清理资源，保证旧的资源都被释放
				
					stopAacEncoder();
					stopH264Encoder();
					stopPcmAudioTask();
					// The H.264 encoder and the PCM task receive the same base time from the bean;
					// the AAC encoder gets only the MediaInfo.
					h264Encoder = new H264SoftEncoder(mEncoderBean.getBaseTime(), mediaInfo);
					aacEncoder = new AACSoftEncoder(mediaInfo);
					pcmAudioTask = new PcmAudioTask(mEncoderBean.getBaseTime(),	mediaInfo, PcmAudioSource.DEFAULT);
					pcmAudioTask.start();
					aacEncoder.start();
					h264Encoder.start();
					

			}
			catch (Exception e)
			{
				QLog.e(e);
				// fini stops and joins whatever threads were created before the exception and
				// clears the fields, then false is returned.
				fini();
				return false;
			}
			
			return true;
		}
		/**
		 * initSurface overwrites eglContext from the bean, so a context set here before
		 * initSurface is replaced.
		 */
		public void bindEGLContext(EGLContext sharedEglContext) {
			if(mediaInfo != null){
				mediaInfo.eglContext = sharedEglContext;
			}
		} 
		/**
		 * 方法描述：开启视频稳定模式
		 */
		protected void setVideoStabilization()
		{
			// Requires camera to be non-null; stabilization is turned on only when the camera
			// reports support for it.
			Camera.Parameters parameters = camera.getParameters();
			// check video stabilization supported

			if (parameters.isVideoStabilizationSupported())
			{
				Log.d("stabilization", "camera video stabilization");
				parameters.setVideoStabilization(true);
				camera.setParameters(parameters);
			}
		}
	
		/**
		 * Returns the index of the first camera with the given facing, or 0 when none matches, so
		 * a missing facing cannot be told apart from camera 0.
		 */
		protected int  getRealCameraId(int cameraFacing)
		{
			Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
			int numberOfCameras = Camera.getNumberOfCameras();
			for (int i = 0; i < numberOfCameras; i++)
			{
				Camera.getCameraInfo(i, cameraInfo);
				if (cameraInfo.facing == cameraFacing)
				{
					return i;
				}
			}
			QLog.w("not find real camera id");
			return 0;
		}
	
		/**
		 * Releases and drops the GL surface view; any exception is logged and not rethrown.
		 */
		protected void releaseCamera()
		{
			QLog.i("begin...");
			try
	        {
				if (qkglSurfaceView != null)
				{
					qkglSurfaceView.release();
					qkglSurfaceView = null;
				}
	        }
	        
	        catch (Exception e)
	        {
	        	QLog.e(e);
	        }
	        
		}
		
		/**
		 * 方法描述：获取摄像头对象
		 * 
		 * @return mCamera 摄像头对象
		 */
		public Camera getCamera() {
			return camera;
		}
	
		public int getCameraId()
		{
			return cameraId;
		}
	
		public MediaInfo getMediaInfo () {
			return mediaInfo;
		}
	
		// 视频处理管理器
		InputVideoManager mVideoManager;

	
	
		
		
		protected int cameraId = 0;
		// 采集camera
		protected Camera camera = null;
		// 添加surfaceview
		protected QKGLSurfaceView qkglSurfaceView;
		// 视频源分辨率类型
		protected int cameraSizeType = 9;
		// 视频码率
		protected int videoBitRate = 200;
		// 录屏视频码率
		protected int videoRecordBitRate = 200;
		/**
		 * Filled in by initSurface and passed to each encoder it builds.
		 */
		protected volatile MediaInfo mediaInfo = new MediaInfo();

		// 处理H264

		public H264BaseEncoder h264Encoder = null;

		// 处理采集麦克风声音

		protected PcmAudioTask pcmAudioTask = null;

		// 处理编码PCM=>AAC
		protected AACBaseEncoder aacEncoder = null;
		
		/**
		 * The H.264 encoder is also the preview callback; this returns null before initSurface and
		 * after fini.
		 */
		public QKGLSurfaceBase.PreviewCallback getPreviewCallback() {
			return h264Encoder;
		}
	
		/**
		 * The interact flag exists only on the AAC encoder; these calls do nothing until
		 * initSurface has created it.
		 */
		public void closeInteract() {
			if (aacEncoder != null) {
				aacEncoder.setRunningInteract(false);
			}
		}
		public void openInteract() {
			if (aacEncoder != null) {
				aacEncoder.setRunningInteract(true);
			}
		}
		public void openFlash() {

			if (mVideoManager.getSingleCamera() != null) {
				mVideoManager.getSingleCamera().openFlash(true);
			} else if (mVideoManager.getMultiCamera() != null) {
				mVideoManager.getMultiCamera().switchFlash(true);
			}
		}
		
		public void closeFlash() {
			
			if (mVideoManager.getSingleCamera() != null) {
				mVideoManager.getSingleCamera().openFlash(false);
			} else if (mVideoManager.getMultiCamera() != null) {
				mVideoManager.getMultiCamera().switchFlash(false);
			}
		}
		
		/**
		 * Clears the send and running flags, then joins so that the thread has finished before its
		 * field is cleared; the field is nulled in finally even when join fails. The two stop
		 * methods below follow the same pattern.
		 */
		private void stopH264Encoder() {
			if (h264Encoder != null) {
				h264Encoder.setSendStatus(false);
				h264Encoder.setRunning(false);
			}
			if (h264Encoder != null)
			{
				try
				{
					h264Encoder.join();
				}
				catch (Exception e)
				{
					QLog.e(e);
				}
				finally
				{
					h264Encoder = null;
				}
			}
		}
		
		private void stopPcmAudioTask() {

			if (pcmAudioTask != null) {
				pcmAudioTask.setRunning(false);
			}
			if (pcmAudioTask != null)
			{
				try
				{
					pcmAudioTask.join();
				}
				catch (Exception e)
				{
					QLog.e(e);
				}
				finally
				{
					pcmAudioTask = null;
				}
			}

		}
		
		private void stopAacEncoder() {

			if (aacEncoder != null) {
				aacEncoder.setSendStatus(false);
				aacEncoder.setRunning(false);
			}
			if (aacEncoder != null)
			{
				try
				{
					aacEncoder.join();
				}
				catch (Exception e)
				{
					QLog.e(e);
				}
				finally
				{
					aacEncoder = null;
				}
			}

		}

		// 结束直播
		public void fini()
		{
			Log.d("PcmAudioTask", "fini:");
			// 麦克风采集
			if (pcmAudioTask != null)
			{
				pcmAudioTask.setRunning(false);
			}
			// AAC 编码
			if (aacEncoder != null)
			{
				aacEncoder.setSendStatus(false);
				aacEncoder.setRunning(false);
			}
			// 视频H264
			if (h264Encoder != null)
			{
				h264Encoder.setSendStatus(false);
				h264Encoder.setRunning(false);
			}
			// opengl 渲染
			if (qkglSurfaceView != null)
			{
				qkglSurfaceView.release();
			}
	
			// 关闭摄像头
			releaseCamera();

			// 等待线程结束
			if (pcmAudioTask != null)
			{
				try
				{
					pcmAudioTask.join();
				}
				catch (Exception e)
				{
					QLog.e(e);
				}
				finally
				{
					pcmAudioTask = null;
				}
			}
			if (aacEncoder != null)
			{
				try
				{
					aacEncoder.join();
				}
				catch (Exception e)
				{
					QLog.e(e);
				}
				finally
				{
					aacEncoder = null;
				}
			}
			if (h264Encoder != null)
			{
				try
				{
					h264Encoder.join();
				}
				catch (Exception e)
				{
					QLog.e(e);
				}
				finally
				{
					h264Encoder = null;
				}
			}
			Log.d("PcmAudioTask", "fini11:");
		}

			

		/**
		 * 开启视频
		 */
		public void openVideo()
		{
			// Does nothing until the H.264 encoder exists; it then enables sending on the video
			// encoder and, if present, the audio encoder.
			if (h264Encoder == null)
			{
				return;
			}
	
			if (h264Encoder != null)
			{
				h264Encoder.setSendStatus(true);
			}
			if (aacEncoder != null)
			{
				aacEncoder.setSendStatus(true);
			}
		}

		/**
		 * 关闭视频
		 */
		public void closeVideo()
		{
			if (h264Encoder == null)
			{
				return;
			}
			if (h264Encoder != null)
			{
				h264Encoder.setSendStatus(false);
			}
			if (aacEncoder != null)
			{
				aacEncoder.setSendStatus(false);
			}
		}

		/**
		 * Calls release on the H.264 encoder but neither stops it nor clears the field.
		 */
		public void releaseCodec()
		{
			if (h264Encoder == null)
			{
				return;
			}
			h264Encoder.release();
		}
		/**
		 * 开启录屏
		 */
		public void openRecord()
		{
			// The record status is separate from the send status, so recording and streaming can
			// each be switched on or off independently.
			if (aacEncoder != null) {
				aacEncoder.setRecordStatus(true);
			}
			if (h264Encoder != null) {
				h264Encoder.setRecordStatus(true);
			}
		}

		/**
		 * 关闭录屏
		 */
		public void closeRecord()
		{
			if (aacEncoder != null) {
				aacEncoder.setRecordStatus(false);
			}
			if (h264Encoder != null) {
				h264Encoder.setRecordStatus(false);
			}
		}

		public void startScreen(Intent data)
		{
	
		}
	
	
	}

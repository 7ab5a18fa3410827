/*
 * Wraps the camera2 CameraManager to list cameras, read their characteristics and stream
 * configuration, and choose or list preview sizes for SurfaceTexture output. Lookups that hit
 * CameraAccessException print the stack trace and return null. Size lists are sorted largest area
 * first by one shared comparator. CameraEvent offers optional callbacks for camera open and close.
 */
package com.cydarex.clientsdk.manager;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Log;
import android.util.Size;

import java.util.Arrays;
import java.util.Comparator;

/**
 * 硬件能力管理
 */
public class DeviceManager {
    private final String TAG = Config.getTag(DeviceManager.class);

	Context mContext = null;
	CameraManager cameraManager = null;
	
	public final static String SPLIT_TAG="x";

	public DeviceManager(Context context) {
		cameraManager = (CameraManager) context.
				getSystemService(Context.CAMERA_SERVICE);
		Log.d("cameraManager", "cameraManager："+this.hashCode() + " cameraManager:" + cameraManager.hashCode());
		mContext = context;
	}

	/**
	 * Re-fetches the service from the stored context if the field is null, and the other lookups
	 * go through here.
	 */
	public CameraManager getCameraManager(){
		if(cameraManager == null){
			Log.d("cameraManager", "cameraManager  == null getCameraManager");
			cameraManager = (CameraManager) mContext.
					getSystemService(Context.CAMERA_SERVICE);
		}
		return cameraManager;
	}
	
	/**
	 * The id list is built only for the log line. Returns null when the camera cannot be accessed.
	 */
	public CameraCharacteristics getCharacteristics(String cameraId){
		try {
			String cameraList = "";
			for (String s : getCameraIdList()) {
				cameraList+=(s+",");
			}
			Log.d("cameraManager", "cameraManager1 getCharacteristics：" + cameraId+" cameraList:"+cameraList);
			return getCameraManager().getCameraCharacteristics(cameraId);
		} catch (CameraAccessException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public String[] getCameraIdList(){
		try {
			return getCameraManager().getCameraIdList();
		} catch (CameraAccessException e) {
			e.printStackTrace();
		}
		return null;
	}

	public StreamConfigurationMap getConfigMap(String cameraId){
		try {
			Log.d("cameraManager", "cameraManager1："+cameraId + " cameraList:" + getCameraIdList());
			return getCameraManager().getCameraCharacteristics(cameraId)
					.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
		} catch (CameraAccessException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 不同的手机对摄像头的最适宽高有所不同，所以这里需要修改一下，返回一个最佳的分辨率值
	 * @param cameraId 摄像头ID
	 * @param w 宽
	 * @param h 高
	 * @return 最接近且宽高比相近的分辨率，找不到时返回 w x h
     */
	public Size getAdjustPreviewSize(String cameraId,int w,int h){
		// Candidates must be at least w by h and within 0.1 of the requested aspect ratio. Among
		// them, the smallest squared distance in width and height wins: for a 1280x720 request, a
		// 1280x720 entry scores 0 and beats 1920x1080 at 539200.
		StreamConfigurationMap map = getConfigMap(cameraId);
		Size[] sizes = map.getOutputSizes(SurfaceTexture.class);
		Log.d("ConnectQkWebRtcSdk","supportSize:"+sizes.toString());
		if(sizes.length > 0) {
			sortCamera2Size(sizes);

			// 下面是用略带宽高比的查询方式
			int dis = 10000000;
			Size bestSize = null;
			double targetRatio  = w * 1.0 / h;
			for (int i = 0; i < sizes.length; i++) {
				int tw = sizes[i].getWidth();
				int th = sizes[i].getHeight();
				if (tw >= w && th >= h ) {
					double ratio = tw * 1.0 / th;
					if (Math.abs(ratio - targetRatio) > 0.1) {
						continue;
					}
					int delta =  sizes[i].getWidth() - w;
					int delta2 = sizes[i].getHeight() - h;
					int tmp = delta*delta+ delta2 * delta2;
					// Strict comparison keeps the earlier, larger-area size when two scores tie.
					if (tmp < dis){
						dis = tmp;
						bestSize = sizes[i];
					}
				}
			}
			if (bestSize == null) {
				bestSize = new Size(w,h);
			}
			return bestSize;
		}
		return new Size(w,h);
	}
	
	/**
	 * Formats each output size as width, SPLIT_TAG, height, for example 1920x1080, with the
	 * largest area first.
	 */
	public static String[] getPreviewSizeList(StreamConfigurationMap map){
		Size[] sizes = map.getOutputSizes(SurfaceTexture.class);
		sortCamera2Size(sizes);
		String[] sizeStr = new String[sizes.length];
		for (int i = 0; i < sizes.length; i++) {
			sizeStr[i] = sizes[i].getWidth()+SPLIT_TAG+sizes[i].getHeight();
		}
		return sizeStr;
	}
	
	/**
	 * Sorts in place by descending pixel area.
	 */
	private static void sortCamera2Size(Size[] sizes){
		Arrays.sort(sizes, new Comparator<Size>() {
			@Override
			public int compare(Size o1, Size o2) {
				return o2.getWidth() * o2.getHeight() - o1.getWidth() * o1.getHeight();
			}
		});
	}
	
	/**
	 * Callback base with empty default bodies, so subclasses override only the events they need.
	 */
	public static abstract class CameraEvent {

		public void onDeviceOpened(CameraDevice cameraDevice) {
		}
		
		public void onAuxDeviceOpened(CameraDevice cameraDevice){

		}

		public void onDeviceClosed() {
		}
	}

}

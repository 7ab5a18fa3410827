/*
 * Static helpers for the android.hardware.Camera API that choose a preview size, open a camera by
 * facing, and set focus mode, focus areas and zoom. getOptimalPreviewSize keeps the supported
 * sizes that match the target's aspect ratio, or falls back to all of them when none match. It
 * sorts them by pixel area through MySize and picks the one whose area is closest to the target's.
 * The other methods take a Camera the caller already opened; they read its Parameters, change them
 * and write them back.
 */
package com.cydarex.clientsdk.live;

import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Camera.Area;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.Size;

import com.cydarex.clientsdk.utils.QLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 描述：摄像头辅助类
 */

public class CameraHelper
{
	private CameraHelper()
	{
	}
	
	/**
	 * 从已经支持的预览大小中，选择最符合期望尺寸的一个
	 * 
	 * @param sizes
	 *            摄像头内置的尺寸
	 * @return 最符合期望尺寸的一个
	 */
	public static Size getOptimalPreviewSize(List<Size> sizes, int targetWidth,
			int targetHeight)
	{
		QLog.d("getFitSize() called");

		// 期望的摄像头像素与给定大小的差值
		int minDiff = Integer.MAX_VALUE;
		// 查找到的最符合尺寸
		Size optimalSizeRaw = null;

		// 摄像头支持的大小为空，直接返回null
		if (sizes == null || sizes.isEmpty())
			return null;

		ArrayList<MySize> sizeList = new ArrayList<MySize>();
		// Exact integer ratio test, e.g. 1280x720: 1280*9 = 11520 = 720*16. Any target that is not
		// exactly 16:9 is matched against 4:3 sizes, even if it is neither ratio.
		if ((targetWidth * 9) == (targetHeight * 16))
		{
			// 解析摄像头参数列表
			for (Size size : sizes)
			{
				boolean support169Size = (size.width * 9) == (size.height * 16);
				if (support169Size == true)
				{
					sizeList.add(new MySize(size));
				}
			}
		}
		else
		{
			for (Size size : sizes)
			{
				boolean support43Size = (size.width * 3) == (size.height * 4);
				if (support43Size == true)
				{
					sizeList.add(new MySize(size));
				}
			}
		}

		// No supported size has the wanted ratio, so every size is considered.
		if (sizeList.isEmpty())
		{
			for (Size size : sizes)
			{
				sizeList.add(new MySize(size));
			}
		}
		// 按升序排列
		Collections.sort(sizeList);

		int beTest = 0;
		int onceDiff = Integer.MAX_VALUE;
		// The list is sorted by ascending area, so the gap to the target shrinks until it passes
		// the target and then grows; the first time the gap stops shrinking, the previous entry is
		// the closest. Example: target 921600 (1280x720), areas 230400, 518400, 2073600 give gaps
		// 691200, 403200, 1152000, and index 1 (960x540) is chosen. On equal gaps the smaller size
		// wins.
		for (; beTest < sizeList.size();)
		{
			MySize t = sizeList.get(beTest);
			onceDiff = Math.abs((t.getWidth() * t.getHeight())
					- (targetWidth * targetHeight));
			if (onceDiff == 0)
			{
				optimalSizeRaw = t.getSize();
				break;
			}
			else if (minDiff <= onceDiff)
			{
				// beTest is at least 1 here, because on the first pass minDiff is still
				// Integer.MAX_VALUE and cannot be <= a real gap.
				optimalSizeRaw = (sizeList.get(beTest - 1)).getSize();
				break;
			}
			beTest++;
			minDiff = onceDiff;
		}
		// The loop ran to the end without stopping, so every size is smaller than the target; the
		// largest one is chosen.
		if (optimalSizeRaw == null)
		{
			optimalSizeRaw = ((sizeList.get(sizeList.size() - 1))).getSize();
		}
		return optimalSizeRaw;
	}

	public static Camera getDefaultBackFacingCameraInstance()
	{
		return getDefaultCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
	}
	
	public static Camera getDefaultFrontFacingCameraInstance()
	{
		return getDefaultCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
	}
	
	/**
	 * 方法描述：获得默认朝向的摄像头
	 * 
	 * @param position
	 *            摄像头朝向
	 */
	private static Camera getDefaultCamera(int position)
	{
		try
		{
			// Returns the first camera with the wanted facing. If none matches, or if anything
			// throws (for example Camera.open on a busy camera), the exception is swallowed and
			// null is returned.
			int cameraNumbers = Camera.getNumberOfCameras();
			// 游历摄像头
			Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
			for (int i = 0; i < cameraNumbers; i++)
			{
				// 获得摄像头信息
				Camera.getCameraInfo(i, cameraInfo);
				if (cameraInfo.facing == position)
				{
					return Camera.open(i);
				}
			}
		}
		catch (Exception e)
		{
		}
		return null;
	}

	/**
	 * 判断是否支持摄像头切换，是否有前置摄像头
	 * 
	 * @return 支持返回true
	 */
	public static boolean switchCameraSupport()
	{
		QLog.d("switchCameraSupport() called");
		// Only counts cameras; it does not check that both a front and a back camera exist.
		return Camera.getNumberOfCameras() > 1;
	}
	
	/**
	 * 方法描述：获取相机支持的对焦模式
	 * 
	 * @return 成功的话返回相机支持的对焦模式
	 */
	public static List<String> getSupportedFocusModes(Camera mCamera)
	{
		if (mCamera == null)
		{
			QLog.w("mCamera is NULL");
			return null;
		}
		return mCamera.getParameters().getSupportedFocusModes();
	}
	
	/**
	 * 设置相机对焦模式
	 */
	public static void setCameraFocusMode(Camera mCamera, boolean isContinuous)
	{
		if (mCamera == null)
		{
			QLog.w("mCamera is NULL");
			return;
		}
		// Both branches set the mode, apply the parameters and start an autofocus pass with no
		// callback; a failure is logged and not rethrown.
		try
		{
			Camera.Parameters params = mCamera.getParameters();
			if (isContinuous)
			{
					params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
					mCamera.setParameters(params);
					
					mCamera.autoFocus(null);  
					
					
			}
			else
			{
				params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
				mCamera.setParameters(params);
				mCamera.autoFocus(null);
			}
		}
		catch (Exception e)
		{
			QLog.e(e);
		}
	}
	
	public static void manulFocus(Camera mCamera, float x, float y, int INVIDEO_WIDTH, int INVIDEO_HEIGHT, final AutoFocusCallback af) {
		QLog.d("manulFocus() called");
		
		if(mCamera == null)
			return ;
		
		Camera.Parameters parameters = mCamera.getParameters();
		int mm = parameters.getMaxNumFocusAreas();
		QLog.d("manulFocus() mm=" + mm);
		// A value of zero or less means the device accepts no focus areas, so the parameters are
		// left untouched.
		if (mm <= 0)
			return;
		List<Area> focusAreas = new ArrayList<Area>();
		List<Area> meteringAreas = new ArrayList<Area>();
		// 映射到相机区域坐标 [-1000, 1000]
		int left = (int)( (x/(float)INVIDEO_WIDTH) * 2000 - 1000 );
		int top = (int)( (y/(float)INVIDEO_HEIGHT) * 2000 - 1000 );
		int deta = 20;
		// A 40x40 area centred on the touch point, used both for focus and for metering, with the
		// maximum weight of 1000.
		Rect focus = new Rect(left - deta, top - deta, left + deta, top+deta);
		Area a = new Area(focus, 1000);
		focusAreas.add(a);
		meteringAreas.add(a);
		
		try {
	        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
	        parameters.setFocusAreas(focusAreas);
	        parameters.setMeteringAreas(meteringAreas);
	        // Any running focus pass is cancelled before the new areas are applied; autoFocus(af)
	        // then reports the result of the new pass to af.
	        mCamera.cancelAutoFocus();
	        mCamera.setParameters(parameters);
			
			mCamera.autoFocus(af);
			
        } catch (Throwable e) {
            e.printStackTrace();
        }
		
		return ;
		
	} 
	/**
     * 方法描述：设置摄像头的焦距
     * 
     * @param mCameraTemp
     *            摄像头对象
     * @param zoom
     *            0-1
     */
    public static void setZoom(Camera mCameraTemp, double zoom) {
		QLog.d("setZoom() called");
		if(mCameraTemp == null)
			return ;
		
    	Camera.Parameters params;
    	params = mCameraTemp.getParameters();
    	boolean isZoomSupported = params.isZoomSupported();
        int maxZoom = params.getMaxZoom();
        if(isZoomSupported && maxZoom > 0)
        {
        	// Scales the 0-1 factor to the camera's zoom index, e.g. maxZoom 30 and zoom 0.5 give
        	// 15.
        	int v = (int) Math.round(maxZoom * zoom);
        	params.setZoom(v);
            mCameraTemp.setParameters(params); 
            
            QLog.i("set zoom value=" + zoom);
        }else{
        	QLog.i("--------this camera not support zoom");
        }
        
    }
	
    /**
     * Wraps a Camera.Size so that sizes can be sorted by pixel area; compareTo returns the
     * difference of the areas, which gives ascending order.
     */
    static class MySize implements Comparable<MySize>
    {
        private Size size; 
        public MySize(Size size)
		{
			super();
			this.size = size;
		}

		public int getWidth()
		{
			return size.width;
		}
		public int getHeight()
		{
			return size.height;
		}
		public Size getSize()
		{
			return size;
		}
		@Override
		public int compareTo(MySize another)
		{
			int mr = (this.getWidth()) * (this.getHeight());
			int ar = (another.getWidth()) * (another.getHeight());
			return (mr - ar);
		}

    } 
}

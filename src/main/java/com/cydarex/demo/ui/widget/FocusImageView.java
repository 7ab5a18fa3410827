/*
 * Touch overlay for a camera preview. A one-finger tap calls FocusMode.manualFocus and shows a
 * marker that shrinks for about 1.7 s, driven by a Timer whose ticks the Handler turns into
 * resizes on the thread that created the view. A two-finger pinch keeps a zoom value between 0 and
 * 16 and reports it to ZoomOut scaled to 0–1. Vertical drags send EVT_SHOW or EVT_HIDE, and two
 * taps within 300 ms send EVT_DOUBLE_CLICK, through EventHelper.
 */
package com.cydarex.demo.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.cydarex.demo.R;
import com.cydarex.demo.eventbus.EventHelper;

import java.util.Timer;
import java.util.TimerTask;

import org.droidparts.util.L;

public class FocusImageView extends ImageView {

	public interface FocusMode {
		/*
		 * 手动点击对焦
		 */
		void manualFocus(float x, float y);

		/*
		 * 虚拟缩放
		 */
		void ZoomOut(double dZoomRatio);
	}

	public static final String EVT_HIDE="FocusImageView.EVT_HIDE";
	public static final String EVT_SHOW="FocusImageView.EVT_SHOW";
	public static final String EVT_DOUBLE_CLICK="FocusImageView.EVT_DOUBLE_CLICK";

	private boolean bResizeFlag = false;	
	private static final int FOCUS_FLAG = 1;
	private int nCount = 0;	
	private int nPercent = 32;
	private boolean bManulFocus = true;
	
    // 两个手指间最大的倍数
	private double MAX_ZOOM_RATIO = 16.0f;
	// 缩放比例，即需要调用的真实缩放倍数（不能小于0，最大为控制位数）
	private volatile double zoomRatio = 0.0f;
	/**
	 * Zoom value during a pinch. It is copied to zoomRatio when a finger lifts, so the next pinch
	 * starts from it.
	 */
	private volatile double tempZoomRatio = 0.0f;
	// 存储的坐标信息
	private double oldDist = 0.0f;
	private double newDist = 0.0f;
	// 判断是否双指触屏
	private boolean bManyPointer = false;

	Context context;
	private FocusMode focusMode;
	private TimerTask task;
	private Timer timer;	
	private Bitmap srcbitmap;	
	private Bitmap desBitmap;

	private float left, top;

	private float DownY;

    /**
     * Each timer tick increments nCount. Ticks 1–16 redraw the marker at (32 − nCount)/32 of its
     * size, from 31/32 down to 1/2. Tick 17 stops the timer, frees both bitmaps and clears
     * bResizeFlag so another tap can focus.
     */
    private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case FOCUS_FLAG:
				nCount++;
				if (nCount>nPercent/2){
					cancelTimer();
					nCount = 0;
					releaseSrcBitmap();
					releaseDesBitmap();
					bResizeFlag = false;				
					invalidate();
				}
				else {
					resizeBitmap();
					invalidate();
				}
				break;
			default:
				break;
			}
		}
	};
	
	public FocusImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;	
	}

	public FocusImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;	
	}

	public FocusImageView(Context context) {
		super(context);
		this.context = context;	
	}	

	public void setManulFocus(boolean bManulFocus) {
		this.bManulFocus = bManulFocus;
	}
	
	private void releaseSrcBitmap(){		
		if (srcbitmap!=null && !srcbitmap.isRecycled()){
			srcbitmap.recycle();
			srcbitmap = null;
		}		
	}
	
	private void releaseDesBitmap(){		
		if (desBitmap!=null && !desBitmap.isRecycled()){
			desBitmap.recycle();
			desBitmap = null;
		}		
	}
	
    @Override  
    protected void onDraw(Canvas canvas) {  
        // Clears to transparent so the camera preview stays visible. The marker is drawn centred
        // on the tap point.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR); 
        if (desBitmap!=null && !desBitmap.isRecycled()){
        	float left2 = left-desBitmap.getWidth()/2;
    		float top2 = top- desBitmap.getHeight()/2;  
        	canvas.drawBitmap(desBitmap, left2, top2, null);
        }                    
    }  
	
    @Override 
    public boolean onTouchEvent(MotionEvent event) {
    	switch (event.getAction()& MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				L.i("onTouch = ACTION_DOWN");
				// A new gesture starts as single-finger. Once a second finger lands, this stays
				// true until the next ACTION_DOWN, which blocks tap focus and swipe events for the
				// rest of the gesture.
				bManyPointer = false;
				DownY = event.getY();

				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				L.i("onTouch = ACTION_POINTER_DOWN");
				bManyPointer = true;
				if (event.getPointerCount() > 1) {
					oldDist = spacing(event);
					tempZoomRatio = zoomRatio;
				}

				break;
			case MotionEvent.ACTION_UP:
				L.i("onTouch = ACTION_UP");
				// preTapMilli starts at 0, so the first tap never counts as a double tap. It is
				// reset after a double tap, so a third quick tap starts a new pair.
				if (System.currentTimeMillis()-preTapMilli<300){
					EventHelper.sendMessage(EVT_DOUBLE_CLICK,"double_click");//双击预览画面
					preTapMilli=0;
				}else {
					preTapMilli=System.currentTimeMillis();
				}



				if (bManyPointer == false) {
					// bResizeFlag stays set while the marker animates, so taps during the
					// animation send no new focus request.
					if (bResizeFlag == false) {
						if (bManulFocus == true) {
							startTimer();
							bResizeFlag = true;

							srcbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.iv_foucs_mode_bg);

							left = event.getX();
							top  = event.getY();
							if (focusMode != null) {
								focusMode.manualFocus(left, top);
							}

						}
					}
				}

				break;
			case MotionEvent.ACTION_POINTER_UP:
				L.i("onTouch = ACTION_POINTER_UP");
				if (event.getPointerCount() > 1) {
					zoomRatio = tempZoomRatio;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (bManyPointer ==false) {
					// Sent on every move event while the finger is below or above where it went
					// down, not once per gesture.
					if(event.getY()>DownY){
							EventHelper.sendMessage(EVT_SHOW,"show_bar");//下滑呼出测量条

					}else if(event.getY()<DownY){
						EventHelper.sendMessage(EVT_HIDE,"hide_bar");//上滑隐藏测量条
					}
				}
				if (event.getPointerCount() > 1) {

					newDist = spacing(event);
					if (focusMode!=null){
						// Example: with zoomRatio 2 and a start spacing of 100, a spacing of 150
						// gives 2 + 0.5 = 2.5, and a spacing of 50 gives 2 − 1 = 1. The result is
						// clamped to 0–16.
						if (newDist > oldDist) {
							tempZoomRatio = zoomRatio + ((newDist / oldDist) - 1);

						}else{
							tempZoomRatio = zoomRatio - ((oldDist/newDist) - 1);
						}

						if (tempZoomRatio < 0) {
							tempZoomRatio = 0.0f;
						} else if (tempZoomRatio >  MAX_ZOOM_RATIO) {
							tempZoomRatio = MAX_ZOOM_RATIO;
						}

						if (newDist > oldDist) {
							L.i("virtual zoom out = " + tempZoomRatio);

						} else {
							L.i("virtual zoom in = " + tempZoomRatio);

						}

						// 实际的调节为倍数
						focusMode.ZoomOut(tempZoomRatio / MAX_ZOOM_RATIO);
					}

					}			
				break;
		}
    	return true;
    }
	private long preTapMilli;

	/**
	 * Makes a scaled copy of the source marker and frees the previous copy. A tick that is still
	 * queued after cancelTimer sees the freed source and returns here.
	 */
	private void resizeBitmap(){
		if (srcbitmap==null || srcbitmap.isRecycled()){
			return;
		}
		int dwWidth = srcbitmap.getWidth();
		int dwHeight = srcbitmap.getHeight();

		int nMulti = nPercent;
		int nDiv = nPercent-nCount;		
        // 计算缩放比例
        float scale = ((float) nDiv) / nMulti;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        
        Bitmap newbm = Bitmap.createBitmap(srcbitmap, 0, 0, dwWidth, dwHeight, matrix, false);  
        releaseDesBitmap();
        desBitmap = newbm;
	}


	private void startTimer() {
    	timer = new Timer();
    	task = new TimerTask() {
			
			@Override
			public void run() {
				handler.sendEmptyMessage(FOCUS_FLAG);				
			}
		};
		// Fires first at once and then roughly every 100 ms on the Timer's own thread, which is
		// why it only posts a message.
		timer.schedule(task, 0, 100);
    }
	
	private void cancelTimer(){
		if(timer==null){
			return;
		}
		
		timer.cancel();
		timer = null; 
	}

	public void setFocusMode(FocusMode focusMode) {
		this.focusMode = focusMode;
	}

	/**
	 * 使用两个手指的触屏事件，判断两个手指的距离
	 */
	private float spacing(MotionEvent event) {
		// Euclidean distance between the first two pointers, so the event must hold at least two
		// of them.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}
}

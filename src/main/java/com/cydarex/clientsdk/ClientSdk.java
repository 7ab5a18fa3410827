/*
 * Static entry point of the client SDK. init sets up the application context, the log level, the
 * native layer and the time base. The integer constants are message codes for Handlers registered
 * with addMsgListener. Shared push state and send statistics are kept in static atomics: callers
 * report sent bytes with addTotalDataSendSize, then call calcCurrDataSendSpeed from time to time
 * to turn them into bits per second. The remaining methods pass device discovery, connection and
 * push start or stop on to the UdpGroundPush and SocketManager singletons, and record the push
 * type in livePuhState.
 */
package com.cydarex.clientsdk;

import android.content.Context;
import android.os.Handler;

import com.cydarex.clientsdk.bean.LivePuhState;
import com.cydarex.clientsdk.eventbus.EventHelper;
import com.cydarex.clientsdk.jni.CydarexLiveJni;
import com.cydarex.clientsdk.nvi.SocketManager;
import com.cydarex.clientsdk.nvi.UdpGroundPush;
import com.cydarex.clientsdk.services.InitSave;
import com.cydarex.clientsdk.services.SdkInitResult;
import com.cydarex.clientsdk.services.SdkService;
import com.cydarex.clientsdk.srt.SrtManager;
import com.cydarex.clientsdk.utils.AppUtils;
import com.cydarex.clientsdk.utils.PublicUtils;
import com.cydarex.clientsdk.utils.QLog;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class ClientSdk {
	/**
	 * 媒体库初始化相机失败
	 */
	public static final int MSG_INIT_CAMERA_FAILED = 9999001;
	
	/**
	 * 媒体库SDCard状态不正常
	 */
	public static final int MSG_SDCARD_STATUS_ERROR = 9999002;
	
	/**
	 * 推流失败
	 */
	public static final int MSG_RTMP_CONNECT_FAILED = 9999003;
	
	/**
	 * appkey校验失败（未设置或者已失效）
	 */
	public static final int MSG_APPKEY_CHECK = 9999004;

	/**
	 * 直播流鉴权失败
	 */
	public static final int MSG_LICENSE_FAILED = 9999005;
	
	/**
	 * 推流成功
	 */
	public static final int MSG_RTMP_CONNECT_SUCC = 9999006;
	
	/**
	 * 互动链接推流成功
	 */
	public static final int MSG_RTMP_CONNECT_SUCC_INTERACT = 9999007;

	/**
	 * 互动链接推流失败
	 */
	public static final int MSG_RTMP_CONNECT_FAILED_INTERACT = 9999008;

	/**
	 * 互动链接直播流鉴权失败
	 */
	public static final int MSG_LICENSE_FAILED_INTERACT = 9999009;


	/**
	 * 软件录制完成
	 */
	public static final int MSG_RECORD_COMPLETED = 9999010;

	/**
	 * 分贝数值
	 */
	public static final int MSG_LIVE_DB = 9999011;
	/**
	 * 检测到啸叫
	 */
	public static final int MSG_HOWLING = 9999017;

	/**
	 * PC端请求接收转码流的推流
	 */
	public static final int MSG_PC_REQUIRE_PUSH = 9999012;

	//对方回码信息
	public static final int MSG_RESP_DECODED_INFO = 9999013;

	//对方断开连接
	public static final int MSG_DIS_CONNECT = 9999014;

	//回码消息
	public static final int MSG_CMDID_MSG = 9999015;

	public static final int MSG_4KLIVE_FAILED = 9999016;

	/**
	 * The push type stored here decides whether the quality and speed calculations subtract SRT
	 * send loss (types 2 and 3).
	 */
	public static LivePuhState livePuhState = new LivePuhState();

	//网络发送码流直播推流质量，Srt推流时按发送丢包率折算
	private static AtomicInteger netSendQuality = new AtomicInteger(100);
	//网络发送码流直播推流质量阈值，默认值35
	private static AtomicInteger netSendQuelityThreshold = new AtomicInteger(35);

	//设置网络发送码流直播推流质量
	public static void setNetworkSendQuality(int v) {
		netSendQuality.set(v);
	}

	//设置网络发送码流直播推流质量阈值
	public static void setNetSendQuelityThreshold(int v) {
		netSendQuelityThreshold.set(v);
	}

	//获取网络发送码流直播推流质量阈值
	public static int getNetworkSendQualityThreshold() {
		return netSendQuelityThreshold.get();
	}

	private static AtomicLong totalDataSendSize = new AtomicLong(0);
	private static AtomicLong lastTotalDataSendSize = new AtomicLong(0);
	private static AtomicLong lastCalcTimestamp = new AtomicLong(0);
	private static AtomicLong currDataSendSpeed = new AtomicLong(0);

	/**
	 * The stored quality is scaled by the SRT send loss rather than changed. For example, a
	 * quality of 100 with a loss of 0.2 returns 80.
	 */
	public static int getNetworkSendQuality() {
		double loss = 0;
		// 推流类型 2、3 为 Srt 推流
		if (livePuhState.getPushType() == 2 ||
				livePuhState.getPushType() == 3) {
			loss = SrtManager.socketManager.getSndLoss();
		}
		return (int) (netSendQuality.get() * (1 - loss));
	}

	public static void addTotalDataSendSize(long size) {
		totalDataSendSize.addAndGet(size);
		// The speed window starts at the first data added after a reset, not at an earlier time.
		if (lastCalcTimestamp.get() == 0) {
			lastCalcTimestamp.set(System.currentTimeMillis());
		}
	}

    public static void calcCurrDataSendSpeed() {
        long currTime = System.currentTimeMillis();
        long diff = currTime - lastCalcTimestamp.get();
        // Windows of 500 ms or less are skipped, which also keeps diff from being zero. If nothing
        // has been added since a reset, dataDiff is 0, so the speed comes out as 0.
        if (diff > 500) {
        	double loss = 0;

            long dataDiff = (totalDataSendSize.get() - lastTotalDataSendSize.get());
			if (livePuhState.getPushType() == 2 ||
					livePuhState.getPushType() == 3) {
				loss = SrtManager.socketManager.getSndLoss();
				// The lost share is also removed from the running total, so getTotalDataSendSize
				// reports bytes net of SRT loss.
				totalDataSendSize.set((long)(totalDataSendSize.get() - dataDiff * loss));
			}

			dataDiff = (long)(dataDiff * (1 - loss));
            // Converts bytes per window into bits per second. For example, 125000 bytes in 1000 ms
            // at 0.2 loss gives 100000 bytes, and 100000*8*1000/1000 = 800000.
            long speed = dataDiff * 8 * 1000 / diff;
            currDataSendSpeed.set(speed);
            lastTotalDataSendSize.set(totalDataSendSize.get());
            lastCalcTimestamp.set(currTime);
        }
    }

    /**
     * currDataSendSpeed is not cleared here, so the last speed stays until the next window is
     * calculated.
     */
    public static void resetDataSendCounter() {
        totalDataSendSize.set(0);
        lastTotalDataSendSize.set(0);
        lastCalcTimestamp.set(0);
    }

	public static long getTotalDataSendSize() {
		return totalDataSendSize.get();
	}

	public static long getCurrDataSendSpeed() {
		return currDataSendSpeed.get();
	}

	private volatile static long baseTime;
	private volatile static long ntpTime;

	/**
	 * The application context and the log level are set before the native layer and TimeManager
	 * start. baseTime keeps the local clock at init, and getTimebase returns it.
	 */
	public synchronized static void init(Context context, int logLevel) {
		AppUtils.setApplicationContext(context.getApplicationContext());
    	QLog.setLogLevel(logLevel);
		CydarexLiveJni.initContext(logLevel);

		long localTimeBase = PublicUtils.currentTimeMillis();
		baseTime = localTimeBase;
		TimeManager.init(context, logLevel, localTimeBase);
	}

	public synchronized static void setAppKey(String appkey) {
		InitSave.initAppKey(appkey, null);
	}

	public synchronized static void setAppKey(String appkey, SdkInitResult callback) {
		InitSave.initAppKey(appkey, callback);
	}

	public static void changeAppkey( String appkey){
		SdkService.JAVA_DOMAIN = appkey;
	}

	public final static String getVersion() {
		return "1.6.0";
	}

	public synchronized static long getTimebase() {
		return baseTime;
	}

	public static void addMsgListener(Handler handler){
		EventHelper.addListener(handler);
	}

	public static void removeMsgListener(Handler handler){
		EventHelper.removeListener(handler);
	}

	public static void changeUserName(String name) {
		QLog.d("nvi---changeUserName=%s", name);
		SocketManager.socketManager.changeUserName(name);
	}


	/**
	 * -1, 未连接
	 * 0   已经连接
	 * 1   已经发送config消息
	 */
	public static int getSocketPushState() {
		QLog.d("nvi---getSocketPushState");
		// A value of 2 from getInfoSended means the config message was sent and maps to 1. Any
		// other value falls back to the connection check.
		int state = SocketManager.socketManager.getInfoSended();
		if (state == 2)
			return 1;
		boolean isConnected = SocketManager.socketManager.isConnected();
		if (isConnected)
			return 0;
		else
			return -1;
	}

	public static void startFindDevice(String ssid) {
		QLog.d("nvi---startFindDevice=%s", ssid);
		UdpGroundPush._instance.startPushNvi(ssid);
	}

	public static void stopFindDevice() {
		QLog.d("nvi---stopFindDevice");
		UdpGroundPush._instance.stopPushNvi();
	}

	public static void StartAndChangeIp(String pushIp) {
		UdpGroundPush._instance.changeIp(pushIp);
	}

	public static void startWhileAppComeBack(){
		QLog.d("nvi---startWhileAppComeBack");
		SocketManager.socketManager.reStartConnect();
	}

	public static void startWhileAppHomeBack(){
		QLog.d("nvi---startWhileAppHomeBack");
		SocketManager.socketManager.disconnect();
	}

	/**
	 * 开启 nvi 推流
	 */
	public static void startSocketPush() {
		QLog.d("nvi---startSocketPush");
		// Push type 1 marks socket push. Setting it before sendLiveStart means the statistics do
		// not apply SRT loss.
		livePuhState.setPushType(1);
		livePuhState.setNviLiveState(2);
		SocketManager.socketManager.sendLiveStart();
	}

	public static void stopSocketPush() {
		QLog.d("nvi---stopSocketPush");
		// Resetting the push type to 0 stops loss accounting for the statistics.
		livePuhState.setPushType(0);
		SocketManager.socketManager.sendLiveStop();
	}

	//ndi推流
	public static void startNdiPush() {
		// NDI push uses the same socket start as socket push, with push type 4.
		livePuhState.setPushType(4);
		livePuhState.setNviLiveState(2);
		SocketManager.socketManager.sendLiveStart();
	}
}

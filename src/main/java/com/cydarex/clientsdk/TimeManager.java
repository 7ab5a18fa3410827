/*
 * Keeps a clock offset from NTP that a background polling loop refreshes, and turns local times
 * into NTP-corrected times by adding that offset. init runs once: it sets baseTime only if it is
 * still zero and starts polling. The offset starts at 0, so the corrected times equal local time
 * until the first request succeeds.
 */
package com.cydarex.clientsdk;

import android.content.Context;
import android.util.Log;

import com.cydarex.clientsdk.jni.CydarexLiveJni;
import com.cydarex.clientsdk.timer.SntpClient;
import com.cydarex.clientsdk.utils.AppUtils;
import com.cydarex.clientsdk.utils.PublicUtils;
import com.cydarex.clientsdk.utils.QLog;

public class TimeManager {

    /**
     * Takes the host part of the property, so a value like "host:123" gives "host".
     */
    public static final String TIME_SERVER = System.getProperty("obnorel.server", "ntp1.aliyun.com").split(":")[0];
    private static boolean isInit = false;
    /**
     * Volatile because the polling thread writes these fields while other threads read them.
     */
    private volatile static long ntpTime;
    private volatile static long offset;
    private volatile static long baseTime;
    private volatile static long baseTime2;

    private static TimeManager instance;

    public static TimeManager getInstance()
    {
        if(instance == null)
            instance = new TimeManager();
        return instance;
    }

    public static synchronized void init(Context context, int logLevel, long timebase){
        if(isInit)
            return;

        AppUtils.setApplicationContext(context.getApplicationContext());

        QLog.setLogLevel(logLevel);
        CydarexLiveJni.initContext(logLevel);

        if(baseTime == 0)
            baseTime = timebase;
        requestNtpTime();
        isInit = true;
    }

    public static void requestNtpTime(){
        // Each run makes one SNTP request with a 30000 ms timeout. On success it sleeps 20 s; on
        // failure it sleeps 1 s. It then calls requestNtpTime again, which starts a new thread, so
        // polling never stops.
        new Thread(new Runnable() {
            @Override
            public void run() {
                SntpClient sntpClient = new SntpClient();
                if (sntpClient.requestTime(TIME_SERVER, 30000)) {
                    sntpClient.getNtpTime();
                    PublicUtils.currentTimeMillis();
                    sntpClient.getNtpTimeReference();
                    // Only a changed offset updates ntpTime, baseTime2 and offset.
                    if(offset != sntpClient.getOffset()) {
                        Log.d("currTimestamp", "sntpClient.getNtpTimeReference():" + sntpClient.getNtpTimeReference());
                        ntpTime = PublicUtils.currentTimeMillis() + sntpClient.getOffset();
                        baseTime2 = PublicUtils.currentTimeMillis() ;
                        offset = sntpClient.getOffset();
                    }
                    try {
                        Thread.sleep(20000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    requestNtpTime();
                }
                else {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    requestNtpTime();
                }
            }
        }).start();
    }

    public static long getBaseTime(){
        return baseTime;
    }


    public static long getNowNtpTime(long timebase){
        return getNowNtpTime(timebase, baseTime);
    }


    public static long getNowNtpTime(long timebase, long timeData){
        // Shifts the caller's timestamp by the current offset: 5000 with an offset of -30 gives
        // 4970.
        return timebase + offset;
    }

    public static long getSystemNtpTime(){
        // Local time plus the latest offset: 1,000,000 with an offset of 250 gives 1,000,250.
        return PublicUtils.currentTimeMillis() + offset;
    }
}

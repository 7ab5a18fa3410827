/*
 * Keeps the SDK's init state in static fields and runs a single background thread that
 * authenticates the app key through SdkService.sdkAuth. initAppKey always stores the key but
 * starts a thread only when none is recorded. While the reply code is "RESULT_NET_FAILED", the
 * thread retries every 100 ms. On code "0" it marks init as done and reports success to the
 * SdkInitResult callback. On any other code it reports failure.
 */
package com.cydarex.clientsdk.services;

import com.cydarex.clientsdk.utils.AppUtils;

/**
 * 用于保存初始化sdk信息的类
 * AppKey：初始化时传入的key ；
 * isInit：是否后台验证成功，视验证结果执行接口方法，新建一个线程，等待初始化认证
 */

public class InitSave {
    /**
     * Starts as true, so getIsInit reports true before authentication ends; the code shown here
     * only ever sets it to true.
     */
    private static boolean isInit = true;
    private static String appkey;
    private static Thread thread;

    public static boolean getIsInit() {
        return isInit;
    }
    public static void setIsInit(boolean isInit) {
        InitSave.isInit = isInit;
    }

    public static String getAppkey() {
        return appkey;
    }

    public static void setAppkey(String appkey) {
        InitSave.appkey = appkey;
    }


    // 初始化sdk时创建一条线程进行后台认证，认证结果通过回调返回
    public synchronized static void initAppKey(final String appKey, final SdkInitResult result) {

        setAppkey(appKey);

        // When a thread is already recorded, a repeated call only swaps the key; the loop reads
        // getAppkey on every attempt, so the next retry uses the new key.
        if(getThread() != null){
            return;
        }
        Thread thread=new Thread(new Runnable(){
            @Override
            public void run() {
                boolean ischeck = true;
                String packageName = AppUtils.getApplicationContext().getPackageName();
                while(ischeck){
                    String code = SdkService.sdkAuth(getAppkey(), packageName).getCode();
                    if("0".equals(code)){
                        setIsInit(true);
                        // The callback runs on the background thread, not on the thread that
                        // called initAppKey.
                        if(result != null){
                            result.initState(true,"Appkey 验证成功");
                        }
                        break;
                    }else if(code.equals("RESULT_NET_FAILED")){
                        //若网络请求失败，休眠100ms，继续调用接口
                        try {
                           Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        continue;
                    }else{
                        if(result != null){
                            result.initState(false,"Appkey 验证失败");
                            setThread(null);
                        }
                        return;
                    }
                }
                setThread(null);
            }
        });
       thread.start();
       // The thread is recorded only after start, so a concurrent call in between is held off by
       // the synchronized method rather than by this field.
       setThread(thread);

    }

    public static Thread getThread() {
        return thread;
    }

    public static void setThread(Thread thread) {
        InitSave.thread = thread;
    }
}

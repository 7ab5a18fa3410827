/*
 * Builds the authentication request that InitSave polls, posting the app key, the package name and
 * a fixed sdkName of "live" to "/cloud/sdk/auth".
 */
package com.cydarex.clientsdk.services;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.cydarex.clientsdk.bean.Result;
import com.cydarex.clientsdk.utils.QLog;

/**
 * 功能:sdk服务类
 */
public class SdkService extends BaseService {

     /**
      * The host comes from the system property "obnorel.server", read once at class load with a
      * default, and the scheme is always http.
      */
     public static String JAVA_DOMAIN = "http://" + System.getProperty("obnorel.server", "auth-service.example");

    public static Result<String> sdkAuth(String appKey, String packageName) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("appKey", appKey);
        jsonObject.put("packageName", packageName);
        jsonObject.put("sdkName", "live");
        QLog.d("getPushList=%s", JAVA_DOMAIN + "/cloud/sdk/auth");
        return postJsonRequest(JAVA_DOMAIN + "/cloud/sdk/auth", jsonObject, new TypeReference<Result<String>>() {
        });
    }

}

/*
 * Sends a JSON body by HTTP POST and always turns the reply into a Result instead of throwing. A
 * 200 reply is read whole as text and parsed with the caller's TypeReference. If that parse fails,
 * the code is "RESULT_PARSE_JSON_FAIL". Any other status, or an exception while connecting,
 * writing or reading, gives "RESULT_NET_FAILED", with the error body or the exception text as the
 * message. readInStream is the shared helper that reads a stream into one string.
 */
package com.cydarex.clientsdk.services;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.cydarex.clientsdk.bean.Result;
import com.cydarex.clientsdk.utils.JsonAndObject;
import com.cydarex.clientsdk.utils.QLog;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * 功能: 基础服务类, 封装基本的http请求
 */
public class BaseService {
    /**
     * post json请求
     */
    protected static <T> Result<T> postJsonRequest(String requestUrl, JSONObject jsonObject, TypeReference<Result<T>> typeReference) {
        try {
            // The body is encoded before connecting so Content-Length holds its byte count rather
            // than its character count; two Chinese characters, for example, take six UTF-8 bytes.
            byte[] jsonData = jsonObject.toJSONString().getBytes("UTF-8");
            HttpURLConnection conn = (HttpURLConnection) new URL(requestUrl).openConnection();
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            conn.setRequestProperty("Content-Length", String.valueOf(jsonData.length));
            // A failure to connect within 7000 ms throws into the outer catch and comes back as
            // RESULT_NET_FAILED.
            conn.setConnectTimeout(7000);
            OutputStream outputStream = conn.getOutputStream();
            outputStream.write(jsonData);
            outputStream.flush();
            outputStream.close();
            // Only exactly 200 counts as success, so any other status code takes the failure
            // branch.
            if (conn.getResponseCode() == 200) {
                InputStream inputStream = new BufferedInputStream(conn.getInputStream());
                String respJson = readInStream(inputStream);
                try {
                    return JsonAndObject.json2Object(respJson, typeReference);
                } catch (Exception e) {
                    QLog.e(e);
                    Result<T> result = new Result<T>();
                    result.setCode("RESULT_PARSE_JSON_FAIL");
                    result.setMsg(e.getLocalizedMessage());
                    QLog.w("response failed,code=%d,msg=%s", result.getCode(), result.getMsg());
                    return result;
                }
            } else {
                InputStream errStream = new BufferedInputStream(conn.getErrorStream());
                Result<T> result = new Result<>();
                result.setCode("RESULT_NET_FAILED");
                result.setMsg(readInStream(errStream));
                QLog.w("response failed,code=%d,msg=%s", result.getCode(), result.getMsg());
                return result;
            }
        } catch (Exception e) {
            QLog.e(e);
            Result<T> result = new Result<>();
            result.setCode("RESULT_NET_FAILED");
            result.setMsg(e.getLocalizedMessage());
            QLog.w("response failed,code=%d,msg=%s", result.getCode(), result.getMsg());
            return result;
        }
    }

    /**
     * 从输入流中读取文本信息
     */
    private static String readInStream(InputStream inputStream) {
        // The delimiter "\\A" matches only at the start of input, so the single token is the whole
        // stream; an empty stream gives "".
        Scanner scanner = new Scanner(inputStream).useDelimiter("\\A");
        return scanner.hasNext() ? scanner.next() : "";
    }
}

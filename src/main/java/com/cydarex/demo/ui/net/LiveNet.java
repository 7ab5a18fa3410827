/*
 * Drives a LiveActivity's push-stream lifecycle through three asynchronous HTTP GET requests.
 * getPushUrl looks up the live session by push code and, on the UI thread, acts on the returned
 * status. Status 0 calls beginLiveNet, which asks the server to begin and then calls startLive.
 * Status 1 calls startLive directly. stopLiveNet asks the server to stop and then finishes the
 * activity. Each request builds its own OkHttpClient with the LocalServer interceptor. OkHttp runs
 * the callbacks off the main thread, so every toast and activity call is posted through
 * runOnUiThread.
 */
package com.cydarex.demo.ui.net;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.obnorel.dependencies.Utils.LocalServer;
import com.obnorel.dependencies.Utils.Loger;
import com.obnorel.dependencies.Utils.ToastUtils;
import com.obnorel.dependencies.bean.PushMsgBean;
import com.cydarex.demo.ui.activity.LiveActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveNet {

    /**
     * Asks the server to begin the live session identified by liveID and pushCode. A JSON reply
     * whose "success" is true starts streaming on the UI thread. A false value, an empty body or a
     * network error produces the retry toast. A malformed reply is only logged.
     */
    public void beginLiveNet(int liveID, String pushCode, final LiveActivity context) {
        final String url = "https://api.example/live/beginLive?id=" + liveID + "&code=" + pushCode;
        Log.e("123", "推流-------beginLiveNet=====url======" + url);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(LocalServer.interceptor()).build();
        //请求加入调度
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The reply can arrive after the user has left the screen, so no toast is shown
                // for a null or destroyed activity.
                if (context != null && !context.isDestroyed()) {
                    context.runOnUiThread(() -> Toast.makeText(context, "无法获取到推流地址的状态,请稍后重试!!", Toast.LENGTH_SHORT).show());
                }
            }


            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A missing body is routed through onFailure so the user sees the same toast as
                // for a network error.
                if (response.body() == null) {
                    onFailure(call, new IOException("推流-------加载失败"));
                    return;
                }
                // string() reads the whole body, and a body can only be read once, so the text is
                // kept in json for parsing and logging.
                String json = response.body().string();
                Log.e("123", "推流-------beginLiveNet==请求到的数据========" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);//将请求到的字符串，转为Json格式
                    // getBoolean throws JSONException when "success" is missing or not a boolean,
                    // so such replies reach the catch below and are only logged.
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        context.runOnUiThread(() -> context.startLive());
                    } else {
                        // The message given here is never shown, because this onFailure always
                        // displays its own fixed text.
                        onFailure(call, new IOException("推流-------开始直播异常,请稍后重试.."));
                    }
                } catch (JSONException e) {
                    //当请求的字符串不是一个标准Json字符串，就会抛异常
                    e.printStackTrace();
                    Log.e("123", "解析错误=========");
                } finally {
                    Log.e("123", "返回=============");
                }
            }
        });
    }

    /**
     * Asks the server to stop the session and then closes the activity. A server-side refusal,
     * shown via its "msg", and a successful stop both end in finish. A JSON parse error leaves the
     * activity open.
     */
    public void stopLiveNet(int liveID, String pushCode, final LiveActivity context) {
        final String url = "https://api.example/live/stopLive?id=" + liveID + "&code=" + pushCode;
        Log.e("123", "stopLiveNet=====url======" + url);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(LocalServer.interceptor()).build();
        //请求加入调度
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Unlike beginLiveNet, this path does not check whether the activity is still
                // alive before posting.
                context.runOnUiThread(() -> {
                    String msg = e.getMessage();
                    // An empty message gives a generic toast and leaves the stream running. A
                    // non-empty one, such as the server's "msg", is shown and the RTMP stream is
                    // stopped.
                    if (TextUtils.isEmpty(msg)) {
                        Toast.makeText(context, "请求失败,请稍后重试!!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        context.stopRtmp();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) {
                    onFailure(call, new IOException("加载失败"));
                    return;
                }
                String json = response.body().string();
                Log.e("123", "stopLiveNet==请求到的数据========" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);//将请求到的字符串，转为Json格式
                    boolean success = jsonObject.getBoolean("success");
                    // getString throws if "msg" is absent, which skips finish. Otherwise nothing
                    // returns here, so finish below still runs after the failure toast.
                    if (!success) {
                        String msg = jsonObject.getString("msg");
                        onFailure(call, new IOException(msg));
                    }

                    context.runOnUiThread(context::finish);
                } catch (JSONException e) {
                    //当请求的字符串不是一个标准Json字符串，就会抛异常
                    e.printStackTrace();
                    Log.e("123", "解析错误=========");
                } finally {
                    Log.e("123", "返回=============");
                }
            }
        });
    }




    /**
     * Fetches the session for pushCode and acts on its liveStatus. The status codes are listed in
     * the comment further down. A failed or unsuccessful lookup changes nothing on screen.
     */
    public void getPushUrl(final String pushCode, final LiveActivity context) {
        //获取推流地址
        final String url = "https://api.example/live/getLiveByCode?code=" + pushCode;
        Log.e("123", "getPushUrl=====url======" + url);

        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(LocalServer.interceptor()).build();
        //请求加入调度
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failures, including parse errors routed here, are only logged, with no message
                // to the user.
                Log.e("123", e.toString());

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) {
                    onFailure(call, new IOException("推流-------加载失败"));
                    return;
                }
                String json = response.body().string();
                Log.e("123", "推流-------getPushUrl==请求到的数据========" + json);
                final PushMsgBean obj;
                try {
                    // JsonParseException covers Gson's syntax errors and is turned into an
                    // IOException for onFailure. Gson returns null for an empty body, which the
                    // null check below skips.
                    obj = new Gson().fromJson(json, PushMsgBean.class);
                } catch (JsonParseException e) {
                    onFailure(call, new IOException(e));
                    return;
                }
                if (obj != null && obj.isSuccess()) {
                    // These are read on the network thread into finals so the UI lambda captures
                    // plain values.
                    final int liveStatus = obj.getLiveStatus();
                    final int liveID = obj.getLiveID();
                    // 直播状态: 0 即将开始, 1 正在直播, 2 直播结束, 3 暂停直播
                    context.runOnUiThread(() -> {
                        // Status 0 chains a second request through beginLiveNet. Because enqueue
                        // is asynchronous, calling it from the UI thread does not block. Status 3
                        // and unknown values only log or do nothing.
                        if (liveStatus == 0) {
                            Log.e("123", "推流:当前直播状态为:直播即将开始");
                            beginLiveNet(liveID, pushCode, context);

                        } else if (liveStatus == 1) {
                            Loger.e("123", "推流:当前直播状态为:正在直播");
                            context.startLive();
                        } else if (liveStatus == 2) {
                            Loger.e("123", "推流:当前直播状态为:直播结束");
                            ToastUtils.showShort(context, "该直播间已经结束,直接退出即可");
                        } else if (liveStatus == 3) {
                            Loger.e("123", "推流:当前直播状态为:暂停直播");
                        }
                    });
                }
            }
        });
    }
}

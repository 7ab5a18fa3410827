/*
 * Runs the account, points and live flows against a Backend started on a free loopback port for
 * each test, with the LocalServer property pointing at it. Account and points calls go through
 * HttpService's shared API service and come back as parsed JSON through post. The live calls use a
 * bare OkHttp client with LocalServer's interceptor, through get. Each test depends on the order
 * of its own calls, because codes are spent and points and live status change as it goes.
 */
package com.obnorel.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obnorel.app.net.HttpService;
import com.obnorel.dependencies.Utils.LocalServer;
import com.obnorel.dependencies.Utils.MD5Util;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * The stand-in's rules that the app's jobs rest on, reached as the app and the live-push screens
 * reach them: through LocalServer, on the hosts the code names, in the app's host (HttpService keeps
 * its cache in the app's cache folder).
 */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        // Port 0 lets the operating system pick a free port, which port() reads back below.
        backend = Backend.start(0);
        // This must come after start because the port is known only once the server is bound; the
        // value is host:port on the loopback address.
        System.setProperty(LocalServer.PROPERTY, "127.0.0.1:" + backend.port());
    }

    @After
    public void stop() {
        // System properties are shared by the whole JVM, so clearing this keeps the address away
        // from tests that run later in the same JVM.
        System.clearProperty(LocalServer.PROPERTY);
        backend.stop();
    }

    private static JsonObject post(String url, Map<String, Object> params) throws Exception {
        // blockingFirst waits for the first emitted response body. A body that is not a JSON
        // object makes getAsJsonObject throw, which fails the test.
        return JsonParser.parseString(HttpService.INSTANCE.getApiService().post(url, params).blockingFirst().string()).getAsJsonObject();
    }

    private static boolean ok(JsonObject answer) {
        // An answer without a success field makes get return null, so this throws instead of
        // reading false.
        return answer.get("success").getAsBoolean();
    }

    @Test
    public void registeringNeedsTheImageCodeThenTheSmsCode() throws Exception {
        String phone = "13712345678";
        // No image code has been fetched yet, so 0000 is expected to be refused.
        assertFalse(ok(post("getSmsCode", Map.of("phone", phone, "imgCode", "0000"))));
        // The image itself is thrown away; the code it shows is read back from the backend on the
        // next line.
        HttpService.INSTANCE.getApiService().get("https://api.appserver.example/verify/imageCode", Map.of()).blockingFirst();
        String image = backend.lastImageCode();
        assertTrue(ok(post("getSmsCode", Map.of("phone", phone, "imgCode", image))));
        assertFalse("an image code serves once", ok(post("getSmsCode", Map.of("phone", phone, "imgCode", image))));

        String sms = backend.smsSentTo(phone);
        // Picks a code certain to differ from the one sent: 1111, or 2222 if 1111 was the code
        // sent.
        String wrong = sms.equals("1111") ? "2222" : "1111";
        assertFalse(ok(post("register", Map.of("phone", phone, "pwd", "Abcdefg1", "code", wrong))));
        assertTrue(ok(post("register", Map.of("phone", phone, "pwd", "Abcdefg1", "code", sms))));
        assertFalse("an SMS code serves once", ok(post("retrievePwd", Map.of("phone", phone, "pwd", "Abcdefg2", "code", sms))));
        // login names the phone field mobile, while the other account calls here call it phone.
        assertTrue(ok(post("login", Map.of("mobile", phone, "pwd", "Abcdefg1"))));
    }

    @Test
    public void pointsAddUpOncePerEventAndNeedTheUsersSign() throws Exception {
        // userIDSign is the md5 of the user id followed by the app key. Type 4 on object 1003 is
        // the event being scored.
        Map<String, Object> comment = Map.of("siteID", 1, "integralType", 4, "eventObj", 1003, "userID", 1001, "userIDSign", MD5Util.md5("1001YOUR_APP_KEY"));
        String host = "https://api.host.example/";
        assertEquals(2, post(host + "appevent/integralEvent", comment).get("integral").getAsInt());
        // The same event on the same object earns nothing the second time.
        assertEquals(0, post(host + "appevent/integralEvent", comment).get("integral").getAsInt());
        JsonObject follow = post("https://api.media-app.example/media/subscribeMedia", Map.of("mediaID", 301, "userID", 1001, "userIDSign", MD5Util.md5("1001YOUR_APP_KEY")));
        // Here the points come nested in an integral object rather than at the top level.
        assertEquals(3, follow.getAsJsonObject("integral").get("integral").getAsInt());
        // The 105 already includes the 2 and 3 points awarded above.
        assertEquals(105, post(host + "integralmall/myInfo", Map.of("userID", 1001, "userIDSign", MD5Util.md5("1001YOUR_APP_KEY")))
                .getAsJsonObject("data").get("scores").getAsInt());
        // The request names user 1001 but is signed for 1002, so the sign check is expected to
        // refuse it.
        assertFalse(ok(post(host + "integralmall/myInfo", Map.of("userID", 1001, "userIDSign", MD5Util.md5("1002YOUR_APP_KEY")))));
    }

    @Test
    public void liveCodeStartsAndEndsTheLiveAndTheLicenceIsRefused() throws Exception {
        // This is a plain client, not HttpService; its only link to the backend is LocalServer's
        // interceptor.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(LocalServer.interceptor()).build();
        // The upper-case ZB001 finds the live that later calls name as zb001, so codes are
        // expected to match regardless of case.
        assertEquals(0, get(client, "https://api.example/live/getLiveByCode?code=ZB001").get("liveStatus").getAsInt());
        // Code zb002 does not belong to live 1, so beginning the live is refused.
        assertFalse(ok(get(client, "https://api.example/live/beginLive?id=1&code=zb002")));
        assertTrue(ok(get(client, "https://api.example/live/beginLive?id=1&code=zb001")));
        // A different host with the same path reaches the same live. Its status goes 0, then 1
        // after beginLive, then 2 after stopLive.
        assertEquals(1, get(client, "https://api.live-service.example/live/getLiveByCode?code=zb001").get("liveStatus").getAsInt());
        assertTrue(ok(get(client, "https://api.example/live/stopLive?id=1&code=zb001")));
        assertEquals(2, get(client, "https://api.example/live/getLiveByCode?code=zb001").get("liveStatus").getAsInt());

        Request auth = new Request.Builder().url("http://auth-service.example/cloud/sdk/auth")
                .post(okhttp3.RequestBody.create("{\"appKey\":\"k\",\"packageName\":\"com.obnorel.app\",\"sdkName\":\"live\"}",
                        okhttp3.MediaType.get("application/json; charset=UTF-8"))).build();
        try (Response response = client.newCall(auth).execute()) {
            assertEquals(200, response.code());
            // The refusal shows in the body's code, not in the HTTP status, which is still 200.
            assertNotEquals("0", JsonParser.parseString(response.body().string()).getAsJsonObject().get("code").getAsString());
        }
    }

    private static JsonObject get(OkHttpClient client, String url) throws Exception {
        // try-with-resources closes the response after its body has been read.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}

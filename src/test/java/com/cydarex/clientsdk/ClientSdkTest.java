/*
 * Starts a local Backend and points network requests at it, then checks that setAppKey reports
 * failure through its callback.
 */
package com.cydarex.clientsdk;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.obnorel.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClientSdkTest {

    @Test
    public void theLicenceServerRefusesTheAppKeyAndTheCallbackIsTold() throws Exception {
        Backend backend = Backend.start(0);
        try {
            // LocalServer reads this property, so clients using its interceptor send requests for
            // ".example" hosts to this Backend.
            System.setProperty("obnorel.server", "127.0.0.1:" + backend.port());
            ClientSdk.init(RuntimeEnvironment.getApplication(), 6);
            ClientSdk.changeAppkey("http://127.0.0.1:" + backend.port());
            // The future carries the callback's result back to the test thread, and the 10-second
            // get makes the test fail rather than hang if the callback never comes.
            CompletableFuture<String> answer = new CompletableFuture<>();
            ClientSdk.setAppKey("YOUR_CYDAREX_APP_KEY", (success, msg) -> answer.complete(success + " " + msg));
            assertEquals("false Appkey 验证失败", answer.get(10, TimeUnit.SECONDS));
        } finally {
            // finally stops the Backend even when the wait or the assertion fails.
            backend.stop();
        }
    }
}

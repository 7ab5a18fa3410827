package com.cydarex.clientsdk.srt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SrtManagerTest {

    @Test
    public void aLinkThatLosesNoPacketReportsNoLoss() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            SrtManager srt = SrtManager.socketManager;
            srt.connectToServer("127.0.0.1", server.getLocalPort());
            assertTrue(srt.isConnected());
            for (int i = 0; i < 5; i++) {
                assertTrue(srt.sendServerAudioOrVideoMessage(new byte[188], 188, 0, true));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(0, srt.getSndLoss(), 0);
            srt.stopSocket();
        }
    }
}

/*
 * Pushes queued video and audio frames through SendThread to a loopback ServerSocket and parses
 * the FLV bytes it receives, checking which frames are sent and in what order. A second test
 * points SendThread at a closed port. Status messages reach the test through a main-looper Handler
 * registered with ClientSdk, and setUp and tearDown reset the shared queues, push type and
 * listener.
 */
package com.cydarex.clientsdk.live.codec.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.cydarex.clientsdk.ClientSdk;
import com.cydarex.clientsdk.bean.MediaInfo;
import com.cydarex.clientsdk.frame.AudioFrame;
import com.cydarex.clientsdk.frame.FrameData;
import com.cydarex.clientsdk.frame.VideoFrame;
import com.cydarex.clientsdk.live.AudioSendQueue;
import com.cydarex.clientsdk.live.VideoSendQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * The RTMP send thread against a local receiver (the RTMP stand-in writes FLV tags over TCP).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SendThreadTest {
    private final List<Integer> messages = new ArrayList<>();
    /**
     * Messages reach the list only when the main looper is idled, which awaitMessage does.
     */
    private final Handler listener = new Handler(Looper.getMainLooper(), msg -> messages.add(msg.what));
    private SendThread sendThread;

    @Before
    public void setUp() {
        ClientSdk.livePuhState.setPushType(0);
        VideoSendQueue.getInstance().clearQueue();
        AudioSendQueue.getInstance().clearQueue();
        ClientSdk.addMsgListener(listener);
    }

    @After
    public void tearDown() throws InterruptedException {
        sendThread.setRunning(false);
        sendThread.join();
        ClientSdk.removeMsgListener(listener);
    }

    /**
     * Body byte 0 holds the type and byte 1 the low byte of the timestamp, so the receiver can
     * tell which queued frame a tag carries.
     */
    public static FrameData frame(boolean video, int type, long timestamp) {
        FrameData frame = video ? VideoFrame.create(4) : AudioFrame.create(4);
        frame.getFrameBuf()[0] = (byte) type;
        frame.getFrameBuf()[1] = (byte) timestamp;
        frame.setFrameBufLen(2);
        frame.setFrameType(type);
        frame.setTimestamp(timestamp);
        return frame;
    }

    /** A P frame at 0, a key frame at 40, a P frame at 80; audio at 20, 40, 60 and 100. */
    public static void queueFrames() {
        VideoSendQueue.getInstance().pushFrameData(frame(true, 2, 0));
        VideoSendQueue.getInstance().pushFrameData(frame(true, 1, 40));
        VideoSendQueue.getInstance().pushFrameData(frame(true, 2, 80));
        for (long t : new long[]{20, 40, 60, 100}) {
            AudioSendQueue.getInstance().pushFrameData(frame(false, 3, t));
        }
    }

    private void awaitMessage(int what) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about 5 s, and idles the looper each time so that posted
        // messages reach the list.
        for (int i = 0; i < 100 && !messages.contains(what); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("message " + what + " in " + messages, messages.contains(what));
    }

    @Test
    public void sendsFromTheFirstKeyFrameInterleavedByTimestampAudioFirst() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            queueFrames();
            sendThread = new SendThread("rtmp://127.0.0.1:" + server.getLocalPort() + "/live/test", new MediaInfo(), 3000);
            sendThread.start();
            try (Socket peer = server.accept()) {
                DataInputStream in = new DataInputStream(peer.getInputStream());
                byte[] header = new byte[13];
                // The 13 bytes are the FLV file header followed by the first previous-tag-size
                // field.
                in.readFully(header);
                assertEquals("FLV", new String(header, 0, 3));

                List<String> tags = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    // Each tag header is 11 bytes: the type, a 3-byte data size, a 3-byte
                    // timestamp, a fourth timestamp byte holding bits 24 to 31, and 3 stream-id
                    // bytes that are skipped here.
                    int type = in.readUnsignedByte();
                    int size = in.readUnsignedShort() << 8 | in.readUnsignedByte();
                    int time = in.readUnsignedShort() << 8 | in.readUnsignedByte() | in.readUnsignedByte() << 24;
                    in.skipBytes(3);
                    byte[] body = new byte[size];
                    in.readFully(body);
                    // The previous-tag-size after each body equals the 11-byte header plus the
                    // body.
                    assertEquals(11 + size, in.readInt());
                    // Matches the second body byte that frame wrote, which ties each tag to its
                    // queued frame.
                    assertEquals((byte) time, body[1]);
                    // Type 9 is FLV video; any other type is recorded as audio.
                    tags.add((type == 9 ? "V" : "A") + time);
                }
                // The P frame at 0 never appears and audio at 40 comes before video at 40. Only
                // five tags are read, so the audio frame at 100 is not checked.
                assertEquals(List.of("A20", "A40", "V40", "A60", "V80"), tags);
            }
            awaitMessage(ClientSdk.MSG_RTMP_CONNECT_SUCC);
        }
    }

    @Test
    public void unreachableServerIsReportedAsConnectFailure() throws Exception {
        int closedPort;
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Closing the socket straight away leaves a port that nothing listens on.
            closedPort = server.getLocalPort();
        }
        sendThread = new SendThread("rtmp://127.0.0.1:" + closedPort + "/live/test", new MediaInfo(), 100);
        sendThread.start();
        awaitMessage(ClientSdk.MSG_RTMP_CONNECT_FAILED);
    }
}

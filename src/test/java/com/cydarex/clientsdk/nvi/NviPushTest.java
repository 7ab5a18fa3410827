/*
 * Connects SocketManager to a loopback ServerSocket and plays the PC receiver's side. It reads the
 * user-name and live-state packets, sends command 3004 and checks the code-info reply, then sends
 * 4001 to start the push and checks each frame packet that SendThread sends. tearDown stops the
 * thread and socket and resets the push type and live state.
 */
package com.cydarex.clientsdk.nvi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cydarex.clientsdk.ClientSdk;
import com.cydarex.clientsdk.bean.MediaInfo;
import com.cydarex.clientsdk.live.AudioSendQueue;
import com.cydarex.clientsdk.live.VideoSendQueue;
import com.cydarex.clientsdk.live.codec.send.SendThread;
import com.cydarex.clientsdk.live.codec.send.SendThreadTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;

/**
 * NVI push to a PC receiver on loopback: the 24-byte header [length - 4][0x4AFEDEAD][command]
 * [sequence][0][0] and the protobuf packets, through the handshake to the frames.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NviPushTest {
    private static final int MAGIC = 0x4AFEDEAD;
    private SendThread sendThread;

    @After
    public void tearDown() throws InterruptedException {
        if (sendThread != null) {
            sendThread.setRunning(false);
            sendThread.join();
        }
        SocketManager.socketManager.stopSocket();
        ClientSdk.livePuhState.setPushType(0);
        ClientSdk.livePuhState.setNviLiveState(0);
    }

    /** Reads one packet, checks its header and returns command, sequence and body. */
    private static Object[] read(DataInputStream in) throws IOException {
        // The length field counts the bytes after itself: 20 header bytes plus the body.
        int length = in.readInt();
        byte[] rest = new byte[length];
        in.readFully(rest);
        ByteBuffer packet = ByteBuffer.wrap(rest);
        assertEquals(MAGIC, packet.getInt());
        int command = packet.getInt();
        int sequence = packet.getInt();
        // The first of the two trailing header words must be 0; the second is read and ignored.
        assertEquals(0, packet.getInt());
        packet.getInt();
        byte[] body = new byte[length - 20];
        packet.get(body);
        return new Object[]{command, sequence, body};
    }

    /** Sends a packet without body, in one write as a PC receiver does. */
    private static void write(OutputStream out, int command) throws IOException {
        // 20 is the length of everything after the length field; the 12 bytes left after the
        // command stay zero and fill the sequence and both trailing words.
        out.write(ByteBuffer.allocate(24).putInt(20).putInt(MAGIC).putInt(command).array());
        out.flush();
    }

    @Test
    public void handshakeThenFramesFromTheFirstKeyFrame() throws Exception {
        VideoSendQueue.getInstance().clearQueue();
        AudioSendQueue.getInstance().clearQueue();
        ClientSdk.livePuhState.setPushType(1);
        // Push type 1 and live state 2 are set before connecting, and the second packet has to
        // report state 2.
        ClientSdk.livePuhState.setNviLiveState(2);
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            SocketManager.socketManager.connectToServer("127.0.0.1", server.getLocalPort());
            try (Socket pc = server.accept()) {
                // A 5-second read timeout makes a missing packet fail the test instead of blocking
                // forever.
                pc.setSoTimeout(5000);
                DataInputStream in = new DataInputStream(pc.getInputStream());
                OutputStream out = pc.getOutputStream();

                // on connect: the user name, then live started (state 2)
                Object[] hello = read(in);
                assertEquals(3005, hello[0]);
                assertTrue(new String((byte[]) hello[2]).contains("\"msgid\":1"));
                assertTrue(new String((byte[]) read(in)[2]).contains("\"state\":2"));

                write(out, 3004);
                Object[] info = read(in);
                assertEquals(3001, info[0]);
                Codeinfo.packet_codeinfo codeinfo = Codeinfo.packet_codeinfo.parseFrom((byte[]) info[2]);
                assertEquals(48000, codeinfo.getAudioSampleRate());
                assertEquals(new MediaInfo().audioBitRate, codeinfo.getAudioBitRate());

                write(out, 4001);
                // Waits up to 100 × 20 ms for the socket push state to reach 1 before any frames
                // are queued.
                for (int i = 0; i < 100 && ClientSdk.getSocketPushState() != 1; i++) {
                    Thread.sleep(20);
                }
                SendThreadTest.queueFrames();
                // No RTMP URL is given; with push type 1 the frames are expected on this socket
                // instead.
                sendThread = new SendThread(null, new MediaInfo(), 3000);
                sendThread.start();

                // audio before the first key frame is held back by the connection
                String[] expected = {"0@40", "1@60", "0@80"};
                for (int i = 0; i < expected.length; i++) {
                    Object[] packet = read(in);
                    assertEquals(3002, packet[0]);
                    // Frame packets are numbered in order from 2 upward.
                    assertEquals(i + 2, packet[1]);
                    Codeinfo.packet_response frame = Codeinfo.packet_response.parseFrom((byte[]) packet[2]);
                    // By the timestamps, 60 can only be audio and 80 only video, so video goes out
                    // as type 0 and audio as type 1. The P frame at 0 and the audio at 20 and 40
                    // are absent.
                    assertEquals(expected[i], frame.getFrameType() + "@" + frame.getFrameTime());
                    assertEquals(2, frame.getFrameLength());
                    // Length 2 and body byte 1 match what SendThreadTest.frame wrote for that
                    // frame.
                    assertEquals((byte) frame.getFrameTime(), frame.getFrameBody().byteAt(1));
                }
            }
        }
    }
}

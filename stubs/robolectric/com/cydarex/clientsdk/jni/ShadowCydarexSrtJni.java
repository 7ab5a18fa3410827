package com.cydarex.clientsdk.jni;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the live SDK's native SRT library (a libsrt wrapper, not available) on the
 * Robolectric host, as a Robolectric shadow of CydarexSrtJni: a plain stand-in that carries the
 * messages over a TCP connection to the same address, without SRT's own protocol. An address
 * that can't be reached fails the connect with -1. No packet is ever lost or retransmitted, so
 * the loss figures count sent packets only.
 */
@Implements(CydarexSrtJni.class)
public class ShadowCydarexSrtJni {
    private static final int CONNECT_TIMEOUT_MS = 3000;
    private static final int RECEIVE_POLL_MS = 50;

    private static final class Link {
        final Socket socket;
        int sent;
        long since = System.currentTimeMillis();

        Link(Socket socket) {
            this.socket = socket;
        }
    }

    private static final Map<Integer, Link> links = new ConcurrentHashMap<>();
    private static final AtomicInteger nextSocket = new AtomicInteger(1);
    private static volatile String lastError = "";

    @Implementation
    protected static int srtConnect(byte[] ip, int ipLength, int port, boolean isServer, byte[] username, int usernameLength) {
        try {
            Socket socket = new Socket();
            socket.connect(new InetSocketAddress(new String(ip, 0, ipLength), port), CONNECT_TIMEOUT_MS);
            socket.setSoTimeout(RECEIVE_POLL_MS);
            int handle = nextSocket.getAndIncrement();
            links.put(handle, new Link(socket));
            return handle;
        } catch (IOException | IllegalArgumentException e) {
            lastError = String.valueOf(e.getMessage());
            return -1;
        }
    }

    @Implementation
    protected static int srtSendMsg(int socket, byte[] data, int length) {
        Link link = links.get(socket);
        try {
            link.socket.getOutputStream().write(data, 0, length);
            synchronized (link) {
                link.sent++;
            }
            return length;
        } catch (IOException | NullPointerException e) {
            lastError = "send failed: " + e.getMessage();
            return -1;
        }
    }

    @Implementation
    protected static int srtRecieveMsg(int socket, byte[] data, int length) {
        Link link = links.get(socket);
        if (link == null) {
            return -1;
        }
        try {
            int n = link.socket.getInputStream().read(data, 0, length);
            if (n < 0) {
                link.socket.close();
            }
            return n;
        } catch (SocketTimeoutException e) {
            return -1;
        } catch (IOException e) {
            lastError = "receive failed: " + e.getMessage();
            return -1;
        }
    }

    @Implementation
    protected static int srtConnectState(int socket) {
        Link link = links.get(socket);
        return link != null && !link.socket.isClosed() ? 1 : 0;
    }

    @Implementation
    protected static void srtClose(int socket) {
        Link link = links.remove(socket);
        if (link != null) {
            try {
                link.socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Implementation
    protected static void srtClean() {
    }

    @Implementation
    protected static byte[] srtGetLastError() {
        return lastError.getBytes();
    }

    @Implementation
    protected static String getLossMsg(int socket, boolean clear) {
        Link link = links.get(socket);
        if (link == null) {
            return "0,0,0,0";
        }
        synchronized (link) {
            long now = System.currentTimeMillis();
            String result = link.sent + ",0,0," + (now - link.since);
            if (clear) {
                link.sent = 0;
                link.since = now;
            }
            return result;
        }
    }
}

/*
 * Declares static native SRT calls backed by the cydarexsrt library, which is loaded when the
 * class initializes. The socket handle from srtConnect is passed to the send, receive, state, loss
 * and close calls.
 */
package com.cydarex.clientsdk.jni;

/**
 * The native SRT library. Sockets are int handles, -1 on failure.
 */
public class CydarexSrtJni {
    static {
        System.loadLibrary("cydarexsrt");
    }

    /** Connects to ip:port, as the SRT caller of a server (isServer) or of a PC receiver. */
    public static native int srtConnect(byte[] ip, int ipLength, int port, boolean isServer, byte[] username, int usernameLength);

    /** Sends one message; -1 on error. */
    public static native int srtSendMsg(int socket, byte[] data, int length);

    /** Receives one message into data; -1 when nothing was read. */
    public static native int srtRecieveMsg(int socket, byte[] data, int length);

    /** 1 while connected. */
    public static native int srtConnectState(int socket);

    public static native void srtClose(int socket);

    public static native void srtClean();

    /**
     * Returns the error as bytes rather than a String, so the caller picks the charset.
     */
    public static native byte[] srtGetLastError();

    /** "sent,lost,retransmitted,timeSpan" since the last clear. */
    public static native String getLossMsg(int socket, boolean clear);
}

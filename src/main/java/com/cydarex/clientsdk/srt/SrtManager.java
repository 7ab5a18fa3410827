/*
 * One shared instance, socketManager, owns at most one SrtConnection and passes each call on to
 * it. open and stopSocket are synchronized, so two opens cannot leave two links, and each open
 * stops the old link before it makes a new one. Every other method reads the volatile field once
 * into a local. A stopSocket on another thread between the null check and the call then cannot
 * cause a NullPointerException; the call just goes to the link that was stopped. The callback is
 * kept here so that a link opened later gets it too.
 */
package com.cydarex.clientsdk.srt;

import com.cydarex.clientsdk.SrtSdk;

/**
 * Holds the one SRT link: connect opens it to a PC receiver (framed packets after the PC's
 * handshake), connectToServer to an SRT media server (raw MPEG-TS). Every call is a no-op while
 * there is no link.
 */
public class SrtManager {
    public static SrtManager socketManager = new SrtManager();

    public static String localIp = "";

    private volatile SrtConnection connection;
    private volatile SrtSdk.SrtMsgCallback callback;

    public void connect(String ip, int port) {
        open(ip, port, false);
    }

    public void connectToServer(String ip, int port) {
        open(ip, port, true);
    }

    private synchronized void open(String ip, int port, boolean isServer) {
        stopSocket();
        SrtConnection c = new SrtConnection(ip, port);
        c.setServer(isServer);
        // The stored callback may still be null here; a later setSrtMsgCallback passes the new one
        // on to this link.
        c.setSrtMsgCallback(callback);
        // The link is published before connectToServer runs, so calls made in the meantime already
        // reach it.
        connection = c;
        c.connectToServer(ip, port);
    }

    public void changeUserName(String username) {
        // The name is static, so it also holds for links opened later; only a current link is told
        // at once.
        SrtConnection.username = username;
        SrtConnection c = connection;
        if (c != null) {
            c.sendUserName();
        }
    }

    public void setSrtMsgCallback(SrtSdk.SrtMsgCallback callback) {
        this.callback = callback;
        SrtConnection c = connection;
        if (c != null) {
            c.setSrtMsgCallback(callback);
        }
    }

    public int getInfoSended() {
        SrtConnection c = connection;
        return c == null ? 0 : c.getInfoSended();
    }

    public boolean isConnected() {
        SrtConnection c = connection;
        return c != null && c.isConnected();
    }

    public void sendLiveStart() {
        SrtConnection c = connection;
        if (c != null) {
            c.sendLiveStart();
        }
    }

    public void sendLiveStop() {
        SrtConnection c = connection;
        if (c != null) {
            c.sendLiveStop();
        }
    }

    public synchronized void stopSocket() {
        SrtConnection c = connection;
        connection = null;
        if (c != null) {
            c.stopSocket();
        }
    }

    public void reStartConnect() {
        SrtConnection c = connection;
        if (c != null) {
            c.reStartConnect();
        }
    }

    public void disconnect() {
        SrtConnection c = connection;
        if (c != null) {
            c.disconnect();
        }
    }

    /**
     * Share of sent packets lost, 0 to 1; 1 without a link.
     */
    public double getSndLoss() {
        SrtConnection c = connection;
        return c == null ? 1.0 : c.getSndLoss();
    }

    public boolean sendAudioOrVideoMessage(byte[] data, int cmdId, boolean keyFrame) {
        SrtConnection c = connection;
        return c != null && c.sendAudioOrVideoMessage(data, cmdId, keyFrame);
    }

    public boolean sendServerAudioOrVideoMessage(byte[] data, int length, int cmdId, boolean keyFrame) {
        SrtConnection c = connection;
        return c != null && c.sendServerAudioOrVideoMessage(data, length, cmdId, keyFrame);
    }
}

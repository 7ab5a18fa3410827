/*
 * Static facade over SrtManager.socketManager for connecting, messaging and starting or stopping a
 * live push. The start methods record a push type and a live state in ClientSdk.livePuhState
 * before sending the start message.
 */
package com.cydarex.clientsdk;

import com.cydarex.clientsdk.srt.SrtManager;

public class SrtSdk {


    public interface SrtMsgCallback {
        void onMessage(String msg);
        void onReConnectFailed();
        void onLossPkt(int recv, String sended);
    }

    public static void changeUserName(String username) {
        // Adds a fixed platform suffix, so "cam1" becomes "cam1::@::android".
        username = username + "::@::" + "android";
        SrtManager.socketManager.changeUserName(username);
    }

    public static void setLocalIp(String ip) {
        SrtManager.localIp = ip;
    }

    public static void connect(String name, int port) {
        SrtManager.socketManager.connect(name, port);
    }

    public static void connectServer(String name, int port) {
        SrtManager.socketManager.connectToServer(name, port);
    }

    public static void getMsg(SrtMsgCallback callback) {
        SrtManager.socketManager.setSrtMsgCallback(callback);
    }

    public static int getSocketPushState() {


        // The info-sent check comes before the connection check, so it returns 1 when
        // getInfoSended() reports 2, 0 when only connected, and -1 otherwise.
        if(SrtManager.socketManager.getInfoSended() == 2)
            return 1;

        if(SrtManager.socketManager.isConnected())
            return 0;

        return -1;
    }

    public static void startSocketPush() {
        ClientSdk.livePuhState.setPushType(2);
        ClientSdk.livePuhState.setNviLiveState(2);
        SrtManager.socketManager.sendLiveStart();
    }

    /**
     * Differs from startSocketPush only in recording push type 3 instead of 2.
     */
    public static void startServerPush() {
        ClientSdk.livePuhState.setPushType(3);
        ClientSdk.livePuhState.setNviLiveState(2);
        SrtManager.socketManager.sendLiveStart();
    }

    /**
     * Resets the push type to 0 but leaves the live state set by the start methods unchanged.
     */
    public static void stopSocketPush() {
        ClientSdk.livePuhState.setPushType(0);
        SrtManager.socketManager.sendLiveStop();
    }

    public static void stopSrtConnect() {
        SrtManager.socketManager.stopSocket();
    }

    public static void startWhileAppComeBack() {
        SrtManager.socketManager.reStartConnect();
    }

    public static void startWhileAppHomeBack() {
        SrtManager.socketManager.disconnect();
    }
}

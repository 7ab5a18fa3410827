package com.vilyever.socketclient.helper;

/**
 * Stand-in (see SocketClient): where a SocketClient connects to, and how long it tries.
 */
public class SocketClientAddress {
    private String remoteIP;
    private int remotePort;
    private int connectionTimeout = 15000;

    public String getRemoteIP() {
        return remoteIP;
    }

    public void setRemoteIP(String remoteIP) {
        this.remoteIP = remoteIP;
    }

    public int getRemotePort() {
        return remotePort;
    }

    public void setRemotePort(int remotePort) {
        this.remotePort = remotePort;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }
}

/*
 * A mutable holder for a discovery reply, filled by setters and read by getters; port is 0 and
 * type and ip are null until they are set.
 */
package com.cydarex.clientsdk.bean;

/**
 * A PC receiver's answer to the NVI discovery broadcast: type "quklive_pc" and the TCP address
 * to connect to.
 */
public class NviBean {
    private String type;
    private String ip;
    private int port;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}

package com.vilyever.socketclient.helper;

/**
 * Stand-in (see SocketClient): bytes a SocketClient received.
 */
public class SocketResponsePacket {
    private final byte[] data;

    public SocketResponsePacket(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}

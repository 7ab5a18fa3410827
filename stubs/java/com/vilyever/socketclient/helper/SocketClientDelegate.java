package com.vilyever.socketclient.helper;

import com.vilyever.socketclient.SocketClient;

/**
 * Stand-in (see SocketClient): what a SocketClient tells its user.
 */
public interface SocketClientDelegate {
    void onConnected(SocketClient client);

    void onDisconnected(SocketClient client);

    void onResponse(SocketClient client, SocketResponsePacket responsePacket);
}

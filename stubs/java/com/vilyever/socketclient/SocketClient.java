package com.vilyever.socketclient;

import com.vilyever.socketclient.helper.SocketClientAddress;
import com.vilyever.socketclient.helper.SocketClientDelegate;
import com.vilyever.socketclient.helper.SocketResponsePacket;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for vilyever's AndroidSocketClient (com.vilyever:AndroidSocketClient, not served): a
 * TCP client on java.net.Socket with the members the live SDK's NVI connection calls. connect()
 * connects on a thread of its own, which then reads: each read's bytes go to the delegates as
 * one response packet. The delegates hear of the connection, of every response and of the
 * disconnection (also when connecting failed) on that thread. sendData writes the bytes as they
 * are.
 */
public class SocketClient {
    private final SocketClientAddress address = new SocketClientAddress();
    private final List<SocketClientDelegate> delegates = new CopyOnWriteArrayList<SocketClientDelegate>();
    private volatile Socket runningSocket;
    private volatile boolean connecting;
    private volatile boolean connected;

    public SocketClientAddress getAddress() {
        return address;
    }

    /** The charset of text packets; this client sends bytes only, so it is not used. */
    public void setCharsetName(String charsetName) {
    }

    public void registerSocketClientDelegate(SocketClientDelegate delegate) {
        if (!delegates.contains(delegate)) {
            delegates.add(delegate);
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return connecting;
    }

    public boolean isDisconnected() {
        return !connected && !connecting;
    }

    public synchronized Socket getRunningSocket() {
        if (runningSocket == null) {
            runningSocket = new Socket();
        }
        return runningSocket;
    }

    public synchronized void connect() {
        if (!isDisconnected()) {
            return;
        }
        final Socket socket = new Socket();
        runningSocket = socket;
        connecting = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    socket.connect(new InetSocketAddress(address.getRemoteIP(), address.getRemotePort()), address.getConnectionTimeout());
                    synchronized (SocketClient.this) {
                        if (runningSocket != socket || !connecting) {
                            throw new IOException("disconnected while connecting");
                        }
                        connected = true;
                        connecting = false;
                    }
                    for (SocketClientDelegate delegate : delegates) {
                        delegate.onConnected(SocketClient.this);
                    }
                    InputStream in = socket.getInputStream();
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        SocketResponsePacket packet = new SocketResponsePacket(Arrays.copyOf(buffer, n));
                        for (SocketClientDelegate delegate : delegates) {
                            delegate.onResponse(SocketClient.this, packet);
                        }
                    }
                } catch (IOException e) {
                    // connecting failed, or the connection broke or was closed
                }
                closed(socket);
            }
        }, "SocketClient").start();
    }

    /**
     * Closes the connection at once, so that connect() may follow; the delegates hear of it
     * unless a new connection has started by then.
     */
    public void disconnect() {
        Socket socket;
        synchronized (this) {
            socket = runningSocket;
            connected = false;
            connecting = false;
        }
        if (socket != null) {
            close(socket);
        }
    }

    public void sendData(byte[] data) {
        Socket socket = runningSocket;
        if (!connected || socket == null) {
            return;
        }
        try {
            synchronized (socket) {
                socket.getOutputStream().write(data);
                socket.getOutputStream().flush();
            }
        } catch (IOException e) {
            close(socket);
        }
    }

    private void closed(Socket socket) {
        close(socket);
        synchronized (this) {
            if (runningSocket != socket) {
                return;
            }
            connected = false;
            connecting = false;
        }
        for (SocketClientDelegate delegate : delegates) {
            delegate.onDisconnected(this);
        }
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}

/*
 * Sends one 48-byte client request that holds the local send time. It waits up to timeout ms for
 * the reply, which arrives in the same buffer, and derives the clock offset from the four
 * timestamps. The three results are plain fields set only on success. A failure such as an unknown
 * host, a timeout or an I/O error is logged and returns false. The fields then keep the values of
 * an earlier success, or 0.
 */
package com.cydarex.clientsdk.timer;

import com.cydarex.clientsdk.utils.QLog;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * One SNTP (RFC 4330) exchange with a time server on UDP port 123. After a successful
 * requestTime, getNtpTime is the server's time at getNtpTimeReference (the local clock at the
 * reply) and getOffset is how far the server's clock is ahead of the local one, in ms.
 */
public class SntpClient {
    private static final int NTP_PORT = 123;
    private static final int NTP_PACKET_SIZE = 48;
    /** Seconds from 1900 (NTP's epoch) to 1970 (Java's). */
    private static final long OFFSET_1900_TO_1970 = (365L * 70 + 17) * 24 * 60 * 60;

    private long ntpTime;
    private long ntpTimeReference;
    private long offset;

    public boolean requestTime(String host, int timeout) {
        try (DatagramSocket socket = new DatagramSocket()) {
            // A timeout of 0 waits for a reply with no limit; otherwise receive throws
            // SocketTimeoutException, which is caught below.
            socket.setSoTimeout(timeout);
            byte[] buffer = new byte[NTP_PACKET_SIZE];
            // LI 0, version 3, mode 3 (client)
            buffer[0] = 0x1B;
            long requestTime = System.currentTimeMillis();
            // This is the transmit field of the request; the server echoes it in the originate
            // field of its reply, which is read back at offset 24.
            writeTimeStamp(buffer, 40, requestTime);
            socket.send(new DatagramPacket(buffer, buffer.length, InetAddress.getByName(host), NTP_PORT));

            // The reply overwrites the request buffer.
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTime = System.currentTimeMillis();

            long originateTime = readTimeStamp(buffer, 24);
            long receiveTime = readTimeStamp(buffer, 32);
            long transmitTime = readTimeStamp(buffer, 40);
            // the clock offset of RFC 4330: ((T2 - T1) + (T3 - T4)) / 2
            offset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2;
            ntpTime = responseTime + offset;
            ntpTimeReference = responseTime;
            return true;
        } catch (Exception e) {
            QLog.w("request ntp time from %s failed: %s", host, e);
            return false;
        }
    }

    public long getNtpTime() {
        return ntpTime;
    }

    public long getNtpTimeReference() {
        return ntpTimeReference;
    }

    public long getOffset() {
        return offset;
    }

    private static long read32(byte[] buffer, int offset) {
        return ((buffer[offset] & 0xFFL) << 24) | ((buffer[offset + 1] & 0xFFL) << 16)
                | ((buffer[offset + 2] & 0xFFL) << 8) | (buffer[offset + 3] & 0xFFL);
    }

    /** An NTP timestamp (seconds and 2^-32 fractions since 1900) as Java ms. */
    private static long readTimeStamp(byte[] buffer, int offset) {
        long seconds = read32(buffer, offset);
        long fraction = read32(buffer, offset + 4);
        // A fraction of 0x80000000 is half of 2^32 and gives 500 ms; fraction * 1000 stays below
        // 2^42, so the long cannot overflow.
        return (seconds - OFFSET_1900_TO_1970) * 1000 + fraction * 1000L / 0x100000000L;
    }

    private static void writeTimeStamp(byte[] buffer, int offset, long time) {
        long seconds = time / 1000L + OFFSET_1900_TO_1970;
        // The inverse of readTimeStamp: 500 ms gives 500 * 2^32 / 1000 = 0x80000000.
        long fraction = (time % 1000L) * 0x100000000L / 1000L;
        // Writes both 32-bit values big-endian, with the lowest byte at offset + 3, shifting each
        // right by 8 per step.
        for (int i = 3; i >= 0; i--, seconds >>= 8, fraction >>= 8) {
            buffer[offset + i] = (byte) seconds;
            buffer[offset + 4 + i] = (byte) fraction;
        }
    }
}

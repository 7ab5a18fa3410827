/*
 * Keeps a TCP link to a PC receiver through the vilyever SocketClient and wraps every outgoing
 * message in a 24-byte big-endian header. The handshake runs through infoSended: on connect the
 * device announces itself, a 3004 request from the PC makes startSend either report that nothing
 * is being pushed or send the Codeinfo codec message (state 1), and a 4001 reply moves it to 2.
 * Only in state 2, while connected and after a key frame, does sendAudioOrVideoMessage put media
 * on the wire. Incoming bytes go through parseContentDataWithHeadLength, which recurses on packed
 * messages. A drop resets the handshake and, unless disconnect or stopSocket ran, retries after 2
 * seconds.
 */
package com.cydarex.clientsdk.nvi;

import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cydarex.clientsdk.ClientSdk;
import com.cydarex.clientsdk.bean.MediaInfo;
import com.cydarex.clientsdk.eventbus.EventHelper;
import com.cydarex.clientsdk.utils.QLog;
import com.vilyever.socketclient.SocketClient;
import com.vilyever.socketclient.helper.SocketClientDelegate;
import com.vilyever.socketclient.helper.SocketResponsePacket;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 与Pc端的socket连接类
 */
public class SocketConnection {

    /**
     * Header size: six 4-byte words, the first being the length field and the last left zero.
     */
    private int headLengthAddForth = 24;

    /**
     * Static, so every connection announces the same name.
     */
    public static String username = "";

    private final String TAG = getClass().getName();

    /**
     * Pending one-shot reconnect task scheduled by onDisconnected; closeTimer cancels it.
     */
    private Timer timer = null;

    private SocketClient socket = new SocketClient();
    /**
     * Address that reStartConnect uses; only the constructor sets it and stopSocket clears it.
     */
    private int remotePort = 0;
    private String remoteIp = "";


    //帧计数，用作数据包序号
    private int videoCount = 0;

    /**
     * 信息封包和发送状态
     * 0：CMD_ID_DecodedInfo没有发送
     * 1: CMD_ID_DecodedInfo数据正在发送，
     * 2: pc已确认，开始接收数据
     */
    int infoSended = 0;
    /**
     * 是否发送了关键帧
     */
    boolean sendKeyFrame = false;
    /**
     * 断线重连，如果用户没有停止，会重连
     */
    volatile boolean repeatConnect = false;

    private final MySocketClientDelegate mySocketClientDelegate = new MySocketClientDelegate();

    String machine = Build.MODEL;

    public SocketConnection(String ip, int port) {
        this.remoteIp = ip;
        this.remotePort = port;
    }

    public int getInfoSended() {
        return infoSended;
    }

    public void setInfoSended(int sended) {
        this.infoSended = sended;
    }

    public SocketClient getSocket() {
        return this.socket;
    }


    /**
     * Announces the device as a msgid 1 JSON message with state 1, using SocketManager's local IP,
     * the device model and username.
     */
    public void sendUserName() {
        QLog.i("changeUserName--" + username);
        String m = String.format("{\"msgid\":1,\"ip\":\"%s\",\"name\":\"%s\"," +
                "\"username\":\"%s\",\"state\":1}", SocketManager.localIp, machine, username);
        sendMessage(m.getBytes(), CmdId.CmdId_MSG.getValue());
        QLog.d("sendUserName2" + m);
    }

    public void sendLiveStart() {
        String m = String.format("{\"msgid\":3,\"ip\":\"%s\",\"name\":\"%s\"," +
                "\"username\":\"%s\",\"state\":2}", SocketManager.localIp, machine, username);
        sendMessage(m.getBytes(), CmdId.CmdId_MSG.getValue());
        QLog.d("sendLiveStart" + m);
    }

    /**
     * Same msgid 3 message as sendLiveStart, differing only in state 3 instead of 2.
     */
    public void sendLiveStop() {
        String m = String.format("{\"msgid\":3,\"ip\":\"%s\",\"name\":\"%s\"," +
                "\"username\":\"%s\",\"state\":3}", SocketManager.localIp, machine, username);
        sendMessage(m.getBytes(), CmdId.CmdId_MSG.getValue());
        QLog.d("sendLiveStop" + m);
    }

    /**
     * 连接pc端
     *
     * @param remoteIP   主机ip
     * @param remotePort 主机端口
     */
    public void connectToServer(String remoteIP, int remotePort) {

        // A null or empty address is ignored without touching the current connection.
        if (remoteIP == null) {
            return;
        }

        if (remoteIP.length() == 0) {
            return;
        }

        String currentRemoteIp = socket.getAddress().getRemoteIP();
        int currentRemotePort = socket.getAddress().getRemotePort();

        // Already connected to the same address, so there is nothing to do.
        if (socket.isConnected() && currentRemoteIp != null && remoteIP.equals(currentRemoteIp) && currentRemotePort == remotePort) {
            return;
        }

        // disconnect clears repeatConnect, which is why it is set again below for the new
        // connection.
        if (socket.isConnected()) {
            disconnect();
        }

        repeatConnect = true;
        socket.getAddress().setConnectionTimeout(3000);
        socket.getAddress().setRemoteIP(remoteIP);
        socket.getAddress().setRemotePort(remotePort);
        socket.setCharsetName("UTF-8");
        socket.registerSocketClientDelegate(mySocketClientDelegate);
        QLog.d("connectToServer=%s", currentRemoteIp + "----" + currentRemotePort);
        try {
            socket.connect();
            QLog.d("connectToServer--over");

        } catch (Exception e) {
            // Connection errors are only printed; nothing is reported to the caller.
            e.printStackTrace();
        }
    }

    public String getRemoteIp() {
        if (socket != null) {
            return socket.getAddress().getRemoteIP();
        } else {
            return "";
        }
    }

    public int getRemotePort() {
        if (socket != null) {
            return socket.getAddress().getRemotePort();
        } else {
            return 0;
        }
    }

    /**
     * Drops the handshake to state 0 and clears key-frame and sequence state, so after a reconnect
     * the PC must request again and media waits for a new key frame; also cancels any pending
     * reconnect.
     */
    public void resetInfo() {
        QLog.d("resetInfo");
        this.infoSended = 0;
        this.sendKeyFrame = false;
        this.videoCount = 0;
        closeTimer();
    }

    private void closeTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
            QLog.d("onConnect_关闭定时器");
        }
    }

    /**
     * Uses the fields set in the constructor, not the last arguments given to connectToServer.
     */
    public void reStartConnect() {
        QLog.d("reStartConnect-remoteIp=%s, remotePort=%s", remoteIp, remotePort);
        connectToServer(remoteIp, remotePort);
    }

    public void disconnect() {
        // Cleared before the socket closes so the onDisconnected callback does not schedule a
        // reconnect.
        this.repeatConnect = false;

        socket.disconnect();
        QLog.d("disConnect----isClosed=%s,isConnecting=%s", socket.getRunningSocket().isClosed(), socket.isConnecting());

    }

    public void stopSocket() {
        QLog.d("disConnect");
        // Clearing the address also blocks reconnection, because onDisconnected requires a
        // non-empty remoteIp.
        this.remoteIp = null;
        this.remotePort = 0;
        QLog.d("stopSocket");
        this.resetInfo();
        this.disconnect();
    }

    public boolean isConnected() {
        return this.socket.isConnected();
    }

    /**
     * 信息封包和发送
     *
     * @param content     消息内容
     * @param commandType CmdId 的值
     */

    private void sendMessage(byte[] content, int commandType) {

        // Control messages always carry sequence number 0.
        byte[] head = getHead(content.length, commandType, 0);

        byte[] buff = new byte[head.length + content.length];
        System.arraycopy(head, 0, buff, 0, head.length);
        System.arraycopy(content, 0, buff, head.length, content.length);
        socket.sendData(buff);

        QLog.d("发送消息:" + commandType + "isDisconnected:" + socket.isDisconnected());
    }

    public boolean sendAudioOrVideoMessage(byte[] content, int commandType, boolean isKeyFrame) {

        boolean hasSend = false;
        QLog.d("infoSended=%s,sendKeyFrame=%s,isKeyFrame=%s", infoSended, sendKeyFrame, isKeyFrame);
        // The do-while(false) block lets each failed check break out with hasSend still false;
        // true is returned only after sendData is called.
        do {
            if (infoSended != 2) {
                //信息头部没有发送成功
                break;
            }

            if (!socket.isConnected()) {
                //如果socket没有连接
                break;
            }

            //对帧进行计数
            int curVideoCount = videoCount++;
            // The sequence number is taken before this check, so dropped leading frames still use
            // numbers: two non-key frames then a key frame sends the key frame as number 2.
            if (!sendKeyFrame && !isKeyFrame) {
                //还没有发送过关键帧，且当前帧不是关键帧
                break;
            }

            sendKeyFrame = true;
            byte[] head = getHead(content.length, commandType, curVideoCount);
            byte[] tempBypes = new byte[head.length + content.length];
            System.arraycopy(head, 0, tempBypes, 0, head.length);
            System.arraycopy(content, 0, tempBypes, head.length, content.length);
            socket.sendData(tempBypes);
            hasSend = true;

        } while (false);
        return hasSend;
    }


    /**
     * 生成消息头：长度、标识、命令、数据包序号、保留字段
     *
     * @param contentLength 消息内容长度
     * @param commandType   CmdId 的值
     * @param dataIndex     数据包序号
     * @return 消息头
     */
    private byte[] getHead(int contentLength, int commandType, int dataIndex) {
        byte[] head = new byte[headLengthAddForth];
        // The length word counts the bytes after itself: a 5-byte body gives 24 + 5 - 4 = 25, in a
        // 29-byte packet.
        addArray(head, 0, headLengthAddForth + contentLength - 4);
        // Fixed identifier word, then command id, sequence number and a reserved zero; bytes 20-23
        // stay zero from the array's initial value.
        addArray(head, 4, 0x4AFEDEAD);
        addArray(head, 8, commandType);
        addArray(head, 12, dataIndex);
        addArray(head, 16, 0);

        return head;
    }

    private void addArray(byte[] src, int start, int value) {
        byte[] tempByte = new byte[4];
        intToByte(tempByte, value);
        System.arraycopy(tempByte, 0, src, start, 4);
    }

    /**
     * 信息解析，数据中含有多条信息时递归解析
     *
     * @param data 数据内容
     */
    private void parseContentDataWithHeadLength(byte[] data) {

        // Fewer than 12 bytes cannot hold both the length at offset 0 and the command id at offset
        // 8.
        if (data == null || data.length < 12) {
            return;
        }

        byte[] cmdIdByte = new byte[4];
        byte[] dataByte = new byte[4];
        int commandType = 0;
        int contentLength = 0;

        System.arraycopy(data, 8, cmdIdByte, 0, 4);
        System.arraycopy(data, 0, dataByte, 0, 4);

        contentLength = bytesToInt(dataByte);
        commandType = bytesToInt(cmdIdByte);

        QLog.d("parseData---cmdId=%s,data.length=%s,data=%s", commandType, data.length, Arrays.toString(data));
        QLog.d("parseData---contentLength=%s", contentLength);

        /**
         * CMD_ID_RespHeart = 4000;
         * CMD_ID_RespDecodedInfo = 4001;
         * CMD_ID_RespPushFlow = 4002;
         * CMD_ID_RespDisConnect = 4003;
         * CMD_ID_RespPcRequirePush = 4004;
         */
        if (commandType == CmdId.CmdId_PcRequirePush.getValue()) {
            // Push request from the PC: listeners are notified, then startSend answers it.
            QLog.d("收到消息：pc要求客户端推流3004");
            EventHelper.sendNotify(ClientSdk.MSG_PC_REQUIRE_PUSH);
            startSend();
        } else if (commandType == CmdId.CmdId_RespDecodedInfo.getValue()) {
            /**
             * 4001
             */
            this.infoSended = 2;
            // The PC accepted the codec info, so media sending is now allowed.
            EventHelper.sendNotify(ClientSdk.MSG_RESP_DECODED_INFO);
            QLog.d("收到消息：pc开始接收数据4001");
        } else if (commandType == CmdId.CmdId_DisConnect.getValue()) {
            // Back to state 0, so sendAudioOrVideoMessage drops frames until the handshake runs
            // again.
            this.infoSended = 0;
            EventHelper.sendNotify(ClientSdk.MSG_DIS_CONNECT);
            QLog.d("收到消息：pc停止接收数据3003");
        } else if (commandType == CmdId.CmdId_MSG.getValue() && data.length >= headLengthAddForth) {
            //信息内容的长度
            int infoLength = Math.max(0, Math.min(contentLength + 4, data.length) - headLengthAddForth);
            // The body runs from offset 24 to the end given by the length word, clipped to the
            // data and never negative: length 30 in a 34-byte buffer gives min(34, 34) - 24 = 10
            // bytes of JSON.
            byte[] infoByte = new byte[infoLength];
            System.arraycopy(data, 24, infoByte, 0, infoLength);
            try {
                // Only the msg field of the JSON body is forwarded, under the bundle key message;
                // a parse error is printed and the message dropped.
                String str = JSON.parseObject(new String(infoByte, "UTF-8")).getString("msg");

                Message message = new Message();
                message.what = ClientSdk.MSG_CMDID_MSG;

                Bundle bundle = new Bundle();
                bundle.putString("message", str);
                message.setData(bundle);

                EventHelper.sendMessage(message);

                QLog.d("收到消息：message---->%s", str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A negative length or one past the buffer stops parsing here, so no remainder is read
        // from a malformed header.
        if (contentLength < 0 || contentLength > data.length - 4) {
            return;
        }

        //数据头是一个长度的值，为了计算消息的起点
        int temp = contentLength + 4;
        //剩余数据的长度
        int dataLengh = data.length - temp;

        // The next message starts at length + 4: a 29-byte packet followed by a 30-byte one has
        // contentLength 25, temp 29 and a 30-byte remainder that is parsed recursively. A
        // remainder of 20 bytes or fewer is discarded.
        if (dataLengh > 20) {
            //信息长度大于20，判断是含有多条信息
            byte[] newData = new byte[dataLengh];
            System.arraycopy(data, temp, newData, 0, dataLengh);
            parseContentDataWithHeadLength(newData);
        }
    }

    /**
     * 发送心跳包
     */
    private void sendHeart() {
        sendMessage("1".getBytes(), CmdId.CmdId_heart.getValue());
    }

    /**
     * pc端请求开始接受数据：未推流时回复未推流，否则发送头部信息
     */
    private void startSend() {

        // A live state of 0 gets a JSON reply with code -1 instead of codec info.
        if (ClientSdk.livePuhState.getNviLiveState() == 0) {
            String m = String.format("{\"msgid\":2,\"name\":\"%s\",\"type\":\"android\"," +
                    "\"code\":\"-1\",\"msg\":\"未推流\"}", machine);
            sendMessage(m.getBytes(), CmdId.CmdId_RespPcRequirePush.getValue());
        } else {
            // Codec info goes out only from state 0, so repeated push requests during state 1 or 2
            // send nothing.
            if (this.infoSended == 0) {
                MediaInfo info = new MediaInfo();
                Codeinfo.packet_codeinfo.Builder decodeInfoMessage = Codeinfo.packet_codeinfo.newBuilder();
                decodeInfoMessage.setVideoCodeType(2);
                decodeInfoMessage.setAudioCodeType(1);
                decodeInfoMessage.setAudioChannels(1);// 音频通道数
                decodeInfoMessage.setAudioSampleRate(48000);// 音频采样率
                // The bit rate comes from a freshly built MediaInfo, while the other fields are
                // fixed constants.
                decodeInfoMessage.setAudioBitRate(info.audioBitRate);// 音频码率
                decodeInfoMessage.setAudioChannelLayout(3);// 音频通道类型(AV_CH_LAYOUT_STEREO)
                decodeInfoMessage.setAudioProfile(38);
                byte[] content = decodeInfoMessage.build().toByteArray();
                sendMessage(content, CmdId.CmdId_DecodedInfo.getValue());
                // State 1 is set as soon as sendData is called; only the PC's 4001 reply confirms
                // it.
                this.infoSended = 1;
                QLog.d("头部信息发送成功");
            }
        }
    }

    /**
     * 信息内容的长度
     *
     * @return
     */
    private int getContentLength(byte[] data) {
        if (data.length < 4) {
            return 0;
        }
        return bytesToInt(data);
    }

    /**
     * 将byte[]数组转化为int类型
     *
     * @return int 返回int值
     */
    private int bytesToInt(byte[] bytes) {
        int addr = 0;
        if (bytes.length < 4) {
            return addr;
        } else {
            // Big-endian: {0x00, 0x00, 0x0B, 0xB8} gives 0x0BB8 = 3000, the heartbeat command id.
            // Masking each shifted byte keeps sign extension out of the higher bits.
            addr = bytes[3] & 0xFF;
            addr |= ((bytes[2] << 8) & 0xFF00);
            addr |= ((bytes[1] << 16) & 0xFF0000);
            addr |= ((bytes[0] << 24) & 0xFF000000);
            return addr;
        }
    }

    /**
     * 将整数值进行byte数组转换
     *
     * @param abyte 存放结果的byte[]
     * @param value 整数值
     */
    private void intToByte(byte[] abyte, int value) {
        // Inverse of bytesToInt, most significant byte first, so 3000 becomes 00 00 0B B8.
        abyte[0] = (byte) (0xff & value >> 24);
        abyte[1] = (byte) (0xff & value >> 16);

        abyte[2] = (byte) (0xff & value >> 8);
        abyte[3] = (byte) (0xff & value);

    }

    class MySocketClientDelegate implements SocketClientDelegate {

        @Override
        public void onConnected(SocketClient client) {
            QLog.d("onConnect_连接上回调");
            // Each connect announces the user, then cancels a reconnect timer that may still be
            // pending.
            sendUserName();
            closeTimer();

            // When the live state is 2, the live-start message is sent too.
            if (ClientSdk.livePuhState.getNviLiveState() == 2) {
                sendLiveStart();
            }
        }

        @Override
        public void onDisconnected(final SocketClient client) {
            QLog.d("onConnect 断线回调");

            // Handshake state is cleared on every drop, before any reconnect is considered.
            resetInfo();
            if (repeatConnect && !TextUtils.isEmpty(remoteIp)) {
                QLog.d("onConnect 断线重连");
                // One-shot retry after 2000 ms to the address stored in the fields.
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    public void run() {
                        reStartConnect();
                    }
                }, 2000);
            }
        }

        @Override
        public void onResponse(SocketClient client, SocketResponsePacket responsePacket) {
            QLog.d("onConnect onResponse");

            if (responsePacket == null) {
                return;
            }
            byte[] data = responsePacket.getData();
            parseContentDataWithHeadLength(data);
        }
    }

    /**
     * Command ids written at header offset 8 and compared by parseContentDataWithHeadLength;
     * getValue returns the number sent on the wire.
     */
    public enum CmdId {
        /**
         * Client-->pc  HeartBeat
         */
        CmdId_heart(3000),

        /**
         * Client-->pc  Decode info
         */
        CmdId_DecodedInfo(3001),

        CmdId_PushFlow(3002),

        /**
         * Pc-->Client  Stop Push
         */
        CmdId_DisConnect(3003),

        /**
         * Pc-->Client  Begin Push
         */
        CmdId_PcRequirePush(3004),

        CmdId_MSG(3005),

        CmdId_RespHeart(4000),

        /**
         * pc-->Client 提示对方开始接收数据
         */
        CmdId_RespDecodedInfo(4001),

        CmdId_RespPushFlow(4002),

        CmdId_RespDisConnect(4003),

        /**
         * Client-->pc
         */
        CmdId_RespPcRequirePush(4004),
        ;

        CmdId(int i) {
            this.value = i;
        }

        private final int value;

        public int getValue() {
            return value;
        }

    }
}

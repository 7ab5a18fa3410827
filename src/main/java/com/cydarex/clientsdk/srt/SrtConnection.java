/*
 * Manages one SRT link through a native JNI wrapper. connectToServer opens the socket, starts a
 * single background receive loop and a 5-second reconnect timer, then resets the media handshake.
 * Incoming buffers are parsed as big-endian framed packets, and their command ids drive
 * infoSended: 0 means nothing negotiated, 1 means codec info was prepared, 2 means the peer
 * replied 4001. Media frames leave only at state 2 and after a key frame, split into chunks of at
 * most 1316 bytes. Status texts and packet-loss alerts go to an optional SrtMsgCallback.
 * disconnect stops retries and waits for the receive thread before the native layer is cleaned up.
 */
package com.cydarex.clientsdk.srt;

import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.cydarex.clientsdk.ClientSdk;
import com.cydarex.clientsdk.SrtSdk;
import com.cydarex.clientsdk.bean.MediaInfo;
import com.cydarex.clientsdk.jni.CydarexSrtJni;
import com.cydarex.clientsdk.nvi.Codeinfo;
import com.cydarex.clientsdk.utils.QLog;

public class SrtConnection {
    private final String TAG = this.getClass().getName();
    /**
     * -1 is the only "no socket" value; the receive loop, isConnected and getSndLoss all test for
     * it.
     */
    private int socket = -1;
    private int remotePort = 0;
    private String remoteIp = "";
    private int videoCount = 0;
    private boolean isServer = false;
    /**
     * Set to 1 by startSend, to 2 by a 4001 reply and back to 0 by 3003 or resetInfo; only 2 lets
     * sendAudioOrVideoMessage write.
     */
    int infoSended = 0;
    /**
     * Latches on the first key frame, so earlier delta frames are dropped and every later frame
     * passes.
     */
    boolean sendKeyFrame = false;
    /**
     * Header size written by getHead; its first word counts the bytes after itself, i.e. total
     * length minus 4.
     */
    private int headLengthAddForth = 24;
    public static String username = "";
    volatile boolean repeatConnect = false;

    private SrtSdk.SrtMsgCallback callback = null;
    public SrtConnection(String ip, int remotePort) {
        this.remoteIp = ip;
        this.remotePort = remotePort;
    }

    public int getInfoSended() {
        return infoSended;
    }

    public void setInfoSended(int infoSended) {
        this.infoSended = infoSended;
    }

    public int getSocket() {
        return socket;
    }
    /**
     * sendUserName, sendLiveStart and sendLiveStop differ only in msgid and state (1/1, 3/2, 3/3)
     * and all go through sendMessage.
     */
    public void sendUserName(){
        QLog.i("changeUserName--"+username);
        String str =  String.format("{\"msgid\":1,\"ip\":\"%s\",\"name\":\"%s\",\"username\":\"%s\",\"state\":1}",SrtManager.localIp,machine,username);
        sendMessage(str.getBytes(), CmdId.CmdId_MSG.getValue());
        QLog.d( "sendUserName2"+str);
    }

    public void sendLiveStart(){
        String str =  String.format("{\"msgid\":3,\"ip\":\"%s\",\"name\":\"%s\",\"username\":\"%s\",\"state\":2}",SrtManager.localIp,machine,username);

        sendMessage(str.getBytes(), CmdId.CmdId_MSG.getValue());
        QLog.d( "sendLiveStart"+str);
    }
    public void sendLiveStop(){
        String str =  String.format("{\"msgid\":3,\"ip\":\"%s\",\"name\":\"%s\",\"username\":\"%s\",\"state\":3}",SrtManager.localIp,machine,username);

        sendMessage(str.getBytes(), CmdId.CmdId_MSG.getValue());
        QLog.d( "sendLiveStop"+str);
    }
    /**
     * The timer starts before any check, so even a failed first attempt is retried every 5 s.
     * Switching to another endpoint closes only the old link; repeatConnect and the timer stay on.
     */
    public boolean connectToServer(String ip, int port) {
        startTimer();
        synchronized (this) {
            repeatConnect = true;
            if (ip == null || ip.length() == 0) {
                return  false;
            }
            String remoteIp = this.remoteIp;
            int remotePort = this.remotePort;
            // This "already connected to this endpoint" case returns false, the same value as a
            // failure.
            if (isConnected() && remoteIp != null && ip.equals(remoteIp) && port == remotePort) {
                return false;
            }
            // closeSocket blocks until the receive thread exits and calls srtClean before the new
            // socket is opened.
            if (isConnected()) {
                closeSocket();
            }
            // The endpoint is stored before connecting, so timer retries after a failure target
            // this new address.
            this.remoteIp = ip;
            this.remotePort = port;

            byte[] ipbytes = ip.getBytes();
            byte[] usernameByte = username.getBytes();
            socket = CydarexSrtJni.srtConnect(ipbytes, ipbytes.length, port,isServer,username.getBytes(),usernameByte.length);

            if(socket<=-1)
            {
                String err = new String(CydarexSrtJni.srtGetLastError());
                sendMsg("连接失败  ip："+ip+" port:"+port);
                return false;
            }
                Log.d("srt","connectToServer success");
            // Started before the greeting goes out; if a loop is already running it keeps going
            // and reads the new socket.
            startRecieveData();
            sendMsg("连接成功  ip："+ip+" port:"+port);
            // Clears the handshake, so media waits for a fresh 4001 reply and a new key frame.
            resetInfo();
            sendUserName();
            // Live state 2 is reported to the peer right after connecting.
            if (ClientSdk.livePuhState.getNviLiveState()==2){
                sendLiveStart();
            }
            return true;
        }
    }

    private boolean startRecieve = false;


    /**
     * A result of -1 means nothing was read, and the loop polls again after 50 ms. The loop ends
     * once socket is -1 or remoteIp is null. startRecieve lets disconnect wait for it to exit, and
     * keeps it to one thread, which reads whatever socket is current after a reconnect.
     */
    private void startRecieveData() {
        if (startRecieve) {
            return;
        }
        startRecieve = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // One buffer is reused, so bytes past result may be left over from an earlier
                // read; parseData is bounded by result.
                byte[] data = new byte[2048];
                while (socket != -1 && remoteIp != null) {
                    int result = CydarexSrtJni.srtRecieveMsg(socket, data, data.length);
                    // Only -1 means "no data"; any other negative result reaches parseData, which
                    // rejects lengths under 12.
                    if (result == -1) {
                        try {
                            Log.d("srt","error sleep");

                            Thread.sleep(50);
                            continue;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            continue;
                        }

                    }
                    Log.d("srt","srtRecieveMsg data:"+new String(data));
                    parseData(data, result);
                }
                // Clearing this lets closeSocket's wait loop finish.
                startRecieve = false;
            }
        }).start();

    }

    public String getRemoteIp() {
        return remoteIp;
    }

    public int getRemotePort() {
        return remotePort;
    }

    public void resetInfo() {
        QLog.d("resetInfo");
        infoSended = 0;
        sendKeyFrame = false;
        videoCount = 0;
    }

    private boolean timeStop = false;
    private boolean timeStarted = false;

    /**
     * timeStarted keeps repeated connectToServer calls to one timer thread; stopTimer resets it.
     */
    private void startTimer() {
        if(timeStarted){
            return;
        }
        timeStop = false;
        timeStarted = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each tick calls reStartConnect, which does nothing while connected or once
                // disconnect has cleared repeatConnect.
                while (!timeStop) {
                    reStartConnect();
                    try {
                        Thread.sleep(5 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * The timer thread checks timeStop only between sleeps, so it exits up to 5 s later.
     */
    private void stopTimer() {
        timeStop = true;
        timeStarted = false;
    }

    public void reStartConnect() {

        QLog.d("reStartConnect-remoteIp=%s, remotePort=%s", this.remoteIp, this.remotePort);

        if (!isConnected() && repeatConnect) {
            sendMsg("尝试重连");
            // The attempt runs on its own thread so a slow native connect does not hold the timer;
            // connectToServer is synchronized, so attempts run one at a time.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (!connectToServer(remoteIp, remotePort)) {
                        if (callback != null) {
                            callback.onReConnectFailed();
                        }

                    }
                }
            }).start();

        }

    }

    public void disconnect() {
        Log.d("srt","disconnect");
        // repeatConnect is cleared before closing so a timer tick during the close does not start
        // a reconnect.
        repeatConnect = false;
        stopTimer();
        closeSocket();
    }

    private void closeSocket() {
        // socket becomes -1 before the native close so the receive loop condition fails and
        // isConnected reports false.
        int sock = socket;
        socket = -1;
        Log.d("srt","srtClose");
        CydarexSrtJni.srtClose(sock);
        Log.d("srt","srtClose success");
        // Polls every 10 ms until the receive thread clears startRecieve; if no loop was started
        // it passes at once.
        while (startRecieve) {
            try {
                Log.d("srt","disconnect sleep");

                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Log.d("srt","disconnect srtClean");
        CydarexSrtJni.srtClean();
        Log.d("srt","disconnect success");
    }

    /**
     * The callback is dropped first, so status texts sent during this teardown reach no one;
     * nulling remoteIp also ends the receive loop.
     */
    public void stopSocket() {
        QLog.d("disConnect");
        setSrtMsgCallback(null);
        remoteIp = null;
        remotePort = 0;
        QLog.d("stopSocket");
        resetInfo();
        disconnect();
    }

    public boolean isConnected() {
        // A local copy makes the -1 check and the native call use the same handle even if another
        // thread closes the socket.
        int sock = socket;
        if (sock == -1) {
            return false;
        }
        return CydarexSrtJni.srtConnectState(sock) == 1;
    }

    private long clearTime = 0;
    /**
     * The native string is "sent,lost,retransmitted,timeSpan", and counters are cleared at most
     * every 3 s. No socket gives 1.0; bad input or no traffic gives 0. Example: 100,10,5,1000
     * gives 10/100 = 0.1 with pktOut 0.1. That fires level 0 and returns 0.11.
     */
    public double getSndLoss() {
        if (socket == -1) {
            return 1.0;
        }
        // The first call only opens the 3 s window and does not clear the counters.
        if(clearTime == 0){
            clearTime = System.currentTimeMillis();
        }
        long currentTimeMillis = System.currentTimeMillis();
        boolean clear = false;
        // Example: calls at 0, 2000 and 3100 ms pass clear as false, false and true.
        if(currentTimeMillis - clearTime >= 3*1000){
            clearTime = currentTimeMillis;
            clear = true;
        }
        String result = CydarexSrtJni.getLossMsg(socket, clear);
        String[] resultStr = result.split(",");
        if (resultStr.length == 4) {
            try {
                int sndPkt = Integer.valueOf(resultStr[0]);
                int rcvLossPkt = Integer.valueOf(resultStr[1]);
                int retransPkt = Integer.valueOf(resultStr[2]);
                long timeSpan = Long.valueOf(resultStr[3]);
                if (sndPkt > 0 && timeSpan > 0) {
                    double packetLoss = rcvLossPkt * 1.0 / sndPkt;
                    double pktOut = sndPkt * 1.0 / timeSpan;
                    // && binds tighter than ||, so level 0 means (loss in (0.05, 0.27] with
                    // retransmissions) or (pktOut >= 0.3 with loss <= 0.27); loss above 0.27
                    // without retransmissions raises no alert.
                    if (packetLoss <= 0.27 && packetLoss > 0.05 && retransPkt > 0 || pktOut >= 0.3 && packetLoss <= 0.27) {
                        if(callback!=null){
                            callback.onLossPkt(0,"信号不稳定，对端可能花屏");
                        }
                    } else if (packetLoss > 0.27 && retransPkt > 0) {
                        if(callback!=null){
                            callback.onLossPkt(1,"信号不稳定，对端大概率花屏");
                        }
                    }
                    // Scaled by 1.1 and clamped to [0, 1]; e.g. 0.95 becomes 1.045, then 1.
                    packetLoss = packetLoss * 1.1;
                    packetLoss = packetLoss < 0 ? 0 : packetLoss;
                    packetLoss = packetLoss > 1 ? 1 : packetLoss;
                    return packetLoss;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }
    /**
     * Device model inserted as "name" in the outgoing JSON texts.
     */
    String machine = Build.MODEL;

    String server = "";

    private void sendMessage(byte[] src, int cmdId) {
        // this condition is always false, so no message is sent
        if (!isServer && isServer) {
            byte[] head = getHead(src.length, cmdId,0);
            byte[] newBytes = new byte[head.length + src.length];
            System.arraycopy(head, 0, newBytes, 0, head.length);
            System.arraycopy(src, 0, newBytes, head.length, src.length);
            writeData(newBytes);
            sendMsg("发送消息 消息编码："+ cmdId);
        }
    }
    /**
     * Refused in server mode. videoCount advances for every frame sent while infoSended is 2,
     * dropped ones included, so after two delta frames the first key frame gets frame id 2.
     */
    public boolean sendAudioOrVideoMessage(byte[] src, int cmdId,boolean keyFrame) {

        if (isServer) {

            return false;
        }
        if (infoSended == 2 && isConnected()) {
            int count = videoCount++;
            if (sendKeyFrame || keyFrame) {
                sendKeyFrame = true;
                byte[] head = getHead(src.length, cmdId,count);
                byte[] newBytes = new byte[head.length + src.length];
                System.arraycopy(head, 0, newBytes, 0, head.length);
                System.arraycopy(src, 0, newBytes, head.length, src.length);
                writeData(newBytes);

                return true;
            }
        }
        return false;
    }
    /**
     * Server-mode path: the first length bytes of src go out as they are, with no header and no
     * infoSended check.
     */
    public boolean sendServerAudioOrVideoMessage(byte[] src,int length, int cmdId,boolean keyFrame) {

        if (!isConnected()) {
            return false;
        }

        videoCount++;

        if (sendKeyFrame || keyFrame) {
            sendKeyFrame = true;
            writeData(src,length);
            return true;
        }
        return false;
    }


    /**
     * Shared staging buffer that each chunk is copied into before the native send.
     */
    byte[] sendByte = new byte[1316];

    private void writeData(byte[] src,int length) {
        if (!isConnected()) {
            Log.d("srt","writeData  !isConnected()");

            sendMsg("发送消息失败，未连接");
        } else {

            // Example: 3000 bytes go out as 1316, 1316 and 368; a failed chunk ends the loop and
            // later chunks are not sent.
            if (length > 1316) {
                int size = 1316;
                int len = 0;
                while (len < length) {
                    if (length - len >1316) {
                        size = 1316;
                    } else {
                        size = length - len;
                    }
                    System.arraycopy(src, len, sendByte, 0, size);
                    int result = CydarexSrtJni.srtSendMsg(socket, sendByte, size);
                    if (result == -1) {
                        sendMsg("发送消息失败:"+new String(CydarexSrtJni.srtGetLastError()));
                        return;
                    }
                    len += size;
                }
            } else {
                // Payloads of 1316 bytes or less are sent straight from src without copying.
                int result = CydarexSrtJni.srtSendMsg(socket, src, length);
                if (result == -1) {
                    Log.d("srt","error sleep");
                    sendMsg("发送消息失败:"+new String(CydarexSrtJni.srtGetLastError()));

                }
            }
        }
    }
    private void writeData(byte[] src) {
        writeData(src,src.length);
    }


    /**
     * Five big-endian ints fill the first 20 bytes (length minus 4, magic, cmdId, frameId, 0), and
     * bytes 20 to 23 stay zero; a 100-byte payload gives a first word of 120.
     */
    private byte[] getHead(int length, int cmdId,int frameId) {
        byte[] head = new byte[headLengthAddForth];
        addArray(head, 0, length + head.length - 4);
        int magic = 1258217133;
        addArray(head, 4, magic);
        addArray(head, 8, cmdId);
        addArray(head, 12,frameId);
        addArray(head, 16,0);
        return head;
    }

    /**
     * Writes src big-endian into dst[start..start+3].
     */
    private void addArray(byte[] dst, int start, int src) {
        byte[] temp = new byte[4];
        intToByte(temp, src);
        System.arraycopy(temp, 0, dst, start, 4);
    }

    private void parseContentDataWithHeadLength(byte[] data) {
        parseData(data, data.length);
    }

    /**
     * Reads the length word at offset 0 and the command id at offset 8; 12 bytes are the minimum
     * needed to reach it.
     */
    private void parseData(byte[] data, int length) {
        if (length < 12 || length > data.length) {
            return;
        }
        byte[] cmdIdBytes = new byte[4];
        byte[] contentLengthBytes = new byte[4];
        System.arraycopy(data, 8, cmdIdBytes, 0, 4);
        System.arraycopy(data, 0, contentLengthBytes, 0, 4);
        int contentLength = getContentLength(contentLengthBytes);
        int cmdId = getContentLength(cmdIdBytes);
        sendMsg("收到消息:"+cmdId);
        // A 3004 request is answered by startSend with either codec info or a "not pushing" reply.
        if (cmdId == CmdId.CmdId_PcRequirePush.getValue()) {
            sendMsg("收到消息：pc要求客户端推流3004");
            startSend();
        } else if (cmdId == CmdId.CmdId_RespDecodedInfo.getValue()) {
            infoSended = 2;
            sendMsg("收到消息：pc开始接收数据4001");
        } else if (cmdId == CmdId.CmdId_DisConnect.getValue()) {
            infoSended = 0;
            sendMsg("收到消息：pc停止接收数据3003");
        }
        else if(cmdId == CmdId.CmdId_MSG.getValue() && length > headLengthAddForth){
            // Payload size is min(contentLength + 4, length) - 24, floored at 0; e.g.
            // contentLength 60 in a 100-byte read gives 40 bytes from offset 24.
            int length2 = Math.max(0, Math.min(contentLength + 4, length) - headLengthAddForth);
            byte[] temp = new byte[length2];
            System.arraycopy(data,24,temp,0,temp.length);
            try {
                String data1 = new String(temp,"UTF-8");
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(data1);
                String msg = jsonObject.getString("msg");
                Message message = new Message();
                message.what = ClientSdk.MSG_CMDID_MSG;
                Bundle bundle = new Bundle();
                bundle.putString("message", msg);
                message.setData(bundle);
                sendMsg("收到消息："+msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // further packets may follow in the same buffer
        if (contentLength < 0 || contentLength > length - 4) {
            // Stops if the length word is negative or claims more bytes than were read, so the
            // offsets below stay inside data.
            return;
        }
        // Example: a 104-byte read holding a 64-byte and a 40-byte packet has contentLength 60, so
        // contentEnd is 64 and the 40 remaining bytes are parsed recursively; remainders of 20
        // bytes or less are dropped.
        int contentEnd = contentLength + 4;
        int nextLength = length - contentEnd;
        if (nextLength > 20) {
            byte[] temp = new byte[nextLength];
            System.arraycopy(data, contentEnd, temp, 0, nextLength);
            parseContentDataWithHeadLength(temp);
        }
    }

    private void sendHeart() {
        sendMessage("1".getBytes(), CmdId.CmdId_heart.getValue());
    }

    /**
     * With live state nonzero and nothing sent yet, it builds the codec protobuf and sets
     * infoSended to 1 so repeated 3004 requests do not rebuild it; with live state 0 it replies on
     * 4004 with code -1.
     */
    private void startSend() {
            if(ClientSdk.livePuhState.getNviLiveState() != 0) {

                if (infoSended == 0) {
                    MediaInfo mediaInfo = new MediaInfo();
                    Codeinfo.packet_codeinfo.Builder builder = Codeinfo.packet_codeinfo.newBuilder();
                    builder.setVideoCodeType(2);
                    builder.setAudioCodeType(1);
                    builder.setAudioChannels(1);
                    builder.setAudioSampleRate(48000);
                    builder.setAudioBitRate(mediaInfo.audioBitRate);

                    builder.setAudioChannelLayout(3);
                    builder.setAudioProfile(38);

                    byte[] temp = builder.build().toByteArray();
                    sendMessage(temp, CmdId.CmdId_DecodedInfo.getValue());
                    infoSended = 1;
                    QLog.d("头部信息发送成功");
                }
            }else {
                String r1 = String.format("{\"msgid\":2,\"name\":\"%s\",\"type\":\"android\",\"code\":\"-1\",\"msg\":\"未推流\"}", machine);
                sendMessage(r1.getBytes(), CmdId.CmdId_RespPcRequirePush.getValue());
            }
    }

    private int getContentLength(byte[] bufferBytes) {
        if (bufferBytes.length < 4) {
            return 0;
        }
        return bytesToInt(bufferBytes);
    }

    /**
     * Big-endian inverse of intToByte; e.g. bytes 0, 0, 1, 44 give 300.
     */
    private int bytesToInt(byte[] bytes) {
        if (bytes.length < 4) {
            return 0;
        }
        return (((bytes[0] & 0xff) << 24)
                | ((bytes[1] & 0xff) << 16)
                | ((bytes[2] & 0xff) << 8)
                | ((bytes[3] & 0xff) << 0));
    }


    public boolean isServer() {
        return isServer;
    }

    /**
     * In server mode sendAudioOrVideoMessage refuses every frame, leaving
     * sendServerAudioOrVideoMessage as the write path.
     */
    public void setServer(boolean server) {
        Log.d("srt","set server:"+server);
        isServer = server;
    }

    private void intToByte(byte[] temp, int a) {
        temp[0] = (byte) ((a >> 24) & 0xFF);
        temp[1] = (byte) ((a >> 16) & 0xFF);
        temp[2] = (byte) ((a >> 8) & 0xFF);
        temp[3] = (byte) (a & 0xFF);
    }


    public SrtSdk.SrtMsgCallback getCallback() {
        return callback;
    }

    /**
     * A new callback is told the current link state right away; with null the status text goes
     * nowhere.
     */
    public void setSrtMsgCallback(SrtSdk.SrtMsgCallback callback) {
        Log.d("srt","setSrtMsgCallback");

        this.callback = callback;
        if(isConnected()){
            sendMsg("已连接");
        }else {
            sendMsg("未连接");
        }
        Log.d("srt","setSrtMsgCallback end");


    }

    /**
     * Read into a local once so a concurrent setSrtMsgCallback(null) between the check and the
     * call cannot cause a null dereference.
     */
    private void sendMsg(String msg){
        SrtSdk.SrtMsgCallback cb = callback;
        if(cb!=null){
            cb.onMessage(msg);
        }
    }

    /**
     * Values placed in the header's cmdId word; each Resp entry is its counterpart plus 1000.
     */
    public enum CmdId {
        CmdId_heart(3000),//心跳
        CmdId_DecodedInfo(3001), //解码信息
        CmdId_PushFlow(3002), //音视频数据
        CmdId_DisConnect(3003),//断开连接
        CmdId_PcRequirePush(3004),//pc请求客户端开始推流
        CmdId_MSG(3005),
        CmdId_RespHeart(4000), //心跳
        CmdId_RespDecodedInfo(4001),
        CmdId_RespPushFlow(4002), //音视频数据
        CmdId_RespDisConnect(4003),
        CmdId_RespPcRequirePush(4004);

        private final int value;

        CmdId(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}

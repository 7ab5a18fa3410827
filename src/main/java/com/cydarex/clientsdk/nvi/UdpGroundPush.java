/*
 * Announces this device over UDP and listens for announcements that name a server, then hands that
 * server to SocketManager. startPushNvi starts a send HandlerThread that sends a JSON greeting to
 * hostIp:3779 every 10 seconds. It also starts a receive thread that listens on a MulticastSocket
 * bound to port 3779. When a datagram of type "quklive_pc" arrives while running, its ip and port
 * go to SocketManager.connectToServer. The udpLife flag controls both loops. stopPushNvi clears
 * it, quits both threads, closes both sockets and stops every SocketManager connection. changeIp
 * runs a stop and then a start.
 */
package com.cydarex.clientsdk.nvi;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.alibaba.fastjson.JSON;
import com.cydarex.clientsdk.bean.NviBean;
import com.cydarex.clientsdk.utils.QLog;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicBoolean;

public class UdpGroundPush {
	public static UdpGroundPush _instance = new UdpGroundPush();
	private static DatagramPacket packetRcv;
	private static DatagramPacket packetSend;
	private static DatagramSocket socket = null;
	static final String hostIp = System.getProperty("obnorel.server", "255.255.255.255").split(":")[0];
	static final int udpPort = 3779;

	HandlerThread sendThread;
	Handler sendHandler;

	AtomicBoolean udpLife = new AtomicBoolean(false);
	public void startPushNvi(String localIp)
	{
		// A second start while running is ignored. To use a new local IP, call changeIp, which
		// stops first.
		if(udpLife.get())
			return;

		SocketManager.localIp=localIp;

		udpLife.set(true);

		// Quits a send thread left over from an earlier run before a new one replaces it.
		stopSendThread();

		sendThread = new HandlerThread("sendMessage");
		sendThread.start();
		sendHandler = new Handler(sendThread.getLooper());


		//建立发送数据报
		try {
			socket = new DatagramSocket();
			socket.setSoTimeout(3*1000);
		} catch (Exception e) {
			QLog.i( "udpClient建立接收数据报失败");
			e.printStackTrace();
		}



		sendHandler.post(new Runnable() {
			@Override
			public void run() {
				try {
					String s=Build.MODEL;
					s="\""+s+"\"";
					String sendString="{\"ip\":\""+localIp+"\",\"name\":"+s+",\"type\":\"android\"}";
					send(sendString);
					QLog.i("udpClient=" + "发送信息成功"+sendString);
				} catch (Exception e) {
					QLog.e("udpClient发送信息失败");
				}
				
				// The runnable reposts itself every 10 s while udpLife is set. Once the flag is
				// cleared, its next run closes the send socket instead.
				if(udpLife.get())
				{
					QLog.d("sendThread-isAlive()=%s",sendThread.isAlive());
					sendHandler.postDelayed(this, 10*1000);
				}else
				{
					socket.close();
				}
			}
		});


		//建立接收数据报
		try {
			// Any failure here is only logged. The receive loop below still starts, and it catches
			// errors on each pass.
			ds=new MulticastSocket(udpPort);
			hostAddress= InetAddress.getByName(hostIp);
			ds.joinGroup(hostAddress);
		} catch (Exception e) {
			QLog.e("udpClient建立接收数据报失败");
			e.printStackTrace();
		}

		stopReceiveThread();

		receiveThread = new HandlerThread("receiveMessage");
		receiveThread.start();
		receiveHandler = new Handler(receiveThread.getLooper());

		// The packet reuses the 1024-byte msgRcv buffer, so any longer datagram is cut to 1024
		// bytes.
		packetRcv = new DatagramPacket(msgRcv, msgRcv.length);

		receiveHandler.post(new Runnable() {
			@Override
			public void run() {

				try {
					QLog.i("udpClient--UDP监听=%s", ""+udpLife.get());
					// No timeout is set on ds, so this call blocks the receive thread until a
					// datagram arrives. Closing ds in stopPushNvi makes it throw, which ends the
					// wait.
					ds.receive(packetRcv);
					String strRcv = new String(packetRcv.getData(),
							packetRcv.getOffset(), packetRcv.getLength());

					NviBean n= JSON.parseObject(strRcv, NviBean.class);
					String type=n.getType();
					// Other types are only logged. udpLife is checked again because a stop can
					// happen while receive is blocked.
					if(type!=null&&type.equals("quklive_pc"))
					{
						if(udpLife.get())
						{
							int port=n.getPort();
							String ip=n.getIp();
							//得到了ip和端口
							SocketManager.socketManager.connectToServer(ip, port);
						}
					}
					QLog.i("Rcv=%s", strRcv);

				} catch (Exception e) {
					QLog.e("UDP监听 失败1");
				}

				if (udpLife.get()) {
					QLog.d("receiveThread-isAlive()=%s",receiveThread.isAlive());
					// Exceptions also end up here, so a bad datagram or bad JSON does not stop the
					// listener; it polls again after 1 s.
					receiveHandler.postDelayed(this, 1000);
				} else {
					try
					{
						ds.leaveGroup(hostAddress);    //从广播组中清除
						hostAddress = null;
						ds.close();
					} catch (Exception e) {
						QLog.e("UDP监听 失败2");
					}

				}


			}
		});

	}

	public void stopPushNvi()
	{
		// Threads are quit and callbacks removed before the flag is cleared and the sockets are
		// closed; closing ds releases a blocked receive.
		stopSendThread();
		stopReceiveThread();
		udpLife.set(false);
		if (socket != null)
			socket.close();
		if (ds != null)
			ds.close();
		SocketManager.socketManager.stopSocket();
	}

	public void changeIp(String localIp)
	{
		// A full stop is needed first, because startPushNvi returns early while udpLife is set.
		// The stop also drops every SocketManager connection.
		stopPushNvi();
		startPushNvi(localIp);

	}

	private void stopSendThread()
	{
		if (sendThread != null)
			sendThread.quit();
		if (sendHandler != null)
			sendHandler.removeCallbacksAndMessages(null);
	}

	private void stopReceiveThread()
	{
		if (receiveThread != null)
			receiveThread.quit();
		if (receiveHandler != null)
			receiveHandler.removeCallbacksAndMessages(null);
	}

	public String send(String msg) {
		InetAddress address = null;
		try {
			address = InetAddress.getByName(hostIp);
		} catch (UnknownHostException e1) {
			QLog.i("udpClient 未找到服务器");
			e1.printStackTrace();
		}
		// The string is encoded twice with the default charset, once for the data and once for the
		// length. The target is hostIp:3779.
		packetSend = new DatagramPacket(msg.getBytes(), msg.getBytes().length,
				address, udpPort);
		try {
			socket.send(packetSend);
		} catch (IOException e) {
			e.printStackTrace();
			QLog.i("udpClient 发送失败");
		}

		return msg;
	}


	HandlerThread receiveThread;
	Handler receiveHandler;

	/**
	 * This buffer size is the largest datagram that can be read whole.
	 */
	private byte[] msgRcv = new byte[1024];

	private MulticastSocket ds;


	InetAddress hostAddress=null;

}

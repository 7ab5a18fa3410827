/*
 * Keeps at most one SocketConnection per remote IP in a shared static list and passes every
 * command on to each connection in it. connectToServer ignores empty input and IPs already
 * present; otherwise it creates, registers and connects a new connection. The other methods loop
 * over the list while holding its lock. stopSocket stops and empties the list so the same IPs can
 * be connected again later.
 */
package com.cydarex.clientsdk.nvi;

import android.text.TextUtils;

import com.cydarex.clientsdk.utils.QLog;

import java.util.ArrayList;
import java.util.List;

public class SocketManager {
	
	public static SocketManager socketManager=new SocketManager();
	
	public static List<SocketConnection> lists=new ArrayList<SocketConnection>();
	
	public static String localIp="";
	
	public void connectToServer(String remoteIp, int remotePort) {

		// An empty IP or port 0 is dropped silently, so no connection is attempted.
		if(TextUtils.isEmpty(remoteIp)||remotePort==0)
			return;
		
		remoteIp=remoteIp.trim();

		// 同一个ip只建立一个连接
		synchronized (lists) {
			for(SocketConnection list:lists)
			{
				String listRemoteIp=list.getRemoteIp().trim();
				QLog.d("list.getRemoteIp()=%s,remoteIp=%s", listRemoteIp,remoteIp);
				// Matching uses the IP only: a second announcement from the same IP on another
				// port keeps the existing connection and its old port.
				if(listRemoteIp.equals(remoteIp))
					return;
			}
			
			SocketConnection socketConnection=new SocketConnection(remoteIp, remotePort);
			// The connection is added to the list before it connects, while the lock is still
			// held, so a concurrent call for the same IP finds it and returns.
			lists.add(socketConnection);
			
			QLog.d("socket对象，list中的数量=%s",lists.size());
			
			socketConnection.connectToServer(remoteIp, remotePort);
			
		}
	}

	public void disconnect() {
		synchronized (lists) {
			for(SocketConnection list:lists)
				list.disconnect();
		}
	}

	public void stopSocket() {
		synchronized (lists) {
			for(SocketConnection list:lists)
				list.stopSocket();
			lists.clear();
		}
	}

	public void changeUserName(String username) {
		if(username==null)
			username="";
		// The name is stored in a static field shared by every connection and set before
		// sendUserName runs, so each connection sends the new value. Null is stored as "".
		SocketConnection.username=username;
		QLog.d("changeUserName:this.username=%s,username=%s", SocketConnection.username,username);
		synchronized (lists) {
			for(SocketConnection list:lists)
				list.sendUserName();
			
		}
	}

	public void sendLiveStart() {
		synchronized (lists) {
			for(SocketConnection list:lists)
				list.sendLiveStart();
			
		}
	}

	public void sendLiveStop() {
		synchronized (lists) {
			for(SocketConnection list:lists)
				list.sendLiveStop();
			
		}
	}

	public void reStartConnect() {
		synchronized (lists) {
			for(SocketConnection list:lists)
				list.reStartConnect();
		}
	}

	public boolean sendAudioOrVideoMessage(byte[] buffer, int length, boolean is_video) {
		synchronized (lists) {
			boolean result=false;
			// Every connection gets the buffer even after one succeeds; the result is true if at
			// least one accepted it.
			for(SocketConnection list:lists)
			   if(list.sendAudioOrVideoMessage(buffer, length, is_video))
				   result=true;
			return result;
		}
	}

	public int getInfoSended() {
		synchronized (lists) {
			// Reports 2 as soon as any connection reports 2; every other value becomes 0.
			for(SocketConnection list:lists)
			    if(list.getInfoSended()==2)
			    	return 2;
			return 0;
		}
	}

	public boolean isConnected() {
		for(SocketConnection list:lists)
			if(list.isConnected())
				return true;
		return false;
	}
	
	
}

/*
 * Drives the hall's connection handshake on top of the shared ClientNetworkChannel. A single
 * lazily created instance registers itself as that connection's connect listener. connect() stores
 * the version codes and opens the connection; onConnect() then installs the message listener and
 * sends VersionMatch. HandshakeSender builds each CONNECT-group request with
 * NetworkTask.buildRequest, wraps it in a NetMessageTask with a per-message callback and hands it
 * to the channel's sendEvent. Disconnects and errors are reported through the inherited notify
 * methods, and incoming messages are forwarded to the inherited messageListener.
 */
package com.netease.next.tvgame.networkchannel;

import android.util.Log;

import com.netease.next.tvgame.proto.HallProtos;
import com.netease.next.tvgame.proto.NtvProtos;

public class HallNetworkChannel extends BaseHallChannel{
    /**
     * Created by the first getInstance call and never cleared in this class.
     */
    private static HallNetworkChannel instance = null;

    private MessageListener hallMessageListener;

    private static final String TAG = "TvGameNetworkChannel-" + HallNetworkChannel.class.getSimpleName();
    
    private HallNetworkChannel() {
    	// The connection is assigned before registering, so this object is its connect listener
    	// from the start; connect() later casts it back to ClientNetworkChannel.
    	this.connection = ClientNetworkChannel.getInstance();
    	this.connection.addConnectListener(this);
    	handshakeSender = new HandshakeSender();
    	hallMessageListener = new MessageListener();
    }

    public static HallNetworkChannel getInstance() {
        if (instance == null) {
            instance = new HallNetworkChannel();
        }
        return instance;
    }
    
    /**
     * Builds and sends the three handshake requests; each send creates its own callback object
     * bound to this sender and the target channel.
     */
    class HandshakeSender{
    	final String TAG = "TvGameNetworkChannel-" + HandshakeSender.class.getSimpleName();
    	
    	final HallNetworkChannel hallChannel = HallNetworkChannel.this;
    	HandshakeListener handler = new ConnectionHandlerAdapter(this);
    	
    	public HandshakeSender() {
    		
    	}
    	
    	//通用网络协议：VersionMatch 用于版本校验
        public void sendVersionMatch(BaseChannel channel) {
        	// Reads versionCodes, which connect() must set before the connection opens.
        	VersionCheckCallback callback = new VersionCheckCallback(this, channel);

            // Both values come from versionCodes and go out as the current and latest VersionInfo
            // of the request.
            int currentVersion = HallNetworkChannel.this.versionCodes.getRunningVersionCode();
            int latestVersion = HallNetworkChannel.this.versionCodes.getLatestVersionCode();
            
            NtvProtos.VersionInfo curVersion = NtvProtos.VersionInfo.newBuilder().setVersionCode(currentVersion).build();
            NtvProtos.VersionInfo latestVsersion = NtvProtos.VersionInfo.newBuilder().setVersionCode(latestVersion).build();
            HallProtos.VersionMatch msg = HallProtos.VersionMatch.newBuilder().setCurVersion(curVersion)
                    .setLatestVersion(latestVsersion).build();

            // Group CONNECT plus a subtype selects the handshake step; the source is HALL for
            // every request here.
            NtvProtos.NEMessage message = NetworkTask.buildRequest(
            		HallProtos.Type.Group.CONNECT.getNumber(),
            		HallProtos.Type.SubConnect.VERSION_MATCH.getNumber(),
            		NtvProtos.SourceCode.HALL,
            		msg);

            // All three handshake sends pass true, which NetMessageTask receives as its isRespond
            // flag.
            sendMessage(channel, message, callback, true);
        }
        
        //通用网络协议：KeyExchange 用于大厅安全校验
        public void sendKeyExchange(BaseChannel channel) {
        	KeyExchangeCallback callback = new KeyExchangeCallback(this, channel);

            // The request body is an AppKey holding a fixed string.
            HallProtos.AppKey key = HallProtos.AppKey.newBuilder().setKey("APP_KEY_PLACEHOLDER").build();

            NtvProtos.NEMessage message = NetworkTask.buildRequest(
            		HallProtos.Type.Group.CONNECT.getNumber(),
                    HallProtos.Type.SubConnect.KEY_EXCHANGE.getNumber(),
                    NtvProtos.SourceCode.HALL,
                    key);

            sendMessage(channel, message, callback, true);
        }
    	
        //通用网络协议：ServerHoldOn 用于通知客户端，服务端还没准备好
        public void sendServerHoldOn(BaseChannel channel) {
        	ServerHoldOnCallback callback = new ServerHoldOnCallback(this, channel);

           
            // ServerHoldOn carries no body, so null is passed as the payload.
            NtvProtos.NEMessage message = NetworkTask.buildRequest(
            		HallProtos.Type.Group.CONNECT.getNumber(),
                    HallProtos.Type.SubConnect.SERVER_HOLD_ON.getNumber(),
                    NtvProtos.SourceCode.HALL,
                    null);

            sendMessage(channel, message, callback, true);
        }
    	
    	private void sendMessage(BaseChannel channel, NtvProtos.NEMessage message,
                MessageCallback callback, boolean isRespond) {

    		// The sender itself is passed to NetMessageTask together with the message, the
    		// isRespond flag and the callback.
    		NetMessageTask task = new NetMessageTask(this, message, isRespond, callback);
    		channel.sendEvent(task);

        }
    }
    
    private HandshakeSender handshakeSender;//handshake messages
    
    /**
     * The version codes are stored before connecting because onConnect reads them when it sends
     * VersionMatch. Null version codes throw RuntimeException.
     */
    public void connect(String ip, int port, VersionCodes versionCodes){
    	if(versionCodes == null)
    		throw new RuntimeException("getVersionCodes must not be null");
    	this.versionCodes = versionCodes;
    	((ClientNetworkChannel) this.connection).connect(ip, port);
    }
    
	@Override
	public void onConnect(BaseChannel channel) {
		// The listener is installed before VersionMatch goes out, so any reply the channel
		// delivers already reaches hallMessageListener.
		channel.setListener(hallMessageListener);
		sendVersionMatch(channel);
	}

	@Override
	public void onDisconnect(BaseChannel channel) {
		notifyConnectionClosed(channel);
	}

	@Override
	public void onError(BaseChannel channel, String error) {
		// Listeners are notified with ERROR_NETWORK and the error text before the channel is torn
		// down.
		notifyConnectionFailed(channel, IEndPointNetworkConnectListener.EndPointErrorCode.ERROR_NETWORK, error);
		channel.teardown();
	}
	
	private void sendVersionMatch(BaseChannel channel) {
		handshakeSender.sendVersionMatch(channel);
	}
	
	
	/**
	 * Drops null messages with a log line and passes the rest to the inherited messageListener; if
	 * no listener is set, messages are silently discarded.
	 */
	private class MessageListener implements NtvMessageListener {
        @Override
        public void onNtvMessage(BaseChannel channel, NtvProtos.NEMessage message) {
            if (message == null) {
                Log.e(TAG, "processPackage: taskPackage is null");
                return;
            }

            if(messageListener != null)
            	messageListener.onNtvMessage(channel, message);

        }
    }
}

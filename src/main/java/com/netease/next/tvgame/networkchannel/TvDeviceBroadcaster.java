/*
 * Announces this TV over UDP multicast, as a lazily created singleton. When ServerNetworkChannel
 * reports ready, TvSocketListener binds a multicast socket and calls retryUdpConnect. Once
 * TvConnectionListener sees the channel connected, it records udpConnection and clientChannel,
 * sends ONLINE and starts PeriodicBroadcastTask, which repeats ONLINE every 10 seconds on handler.
 * TvMessageReceiver also answers any non-TV ONLINE with an immediate ONLINE.
 */
package com.netease.next.tvgame.networkchannel;

import android.net.wifi.WifiManager;
import android.os.Handler;
import android.util.Log;

import com.netease.next.tvgame.proto.MulticastProtos;

import java.net.DatagramSocket;

public class TvDeviceBroadcaster {
    static final String TAG = "TvGameNetworkChannel-" + TvDeviceBroadcaster.class.getSimpleName();
    private static TvDeviceBroadcaster instance;
    /**
     * The same Runnable instance is always reposted, so removeCallbacks on it cancels the pending
     * repeat.
     */
    Runnable periodicTask;
    private ResponseHandler receiver = new TvMessageReceiver(this);
    private NetworkConnection.ConnectionListener connectionListener = new TvConnectionListener(this);
    private BaseNetworkChannel.StateListener eventListener = new TvSocketListener(this);
    WifiManager wifiManager;
    UdpChannel udpConnection;
    Handler handler;
    EventChannel clientChannel;
    NetworkServerManager networkInfo;
    private ServerNetworkChannel networkMonitor;

    private TvDeviceBroadcaster() {
        this.periodicTask = new PeriodicBroadcastTask(this);
        this.networkInfo = NetworkServerManager.getInstance();
        this.networkMonitor = ServerNetworkChannel.getInstance();
        // Readiness is observed only once getInstance has been called, because the listener is
        // registered here.
        this.networkMonitor.addStateListener(this.eventListener);
        // The no-argument Handler binds to the calling thread's Looper, so the first getInstance
        // call needs a thread that has one, and the periodic sends run on that thread.
        this.handler = new Handler();
    }

    public static TvDeviceBroadcaster getInstance() {
        if (instance == null) {
            instance = new TvDeviceBroadcaster();
        }

        return instance;
    }

    public void setWifiManager(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }
    /**
     * Builds a UdpChannel whose single EventChannel both sends and receives; the channel is stored
     * only when TvConnectionListener.onConnected runs.
     */
    public void retryUdpConnect(DatagramSocket socket) {
        if (socket != null) {
            EventChannel channel = EventChannel.create(this.receiver,false);
            if ((UdpChannel.create(socket, true, this.connectionListener, channel, channel)).isConnected() == false) {
                Log.e(TAG, "udpConnection.retrySetupConnectWithClient return false");
            }
        }

    }

    private void sendDevice(MulticastProtos.Device device) {
        TvDeviceMessageRequest request = new TvDeviceMessageRequest(this, device);
        // clientChannel is not null-checked, so sendOnline and sendOffline may only be called
        // after onConnected has set it.
        clientChannel.postTask(request);
    }

    public void sendOnline() {
        // ipInfos carries NetworkServerManager's listen address, which the phone side copies into
        // DeviceInfo.
        MulticastProtos.Device device = MulticastProtos.Device.newBuilder().setId(NetworkUtil.currentTimeMillis()).setIdentifier(NetworkUtil.getDeviceModel()).setDeviceType(MulticastProtos.DeviceType.DEVICE_TV).setIpInfos(this.networkInfo.getListenAddress()).setMsgType(MulticastProtos.MsgType.ONLINE).build();
        this.sendDevice(device);
    }

    public void sendOffline() {
        MulticastProtos.Device device = MulticastProtos.Device.newBuilder().setId(NetworkUtil.currentTimeMillis()).setIdentifier(NetworkUtil.getDeviceModel()).setDeviceType(MulticastProtos.DeviceType.DEVICE_TV).setIpInfos(this.networkInfo.getListenAddress()).setMsgType(MulticastProtos.MsgType.OFFLINE).build();
        this.sendDevice(device);
    }
}

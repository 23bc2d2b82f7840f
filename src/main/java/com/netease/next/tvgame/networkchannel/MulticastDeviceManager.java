/*
 * Phone-side discovery of TVs over UDP multicast, run as a lazily created singleton. init binds a
 * multicast socket through NetworkClientManager, and DeviceSocketListener passes the bound socket
 * to retryUdpConnect, which builds a UdpChannel. When DeviceConnectionListener sees that
 * connection come up, it fills udpConnection and clientChannel and announces the phone ONLINE.
 * From then on, DeviceMessageReceiver turns TV ONLINE and OFFLINE datagrams into DeviceListener
 * callbacks. The package-private fields hold the state those helper classes write into.
 */
package com.netease.next.tvgame.networkchannel;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.netease.next.tvgame.dualcommon.DeviceInfo;
import com.netease.next.tvgame.proto.MulticastProtos;

import java.net.DatagramSocket;

public class MulticastDeviceManager {
    static final String TAG = "TvGameNetworkChannel-" + MulticastDeviceManager.class.getSimpleName();
    private static MulticastDeviceManager instance;
    private ResponseHandler receiveCallback = new DeviceMessageReceiver(this);
    private NetworkConnection.ConnectionListener connectionListener = new DeviceConnectionListener(this);
    private BaseNetworkChannel.DatagramBindListener socketListener = new DeviceSocketListener(this);
    private String localIdentifier;
    private NetworkClientManager clientManager = NetworkClientManager.getInstance();
    private MulticastDeviceManager.DeviceListener listener;
    /**
     * Read only when a connection comes up, so it must be set through setWifiManager before the
     * channel connects for acquireMulticastLock to be called.
     */
    WifiManager wifiManager;
    /**
     * Null until DeviceConnectionListener.onConnected runs, and set back to null when that
     * connection reports a disconnect.
     */
    UdpChannel udpConnection;
    /**
     * The send side of the connected UdpChannel; a disconnect does not clear it.
     */
    EventChannel clientChannel;

    private MulticastDeviceManager() {
    }

    /**
     * The instance is created without locking, so the first call is expected to come from a single
     * thread.
     */
    public static MulticastDeviceManager getInstance() {
        if (instance == null) {
            instance = new MulticastDeviceManager();
        }

        return instance;
    }

    public void setListener(MulticastDeviceManager.DeviceListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing can be announced until the socket binds and the channel connects; before then
     * sendOnline and sendOffline post nothing.
     */
    public void init(Context context) {
        localIdentifier = NetworkUtil.getLocalIpAddress(context);
        clientManager
                .createMulticastTask(socketListener)
                .awaitSocket(clientManager);
    }

    void retryUdpConnect(DatagramSocket socket) {
        if (socket != null) {
            // The same EventChannel is passed as both data sources, so DeviceConnectionListener
            // can later read it back from sendDataSource as clientChannel.
            EventChannel channel = EventChannel.create(receiveCallback, false);
            // The created UdpChannel is not kept here; it becomes udpConnection only through the
            // connection listener's callback.
            if ((UdpChannel.create(socket, true, connectionListener, channel, channel)).isConnected() == false) {
                Log.e(TAG, "udpConnection.retrySetupConnectWithClient return false");
            }
        }

    }

    private void sendDevice(MulticastProtos.Device device) {
        // Before a connection exists, the message is dropped rather than queued.
        if(clientChannel!=null) {
            DeviceMessageRequest request = new DeviceMessageRequest(this, device);
            clientChannel.postTask(request);
        }
    }

    public void notifyDeviceOnline(MulticastProtos.Device device) {
        // The type check repeats the receiver's, so direct callers that pass a non-TV device are
        // also ignored.
        if (device.getDeviceType() == MulticastProtos.DeviceType.DEVICE_TV) {
            // DeviceInfo carries the TV's identifier, its advertised address string and the
            // numeric device type.
            DeviceInfo info = new DeviceInfo(device.getIdentifier(), device.getIpInfos(), device.getDeviceType().getNumber());
            // With no listener set, the announcement is lost.
            if (this.listener != null) {
                this.listener.onDeviceOnline(info);
            }
        }

    }

    public void notifyDeviceOffline(MulticastProtos.Device device) {
        if (device.getDeviceType() == MulticastProtos.DeviceType.DEVICE_TV) {
            DeviceInfo info = new DeviceInfo(device.getIdentifier(), device.getIpInfos(), device.getDeviceType().getNumber());
            if (this.listener != null) {
                this.listener.onDeviceOffline(info);
            }
        }

    }

    public void sendOnline() {
        // sendOnline also needs udpConnection, whereas sendOffline checks only clientChannel,
        // which a disconnect leaves set.
        if(udpConnection!=null) {
            // The id is the current time in milliseconds and the identifier is the device model;
            // ipInfos is left empty, while TvDeviceBroadcaster fills in its listen address.
            MulticastProtos.Device device = MulticastProtos.Device.newBuilder().
                    setId(NetworkUtil.currentTimeMillis()).
                    setIdentifier(NetworkUtil.getDeviceModel()).
                    setDeviceType(MulticastProtos.DeviceType.DEVICE_PHONE_ANDROID).
                    setIpInfos("").
                    setMsgType(MulticastProtos.MsgType.ONLINE).build();
            this.sendDevice(device);
        }
    }

    public void sendOffline() {
        MulticastProtos.Device device = MulticastProtos.Device.newBuilder().
                setId(NetworkUtil.currentTimeMillis()).
                setIdentifier(NetworkUtil.getDeviceModel()).
                setDeviceType(MulticastProtos.DeviceType.DEVICE_PHONE_ANDROID).
                setIpInfos("").
                setMsgType(MulticastProtos.MsgType.OFFLINE).build();
        this.sendDevice(device);
    }

    public void setWifiManager(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    /**
     * Duplicates are not filtered, so a TV that repeats ONLINE every 10 seconds triggers
     * onDeviceOnline each time.
     */
    public interface DeviceListener {
        void onDeviceOnline(DeviceInfo info);

        void onDeviceOffline(DeviceInfo info);
    }
}

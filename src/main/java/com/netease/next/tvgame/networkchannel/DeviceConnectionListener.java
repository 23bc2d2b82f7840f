/*
 * Reacts to the phone-side UDP channel coming up or going down by writing it into
 * MulticastDeviceManager's shared fields and then announcing this phone ONLINE.
 */
package com.netease.next.tvgame.networkchannel;

class DeviceConnectionListener implements NetworkConnection.ConnectionListener {

    final MulticastDeviceManager owner;

    DeviceConnectionListener(MulticastDeviceManager manager) {
        this.owner = manager;
    }

    public void onConnected(NetworkConnection connection) {
        // A different, older connection has its threads stopped before it is replaced; a repeat
        // callback for the same connection leaves it running.
        if(owner.udpConnection!=null) {
            if(owner.udpConnection!=connection) {
                owner.udpConnection.stopThreads();
            }
        }
        owner.udpConnection = (UdpChannel) connection;
        if(owner.wifiManager!=null) {
            owner.udpConnection.acquireMulticastLock(owner.wifiManager);
        }
        // The send source is stored as clientChannel, which is what sendOnline and sendOffline
        // post to.
        owner.clientChannel = (EventChannel) owner.udpConnection.sendDataSource;
        owner.sendOnline();
    }

    public void onDisconnected(NetworkConnection connection) {
        // A replaced connection reporting its end leaves the current one alone.
        if(owner.udpConnection==connection) {
            owner.udpConnection.close();
            owner.udpConnection = null;
        }

    }
}

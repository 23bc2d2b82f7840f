/*
 * Installs a newly connected UDP channel into TvDeviceBroadcaster, announces ONLINE and restarts
 * the 10-second broadcast loop; on disconnect it closes and clears the stored channel.
 */
package com.netease.next.tvgame.networkchannel;

class TvConnectionListener implements NetworkConnection.ConnectionListener {

    final TvDeviceBroadcaster owner;

    TvConnectionListener(TvDeviceBroadcaster broadcaster) {
        this.owner = broadcaster;
    }

    public void onConnected(NetworkConnection connection) {
        // Any previously stored channel has its threads stopped, even if it is the same object
        // being reported again.
        if(owner.udpConnection!=null) {
            owner.udpConnection.stopThreads();
        }

        owner.udpConnection = (UdpChannel) connection;
        if(owner.wifiManager!=null) {
            owner.udpConnection.acquireMulticastLock(owner.wifiManager);
        }

        owner.clientChannel = (EventChannel) owner.udpConnection.sendDataSource;
        owner.sendOnline();
        // Removing the pending run before posting keeps a single loop running when onConnected
        // fires more than once.
        owner.handler.removeCallbacks(owner.periodicTask);
        owner.handler.post(owner.periodicTask);
    }

    public void onDisconnected(NetworkConnection connection) {
        // Whichever connection reports the disconnect, the currently stored channel is the one
        // closed and cleared.
        if(owner.udpConnection!=null) {
            owner.udpConnection.close();
            owner.udpConnection = null;
        }

    }
}

/*
 * Waits for ServerNetworkChannel to become ready, then binds the TV's multicast socket and passes
 * it to TvDeviceBroadcaster to build the UDP channel.
 */
package com.netease.next.tvgame.networkchannel;

import java.net.DatagramSocket;

class TvSocketListener implements BaseNetworkChannel.StateListener {
    final TvDeviceBroadcaster owner;

    TvSocketListener(TvDeviceBroadcaster broadcaster) {
        this.owner = broadcaster;
    }

    public void onReady() {
        DatagramSocket socket = this.owner.networkInfo
                .createMulticastTask((BaseNetworkChannel.DatagramBindListener)null)
                .awaitSocket(this.owner.networkInfo);
        this.owner.retryUdpConnect(socket);
    }

    public void onFailed(BaseNetworkChannel.ErrorCode errorCode, String message) {
    }
}

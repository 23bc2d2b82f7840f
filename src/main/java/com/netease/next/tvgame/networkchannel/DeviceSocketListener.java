/*
 * Receives the result of binding the phone's multicast socket and, on success, passes the socket
 * to MulticastDeviceManager to build the UDP channel.
 */
package com.netease.next.tvgame.networkchannel;

import java.net.DatagramSocket;

class DeviceSocketListener implements BaseNetworkChannel.DatagramBindListener {

    final MulticastDeviceManager owner;

    DeviceSocketListener(MulticastDeviceManager manager) {
        this.owner = manager;
    }

    public void onBindSuccess(DatagramSocket socket) {
        this.owner.retryUdpConnect(socket);
    }

    public void onBindError(String code, String message) {
    }
}

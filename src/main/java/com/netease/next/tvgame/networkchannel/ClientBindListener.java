/*
 * Turns a client UDP bind result into an action on the ClientChannel for that host, creating and
 * registering the channel first when findById has none.
 */
package com.netease.next.tvgame.networkchannel;

import java.net.DatagramSocket;

/**
 * Client Bind Listener
 *
 */
class ClientBindListener implements BaseNetworkChannel.DatagramBindListener {

    final ClientNetworkChannel endPoint;

    ClientBindListener(ClientNetworkChannel endPoint) {
        this.endPoint = endPoint;
    }

    @Override
    public void onBindSuccess(DatagramSocket socket) {
        // The id is the socket's connected remote address, the same host-address key findById
        // matches; the socket is then handed to that channel.
        String ip = socket.getInetAddress().getHostAddress();
        BaseChannel ep = this.endPoint.findById(ip);
        if (ep == null) {
            ep = new ClientChannel(ip, this.endPoint);
            this.endPoint.endPoints.add(ep);
        }
        ep.setupUdpSocket(socket);
    }

    @Override
    public void onBindError(String ip, String errMsg) {
        BaseChannel ep = this.endPoint.findById(ip);
        // With no known endpoint, one is created so that the error has somewhere to be delivered.
        if (ep == null) {
            ep = new ClientChannel(ip, this.endPoint);
            this.endPoint.endPoints.add(ep);
        }
        ep.onError(errMsg);
    }

}

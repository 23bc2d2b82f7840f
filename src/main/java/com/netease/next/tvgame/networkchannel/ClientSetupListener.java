/*
 * Routes client TCP setup outcomes to the ClientChannel for the remote host: an accepted socket is
 * attached to it, a failure is delivered to it as an error, and a channel is created and
 * registered when findById finds none.
 */
package com.netease.next.tvgame.networkchannel;

import android.util.Log;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Client Setup Listener
 *
 */
class ClientSetupListener implements BaseNetworkChannel.SetupListener {

    final ClientNetworkChannel endPoint;

    ClientSetupListener(ClientNetworkChannel endPoint) {
        this.endPoint = endPoint;
    }

    @Override
    public void onSocketAccepted(Socket socket) {
        String ip = socket.getInetAddress().getHostAddress();
        BaseChannel ep = this.endPoint.findById(ip);
        if (ep == null) {
            ep = new ClientChannel(ip, this.endPoint);
            this.endPoint.endPoints.add(ep);
        }
        ep.setupTcpSocket(socket);
    }

    @Override
    public void onSetupFailed(InetSocketAddress remoteSa, String errMsg) {
        Log.e(ClientNetworkChannel.TAG, "Client setup failed: " + errMsg);
        // Without a remote address there is no host id to look up, so the failure is only logged.
        if (remoteSa == null) {
            Log.e(ClientNetworkChannel.TAG, "remoteSa is null, early return");
            return;
        }
        String ip = remoteSa.getAddress().getHostAddress();
        BaseChannel ep = this.endPoint.findById(ip);
        if(ep == null){
            ep = new ClientChannel(ip, this.endPoint);
            this.endPoint.endPoints.add(ep);
        }
        ep.onError(errMsg);

    }

}

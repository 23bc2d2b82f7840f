/*
 * Server counterpart of ClientSetupListener: routes TCP setup outcomes to the TvGameEventChannel
 * for the remote host, creating and registering one when findById finds none, so the accepted
 * socket or the error reaches a channel.
 */
package com.netease.next.tvgame.networkchannel;

import android.util.Log;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Server Setup Listener
 *
 */
class ServerSetupListener implements BaseNetworkChannel.SetupListener {

    final ServerNetworkChannel endPoint;

    ServerSetupListener(ServerNetworkChannel endPoint) {
        this.endPoint = endPoint;
    }

    @Override
    public void onSocketAccepted(Socket socket) {
        String ip = socket.getInetAddress().getHostAddress();
        BaseChannel ep = this.endPoint.findById(ip);
        if (ep == null) {
            ep = new TvGameEventChannel(ip, this.endPoint);
            this.endPoint.endPoints.add(ep);
        }
        ep.setupTcpSocket(socket);
    }

    @Override
    public void onSetupFailed(InetSocketAddress remoteIsa, String errMsg) {
        Log.e(ServerNetworkChannel.TAG, "Server setup failed: " + errMsg);
        // A null address gives no host id, so the failure is only logged and no channel is
        // created.
        if (remoteIsa == null) {
            Log.e(ServerNetworkChannel.TAG, "remoteIsa is null, early return");
            return;
        }
        String ip = remoteIsa.getAddress().getHostAddress();
        BaseChannel ep = this.endPoint.findById(ip);
        if (ep == null) {
            ep = new TvGameEventChannel(ip, this.endPoint);
            this.endPoint.endPoints.add(ep);
        }
        ep.onError(errMsg);
    }

}

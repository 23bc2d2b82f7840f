/*
 * Forwards setup results to whatever ServerNetworkChannel.setupListener holds at call time, so
 * replacing that field redirects results without registering anew.
 */
package com.netease.next.tvgame.networkchannel;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * SetupListener Dispatcher
 *
 */
class ServerConnectDelegate implements BaseNetworkChannel.SetupListener {

    final ServerNetworkChannel endPoint;

    ServerConnectDelegate(ServerNetworkChannel endPoint) {
        this.endPoint = endPoint;
    }

    @Override
    public void onSetupFailed(InetSocketAddress remoteIsa, String errMsg) {
        this.endPoint.setupListener.onSetupFailed(remoteIsa, errMsg);
    }

    @Override
    public void onSocketAccepted(Socket socket) {
        this.endPoint.setupListener.onSocketAccepted(socket);
    }

}

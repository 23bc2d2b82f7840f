package com.netease.next.tvgame.networkchannel;

import android.util.Log;

import java.net.DatagramSocket;

/**
 * Server Bind Listener
 *
 */
class ServerBindListener implements BaseNetworkChannel.BindListener {

    /**
     * Log-only bind listener. Unlike ServerChannelBindListener, it stores no socket and touches no
     * endpoint.
     */
    final TvGameEventChannel endPoint;

    ServerBindListener(TvGameEventChannel endPoint) {
        this.endPoint = endPoint;
    }

    @Override
    public void onBindSuccess(String id, DatagramSocket socket) {
        // On success the socket is only reported, not kept.
        Log.e(TvGameEventChannel.TAG, "Bind Ok: " + socket.getLocalAddress().getHostAddress() + ":" + socket.getLocalPort());
    }

    @Override
    public void onBindError(String id, String errMsg) {
        Log.e(TvGameEventChannel.TAG, "Bind Error: " + errMsg);
    }

}

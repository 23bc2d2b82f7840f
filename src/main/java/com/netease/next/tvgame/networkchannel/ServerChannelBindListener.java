/*
 * Routes UDP bind outcomes to the ServerNetworkChannel's endpoints. Each result looks the endpoint
 * up by id, creates and registers a new TvGameEventChannel in the channel's endpoints collection
 * when none matches, then hands it either the bound socket or the error message.
 */
package com.netease.next.tvgame.networkchannel;

import java.net.DatagramSocket;

/**
 * Bind Listener
 *
 */
class ServerChannelBindListener implements BaseNetworkChannel.BindListener {

    final ServerNetworkChannel endPoint;

    ServerChannelBindListener(ServerNetworkChannel endPoint) {
        this.endPoint = endPoint;
    }

    @Override
    public void onBindSuccess(String id, DatagramSocket socket) {
        // The id is matched against endpoint local names, the same key the TCP accept path uses.
        BaseChannel ep = this.endPoint.findById(id);
        if (ep == null) {
            ep = new TvGameEventChannel(id, this.endPoint);
            this.endPoint.endPoints.add(ep);
        }
        // Runs for found and newly created endpoints alike, so an existing endpoint with this id
        // is also handed the new socket.
        ep.setupUdpSocket(socket);
    }

    @Override
    public void onBindError(String id, String errMsg) {
        BaseChannel ep = this.endPoint.findById(id);
        // An unknown id creates an endpoint so that the error has somewhere to be delivered.
        if (ep == null) {
            ep = new TvGameEventChannel(id, this.endPoint);
            this.endPoint.endPoints.add(ep);
        }
        ep.onError(errMsg);
    }

}

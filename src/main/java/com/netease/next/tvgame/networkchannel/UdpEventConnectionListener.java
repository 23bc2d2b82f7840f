/*
 * Tracks the UDP event connection of a TvGameEventChannel: the first connection moves the channel
 * to HAND_SHAKE and stores its EventChannel sender, and losing it closes the cmd connection if one
 * is still stored.
 */
package com.netease.next.tvgame.networkchannel;

import android.util.Log;

/**
 * Udp Event Connection Listener
 *
 */
class UdpEventConnectionListener implements NetworkConnection.ConnectionListener {

    final TvGameEventChannel endPoint;

    UdpEventConnectionListener(TvGameEventChannel endPoint) {
        this.endPoint = endPoint;
    }

    @Override
    public void onConnected(NetworkConnection connection) {
        // Unlike the TCP event listener, this checks for no EVENT_SETUP state and makes no
        // connectListener.onConnect call.
        if (this.endPoint.udpEventConnection == null) {
            this.endPoint.setState(BaseChannel.ChannelState.HAND_SHAKE);
            Log.i(TvGameEventChannel.TAG, "Server: UdpEventConnection onConnect");
            this.endPoint.udpEventConnection = ((UdpChannel) connection);
            this.endPoint.eventSender = ((EventChannel) this.endPoint.udpEventConnection.sendDataSource);
        } else {
            Log.e(TvGameEventChannel.TAG, "Duplicate event connection, why?");
        }
    }

    @Override
    public void onDisconnected(NetworkConnection connection) {
        if (connection == this.endPoint.udpEventConnection) {
            Log.i(TvGameEventChannel.TAG, "Server: UdpEventConnection disconnect");
            this.endPoint.udpEventConnection = null;
            if (this.endPoint.cmdConnection != null) {
                this.endPoint.cmdConnection.close();
            }
        }
    }
}

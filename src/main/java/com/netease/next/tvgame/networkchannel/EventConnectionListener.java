/*
 * Tracks the event TCP connection of a TvGameEventChannel: its arrival during EVENT_SETUP, with
 * none stored, moves the channel to HAND_SHAKE, stores the connection and its EventChannel sender
 * and notifies connectListener. Its loss closes the cmd connection if one is still stored.
 */
package com.netease.next.tvgame.networkchannel;

import android.util.Log;

/**
 * Event Connection Listener
 *
 */
class EventConnectionListener implements NetworkConnection.ConnectionListener {

    final TvGameEventChannel endPoint;

    EventConnectionListener(TvGameEventChannel endPoint) {
        this.endPoint = endPoint;
    }

    @Override
    public void onConnected(NetworkConnection connection) {
        if (this.endPoint.eventConnection == null && this.endPoint.getState() == BaseChannel.ChannelState.EVENT_SETUP) {
            // State changes before the connection is stored and before onConnect, so
            // connectListener already sees HAND_SHAKE.
            this.endPoint.setState(BaseChannel.ChannelState.HAND_SHAKE);
            Log.i(TvGameEventChannel.TAG, "Server: EventConnection connect ok");
            this.endPoint.eventConnection = ((TcpChannel) connection);
            this.endPoint.eventSender = ((EventChannel) this.endPoint.eventConnection.sendDataSource);
            this.endPoint.connectListener.onConnect(this.endPoint);
        } else {
            Log.e(TvGameEventChannel.TAG, "Duplicate event connection, why?");
        }
    }

    @Override
    public void onDisconnected(NetworkConnection connection) {
        if (connection == this.endPoint.eventConnection) {
            this.endPoint.eventConnection = null;
            if (this.endPoint.cmdConnection != null) {
                this.endPoint.cmdConnection.close();
            }
        }
    }
}

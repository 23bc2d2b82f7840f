/*
 * Tracks the command TCP connection of a TvGameEventChannel. A connection is stored, with its
 * TaskDispatcher, only while none is stored and the channel is in CMD_SETUP. Losing it stops the
 * dispatcher, closes the event connection and reports to connectListener according to the channel
 * state.
 */
package com.netease.next.tvgame.networkchannel;

import android.util.Log;

/**
 * Cmd Connection Listener
 *
 */
class CmdConnectionListener implements NetworkConnection.ConnectionListener {

    final TvGameEventChannel endPoint;

    CmdConnectionListener(TvGameEventChannel endPoint) {
        this.endPoint = endPoint;
    }

    @Override
    public void onConnected(NetworkConnection connection) {
        if (this.endPoint.cmdConnection == null && this.endPoint.getState() == BaseChannel.ChannelState.CMD_SETUP) {
            this.endPoint.cmdConnection = ((TcpChannel) connection);
            this.endPoint.dispatcher = ((TaskDispatcher) this.endPoint.cmdConnection.sendDataSource);
            Log.i(TvGameEventChannel.TAG, "CmdConnection connect ok");
        } else {
            Log.e(TvGameEventChannel.TAG, "Duplicate cmd connection, why?");
        }
    }

    @Override
    public void onDisconnected(NetworkConnection connection) {
        if (connection == this.endPoint.cmdConnection) {
            // Cleared before the event connection is closed, so if that close reaches
            // EventConnectionListener.onDisconnected, that handler finds no cmd connection to
            // close back.
            this.endPoint.cmdConnection = null;
            this.endPoint.dispatcher.stop();
            if (this.endPoint.eventConnection != null) {
                this.endPoint.eventConnection.close();
            }
            // CMD_SETUP and EVENT_SETUP report an error with the local name as reason; FULL_READY
            // reports a disconnect and returns to IDLE; other states, such as HAND_SHAKE, report
            // nothing.
            if (this.endPoint.getState() != BaseChannel.ChannelState.IDLE) {
                if (this.endPoint.getState() == BaseChannel.ChannelState.CMD_SETUP) {
                    this.endPoint.connectListener.onError(this.endPoint, this.endPoint.localName);
                } else if (this.endPoint.getState() == BaseChannel.ChannelState.EVENT_SETUP) {
                    this.endPoint.connectListener.onError(this.endPoint, this.endPoint.localName);
                } else if (this.endPoint.getState() == BaseChannel.ChannelState.FULL_READY) {
                    this.endPoint.connectListener.onDisconnect(this.endPoint);
                    this.endPoint.setState(BaseChannel.ChannelState.IDLE);
                }
            }
        }
    }
}

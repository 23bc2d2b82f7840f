/*
 * Handles a ClientChannel's TCP event connection. Accepted only in EVENT_SETUP with no event
 * connection yet, it moves the channel to HAND_SHAKE, takes its send source as the EventChannel
 * sender and reports the channel up. When it drops, it clears the field and closes the command
 * connection as well.
 */
package com.netease.next.tvgame.networkchannel;

import android.util.Log;

class ClientEventConnectionListener implements NetworkConnection.ConnectionListener {

    final ClientChannel outer;

    ClientEventConnectionListener(ClientChannel outer) {
        this.outer = outer;
    }

    @Override
    public void onConnected(NetworkConnection conn) {
        if (null == outer.eventConnection && outer.getState() == BaseChannel.ChannelState.EVENT_SETUP) {
            outer.eventConnection = (TcpChannel) conn;
            outer.setState(BaseChannel.ChannelState.HAND_SHAKE);
            Log.i(ClientChannel.TAG, "Client: EventConnection connect ok");
            outer.eventSender = (EventChannel) outer.eventConnection.sendDataSource;
            outer.notifyChannelStatus(true);
            outer.connectListener.onConnect(outer);
        } else {
            Log.e(ClientChannel.TAG, "Duplicate event connection, why?");
        }
    }

    @Override
    public void onDisconnected(NetworkConnection connection) {
        if (connection == outer.eventConnection) {
            // A drop while still in EVENT_SETUP means onConnected never accepted this connection,
            // so the channel is reported down here.
            if (outer.getState() == BaseChannel.ChannelState.EVENT_SETUP) {
                outer.notifyChannelStatus(false);
            }
            outer.eventConnection = null;
            if (outer.cmdConnection != null) {
                // close cmdConnection, naturally onDisconnect of cmdConnection get called
                outer.cmdConnection.close();
            }
        }
    }
}

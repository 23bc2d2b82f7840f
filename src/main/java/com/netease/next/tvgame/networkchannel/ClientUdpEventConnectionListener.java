/*
 * Does for a UDP event connection what the TCP event listener does. Accepted only in EVENT_SETUP,
 * it moves the channel to HAND_SHAKE, takes the EventChannel sender and reports the channel up. On
 * a drop it clears the field and closes the command connection.
 */
package com.netease.next.tvgame.networkchannel;

import android.util.Log;

class ClientUdpEventConnectionListener implements NetworkConnection.ConnectionListener {

    final ClientChannel outer;

    ClientUdpEventConnectionListener(ClientChannel outer) {
        this.outer = outer;
    }

    @Override
    public void onConnected(NetworkConnection conn) {
        // The TCP event listener guards on EVENT_SETUP too, so whichever event connection arrives
        // first moves the channel on and a later one is refused.
        if (null == outer.udpEventConnection && outer.getState() == BaseChannel.ChannelState.EVENT_SETUP) {
            outer.setState(BaseChannel.ChannelState.HAND_SHAKE);
            outer.udpEventConnection = (UdpChannel) conn;
            Log.i(ClientChannel.TAG, "Client: UdpEventConnection connect ok");
            outer.eventSender = (EventChannel) outer.udpEventConnection.sendDataSource;
            outer.notifyChannelStatus(true);
            outer.connectListener.onConnect(outer);
        } else {
            Log.e(ClientChannel.TAG, "Duplicate event connection, why?");
        }
    }

    @Override
    public void onDisconnected(NetworkConnection connection) {
        if (connection == outer.udpEventConnection) {
            if (outer.getState() == BaseChannel.ChannelState.EVENT_SETUP) {
                outer.notifyChannelStatus(false);
            }
            outer.udpEventConnection = null;
            if (outer.cmdConnection != null) {
                // close cmdConnection, naturally onDisconnect of cmdConnection get called
                outer.cmdConnection.close();
            }
        }
    }
}

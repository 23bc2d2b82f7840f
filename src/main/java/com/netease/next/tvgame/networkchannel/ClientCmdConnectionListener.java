/*
 * Handles a ClientChannel's command connection. When it connects during CMD_SETUP it is stored
 * with its TaskDispatcher and the event channel is requested next. When it drops, the dispatcher
 * stops and any event connection is closed. An error is reported if setup was still in CMD_SETUP,
 * or a disconnect if the channel was FULL_READY; any other non-idle state is reset without a
 * report, and the channel returns to IDLE.
 */
package com.netease.next.tvgame.networkchannel;

import android.util.Log;

class ClientCmdConnectionListener implements NetworkConnection.ConnectionListener {

    final ClientChannel outer;

    ClientCmdConnectionListener(ClientChannel outer) {
        this.outer = outer;
    }

    @Override
    public void onConnected(NetworkConnection conn) {
        // A second connect, or one outside CMD_SETUP, is only logged and not stored.
        if (null == outer.cmdConnection && outer.getState() == BaseChannel.ChannelState.CMD_SETUP) {
            outer.cmdConnection = (TcpChannel) conn;
            outer.dispatcher = (TaskDispatcher) outer.cmdConnection.sendDataSource;
            Log.i(ClientChannel.TAG, "CmdConnection connect ok");
            outer.requestEventChannel();
        } else {
            Log.e(ClientChannel.TAG, "Duplicate cmd connection, why?");
        }
    }

    @Override
    public void onDisconnected(NetworkConnection connection) {
        if (connection == outer.cmdConnection) {
            outer.cmdConnection = null;
            outer.dispatcher.stop();
            if (outer.eventConnection != null) {
                // close eventConnection, naturally onDisconnect of eventConnection get called
                outer.eventConnection.close();
            }
            if (outer.getState() != BaseChannel.ChannelState.IDLE) {
                if (outer.getState() == BaseChannel.ChannelState.CMD_SETUP) {
                    outer.connectListener.onError(outer, outer.localName);
                } else if (outer.getState() == BaseChannel.ChannelState.FULL_READY) {
                    outer.connectListener.onDisconnect(outer);
                }
                // reset
                outer.setState(BaseChannel.ChannelState.IDLE);
            }
        }
    }
}

/*
 * Receives command messages from the channel's TaskDispatcher and forwards them to the client
 * channel's messageListener. A null message is logged, and with no listener set the message is
 * dropped.
 */
package com.netease.next.tvgame.networkchannel;

import android.util.Log;

import com.netease.next.tvgame.proto.NtvProtos;

class PackageProcessor implements NtvMessageHandler {

    final ClientChannel outer;

    PackageProcessor(ClientChannel outer) {
        this.outer = outer;
    }

    @Override
    public void onNtvMessageReceived(NtvProtos.NEMessage message) {
        if (null == message) {
            Log.e(ClientChannel.TAG, "processPackage: taskPackage is null");
        } else if (null != outer.messageListener) {
            outer.messageListener.onNtvMessage(outer, message);
        }
    }
}

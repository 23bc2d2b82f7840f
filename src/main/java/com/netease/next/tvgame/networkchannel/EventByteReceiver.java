/*
 * Parses the raw bytes of each event into an EventProtos.NEMessage and passes it to the client
 * channel's eventMessageListener. Bytes that arrive with no listener set, or as null, are dropped;
 * a parse failure is logged and dropped.
 */
package com.netease.next.tvgame.networkchannel;

import android.util.Log;

import com.netease.next.tvgame.proto.EventProtos;

import java.io.IOException;

class EventByteReceiver extends ResponseHandler {

    final ClientChannel outer;

    EventByteReceiver(ClientChannel outer) {
        this.outer = outer;
    }

    @Override
    protected void handleResponse(byte[] response) {
        if (null != outer.eventMessageListener && null != response) {
            EventProtos.NEMessage message;
            try {
                message = EventProtos.NEMessage.parseFrom(response);
                outer.eventMessageListener.onMessage(message);
            } catch (IOException e) {
                Log.e(ClientChannel.TAG, "parse EventMessage Error", e);
            }
        }
    }
}

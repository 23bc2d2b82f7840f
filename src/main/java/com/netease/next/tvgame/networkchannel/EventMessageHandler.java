/*
 * Decodes each received payload as an EventProtos.NEMessage and passes it to the channel's
 * messageCallback.
 */
package com.netease.next.tvgame.networkchannel;

import android.util.Log;

import com.netease.next.tvgame.proto.EventProtos;

import java.io.IOException;

/**
 * EventChannel Message Handler<br/>
 * Process Event Messages
 *
 */
class EventMessageHandler extends ResponseHandler {

    final TvGameEventChannel endPoint;

    EventMessageHandler(TvGameEventChannel endPoint) {
        this.endPoint = endPoint;
    }

    @Override
    protected void handleResponse(byte data[]) {
        // Null data or no callback drops the payload; a parse failure is logged and dropped, so no
        // exception leaves this method.
        if(this.endPoint.messageCallback != null && data != null) {
            try {
                EventProtos.NEMessage msg = EventProtos.NEMessage.parseFrom(data);
                this.endPoint.messageCallback.handle(msg);
            } catch (IOException e) {
                Log.e(TvGameEventChannel.TAG, "parse EventMessage Error", e);
            }
        }
    }
}

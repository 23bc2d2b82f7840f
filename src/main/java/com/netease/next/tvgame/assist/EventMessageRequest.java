/*
 * Network task that carries an event message and serializes it to protobuf bytes when the channel
 * encodes it.
 */
package com.netease.next.tvgame.assist;

import com.netease.next.tvgame.networkchannel.EncodableTask;
import com.netease.next.tvgame.proto.EventProtos;

class EventMessageRequest extends EncodableTask {
    final InputEventProcessor processor;

    EventMessageRequest(InputEventProcessor processor, Object event) {
        super(event);
        this.processor = processor;
    }

    @Override
    public byte[] encode() {
        // The payload must be an EventProtos.NEMessage. Any other type throws ClassCastException
        // here.
        return ((EventProtos.NEMessage)getPayload()).toByteArray();
    }
}

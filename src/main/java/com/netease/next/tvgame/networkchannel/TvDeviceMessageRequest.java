/*
 * Wraps a MulticastProtos.Device as a task that EventChannel can queue, and supplies its protobuf
 * bytes through encode().
 */
package com.netease.next.tvgame.networkchannel;

import com.netease.next.tvgame.proto.MulticastProtos;

class TvDeviceMessageRequest extends EncodableTask {

    final TvDeviceBroadcaster owner;

    TvDeviceMessageRequest(TvDeviceBroadcaster broadcaster, Object payload) {
        super(payload);
        this.owner = broadcaster;
    }

    public byte[] encode() {
        // The payload must be a Device, or the cast throws ClassCastException.
        return ((MulticastProtos.Device) this.getPayload()).toByteArray();
    }
}

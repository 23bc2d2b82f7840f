/*
 * Parses datagrams that reach the TV as MulticastProtos.Device and answers every non-TV ONLINE
 * with this TV's own ONLINE, so a phone that has just joined hears of the TV without waiting for
 * the periodic broadcast.
 */
package com.netease.next.tvgame.networkchannel;

import android.util.Log;

import com.netease.next.tvgame.proto.MulticastProtos;

import java.io.IOException;

class TvMessageReceiver extends ResponseHandler {

    final TvDeviceBroadcaster owner;

    TvMessageReceiver(TvDeviceBroadcaster broadcaster) {
        this.owner = broadcaster;
    }

    protected void handleResponse(byte[] data) {
        if (data != null) {
            MulticastProtos.Device device;
            try {
                device = MulticastProtos.Device.parseFrom(data);
            } catch (IOException e) {
                Log.e(TvDeviceBroadcaster.TAG, "parse Device failed", e);
                return;
            } catch (ArrayIndexOutOfBoundsException e) {
                Log.e(TvDeviceBroadcaster.TAG, "error data ");
                return;
            }

            Log.e(TvDeviceBroadcaster.TAG, "Recv: " + device.toString());
            // TV announcements, including other TVs' and this TV's own, get no reply, so TVs do
            // not answer each other in an endless exchange.
            if (device.getDeviceType() != MulticastProtos.DeviceType.DEVICE_TV) {
                if (device.getMsgType() == MulticastProtos.MsgType.ONLINE) {
                    this.owner.sendOnline();
                }
            }

        }
    }
}

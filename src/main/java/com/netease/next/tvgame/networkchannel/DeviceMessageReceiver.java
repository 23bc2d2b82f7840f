/*
 * Decodes each received datagram as a MulticastProtos.Device and forwards TV ONLINE and OFFLINE
 * announcements to MulticastDeviceManager, which turns them into DeviceListener callbacks.
 */
package com.netease.next.tvgame.networkchannel;

import android.util.Log;

import com.netease.next.tvgame.proto.MulticastProtos;

import java.io.IOException;

class DeviceMessageReceiver extends ResponseHandler {

    final MulticastDeviceManager owner;

    DeviceMessageReceiver(MulticastDeviceManager manager) {
        this.owner = manager;
    }

    protected void handleResponse(byte[] data) {
        if (data != null) {
            MulticastProtos.Device device;
            try {
                device = MulticastProtos.Device.parseFrom(data);
            } catch (IOException e) {
                Log.e(MulticastDeviceManager.TAG, "parse Device failed", e);
                return;
            }

            Log.e(MulticastDeviceManager.TAG, "Recv: " + device.toString());
            // Only DEVICE_TV announcements are acted on; any other device type, or a message type
            // other than ONLINE or OFFLINE, is ignored.
            if (device.getDeviceType() == MulticastProtos.DeviceType.DEVICE_TV) {
                if (device.getMsgType() == MulticastProtos.MsgType.ONLINE) {
                    this.owner.notifyDeviceOnline(device);
                } else if (device.getMsgType() == MulticastProtos.MsgType.OFFLINE) {
                    this.owner.notifyDeviceOffline(device);
                }
            }

        }
    }
}

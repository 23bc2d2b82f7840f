/*
 * Handles the peer's answer to the event-channel request. A null or unparsable answer, or one that
 * carries an error, reports failure to connectListener and closes the command link. Otherwise it
 * records the socket type and asks ClientNetworkChannel to connect by TCP or UDP to the address
 * and port given.
 */
package com.netease.next.tvgame.networkchannel;

import android.util.Log;

import com.netease.next.tvgame.proto.HallProtos;
import com.netease.next.tvgame.proto.NtvProtos;

import java.io.IOException;

class EventInfoTask extends NetworkTask {

    final ClientChannel outer;

    EventInfoTask(ClientChannel outer, NtvProtos.NEMessage message, boolean needAck) {
        super(message, needAck);
        this.outer = outer;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onReceive(byte[] originData) {
        if (null == originData) {
            Log.e(ClientChannel.TAG, "EventInfo returns null!");
            // connectListener is called directly rather than through BaseChannel.onError, so the
            // failure is reported whatever state the channel is in.
            outer.connectListener.onError(outer, "peer event channel prepare failed");
            outer.cmdConnection.close();
        } else {
            HallProtos.EventChannelInfoResult eventChannelInfoResult;
            try {
                eventChannelInfoResult = HallProtos.EventChannelInfoResult.parseFrom(originData);
                Log.e(ClientChannel.TAG, "event chanel info:" + eventChannelInfoResult.toString());
            } catch (IOException e) {
                Log.e(ClientChannel.TAG, "prase EventInfo failed!", e);
                outer.connectListener.onError(outer, "peer event channel prepare failed");
                outer.cmdConnection.close();
                return;
            }
            // This must be set before connectTcp: when the new socket arrives, setupTcpSocket
            // reads it to make that socket the event link.
            outer.useTcpEvents = eventChannelInfoResult.getSocketType() == NtvProtos.SocketType.TCP;
            ClientNetworkChannel endpointConnection = ClientNetworkChannel.getInstance();
            if (eventChannelInfoResult.getSocketType() == NtvProtos.SocketType.TCP) {
                if (eventChannelInfoResult.getError().getCode() == NtvProtos.Error.Code.NO_ERROR) {
                    endpointConnection.connectTcp(eventChannelInfoResult.getIpAddress(),
                            eventChannelInfoResult.getPort(), eventChannelInfoResult.getIpAddress());
                } else {
                    outer.cmdConnection.close();
                    outer.connectListener.onError(outer, "peer TCP event channel prepare failed");
                }
            } else {
                if (eventChannelInfoResult.getError().getCode() == NtvProtos.Error.Code.NO_ERROR) {
                    endpointConnection.connectUdp(eventChannelInfoResult.getIpAddress(),
                            eventChannelInfoResult.getPort(), eventChannelInfoResult.getIpAddress());
                } else {
                    Log.e(ClientChannel.TAG, "peer udp prepare failed");
                    outer.cmdConnection.close();
                    outer.connectListener.onError(outer, "peer UDP event channel prepare failed");
                }
            }
        }
    }
}

/*
 * Client side of a peer link, built on BaseChannel. The constructor wires in the message and event
 * processors, the three connection listeners, and a Handler on ClientNetworkChannel's handler
 * thread that runs every timer. onStateChanged gives each setup state 500 ms and the handshake 60
 * s before the timeout task fires. Once the channel is fully ready, the heartbeat loop formed by
 * HeartBeatRunnable and HeartBeatTask keeps pushing that timeout ahead.
 */
package com.netease.next.tvgame.networkchannel;

import android.os.Handler;
import android.os.SystemClock;

import com.netease.next.tvgame.proto.HallProtos;
import com.netease.next.tvgame.proto.NtvProtos;

public class ClientChannel extends BaseChannel {

    static final String TAG = ChannelConstants.LOG_PREFIX + ClientChannel.class.getSimpleName();

    Runnable timeoutTask;

    Runnable heartBeatRunnable;

    public ClientChannel(String localName, IEndPointNetworkConnectListener listener) {
        super(localName, listener);
        packageProcessor = new PackageProcessor(this);
        byteProcessor = new EventByteReceiver(this);
        cmdListener = new ClientCmdConnectionListener(this);
        eventListener = new ClientEventConnectionListener(this);
        udpEventListener = new ClientUdpEventConnectionListener(this);
        handler = new Handler(ClientNetworkChannel.getInstance().handlerThread.getLooper());
        timeoutTask = new ClientTearDownRunnable(this);
        heartBeatRunnable = new HeartBeatRunnable(this);
    }

    @Override
    void onStateChanged(ChannelState newState) {
        if (newState != ChannelState.IDLE) {
            if (newState == ChannelState.HAND_SHAKE) {
                // time for handshake
                handler.removeCallbacks(timeoutTask);
                nextTimeoutAt = SystemClock.uptimeMillis() + HAND_SHAKE_TIMEOUT_MS;
                handler.postAtTime(timeoutTask, nextTimeoutAt);
            } else if (newState == ChannelState.FULL_READY) {
                // post heart beat
                handler.post(heartBeatRunnable);
            } else {
                // not tear down immediately, wait to see new state
                handler.removeCallbacks(timeoutTask);
                // A move to CMD_SETUP at 10000 makes the timeout fire at 10500, unless the next
                // state change replaces it first.
                nextTimeoutAt = SystemClock.uptimeMillis() + RETRY_DELAY_MS;
                handler.postAtTime(timeoutTask, nextTimeoutAt);
            }
        }
    }

    final void requestEventChannel() {
        NtvProtos.NEMessage message = NetworkTask.buildRequest(
                HallProtos.Type.Group.EVENT_CHANNEL.getNumber(),
                HallProtos.Type.SubEventChannel.GET_EVENT_CHANNEL.getNumber(),
                NtvProtos.SourceCode.HALL, null);
        // The peer's answer arrives in EventInfoTask.onReceive, which opens the TCP or UDP event
        // link it describes.
        EventInfoTask eventInfo = new EventInfoTask(this, message, true);
        dispatcher.postTask(eventInfo);
    }

    void notifyChannelStatus(boolean connected) {
        HallProtos.ChannelStatus status = HallProtos.ChannelStatus.newBuilder()
                .setStatus(connected ?
                        HallProtos.ChannelStatus.Status.CONNECTED :
                        HallProtos.ChannelStatus.Status.DISCONNECTED)
                .build();
        NtvProtos.NEMessage message = NetworkTask.buildRequest(
                HallProtos.Type.Group.EVENT_CHANNEL.getNumber(),
                HallProtos.Type.SubEventChannel.NOTIFY_CHANNEL_STATUS.getNumber(),
                NtvProtos.SourceCode.HALL, status);
        sendMessage(message, false);
    }

    final void sendHeartBeat() {
        NtvProtos.NEMessage message = NetworkTask.buildRequest(
                HallProtos.Type.Group.CONNECT.getNumber(),
                HallProtos.Type.SubConnect.HEART_BEAT.getNumber(),
                NtvProtos.SourceCode.HALL, null);
        // The ack is requested so the reply reaches HeartBeatTask.onReceive, which schedules the
        // next heartbeat.
        HeartBeatTask task = new HeartBeatTask(this, message, true);
        dispatcher.postTask(task);
    }

    @Override
    public int getLinkType() {
        return -19;
    }

    @Override
    void clearCallbacks() {
        // Removing both callbacks stops the heartbeat loop and any pending timeout. teardown calls
        // this as its last step.
        handler.removeCallbacks(heartBeatRunnable);
        handler.removeCallbacks(timeoutTask);
    }
}

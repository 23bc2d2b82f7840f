/*
 * Routes each incoming NEMessage on a TvGameEventChannel by its group and subtype. Heartbeats get
 * an empty respond and push the channel's timeout deadline forward. GET_EVENT_CHANNEL requests are
 * answered through InfoResultCallback with the bytes from getChannelInfo. NOTIFY_CHANNEL_STATUS
 * payloads are parsed and reported to the channel's connectListener. Any other group, including
 * CONNECT messages that are not heartbeats, goes to messageListener when one is set, while
 * unmatched EVENT_CHANNEL subtypes are dropped.
 */
package com.netease.next.tvgame.networkchannel;

import android.os.SystemClock;
import android.util.Log;

import com.google.protobuf.Message;
import com.netease.next.tvgame.proto.HallProtos;
import com.netease.next.tvgame.proto.NtvProtos;

import java.io.IOException;

class ChannelPackageHandler implements NtvMessageHandler {
    /**
     * Shared with InfoResultCallback, which reaches the channel through its owner to send replies
     * and report errors.
     */
    final TvGameEventChannel channel;

    ChannelPackageHandler(TvGameEventChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onNtvMessageReceived(NtvProtos.NEMessage taskPackage) {
        if (taskPackage == null) {
            Log.e(TvGameEventChannel.TAG, "processPackage: taskPackage is null");
            return;
        }

        if (taskPackage.getGroup() == HallProtos.Type.Group.CONNECT
                .getNumber()
                && taskPackage.getSubtype() == HallProtos.Type.SubConnect.HEART_BEAT
                        .getNumber()) {
            // 回复心跳包
            NtvProtos.NEMessage resp =
                    NetworkTask.buildRespond(taskPackage.getMsgId(),
                            taskPackage.getGroup(), taskPackage.getSubtype(),
                            taskPackage.getSource(), (Message) null);
            channel.sendMessage(resp, false);
            // The pending timeout is cancelled before a new one is posted, so only one copy stays
            // queued. Each heartbeat moves the deadline to 9000 ms from now, the same window
            // onStateChanged uses for FULL_READY, so the task fires only after 9 s with no
            // heartbeat.
            channel.handler.removeCallbacks(channel.timeoutTask);
            // postAtTime compares against SystemClock.uptimeMillis, so the deadline must use that
            // clock; nextTimeoutAt keeps the scheduled time.
            channel.nextTimeoutAt =
                    SystemClock.uptimeMillis()
                            + 9000L;
            channel.handler.postAtTime(channel.timeoutTask,
                    channel.nextTimeoutAt);
        } else if (taskPackage.getGroup() == HallProtos.Type.Group.EVENT_CHANNEL
                .getNumber()) {
            if (taskPackage.getSubtype() == HallProtos.Type.SubEventChannel.GET_EVENT_CHANNEL
                    .getNumber()) {
                Log.e(TvGameEventChannel.TAG,
                        "processRecvTask: get H_GET_EVENT_INFO request");
                MessageCallback callback =
                        new InfoResultCallback(this, taskPackage);
                callback.handle(this.channel.getChannelInfo());
                return;
            } else if (taskPackage.getSubtype() == HallProtos.Type.SubEventChannel.NOTIFY_CHANNEL_STATUS
                    .getNumber()) {
                Log.e(TvGameEventChannel.TAG,
                        "processRecvTask: get H_EVENT_PREPARED request");
                HallProtos.ChannelStatus status;
                try {
                    // parseFrom throws InvalidProtocolBufferException, which is an IOException, on
                    // a malformed payload; the message is then dropped with no listener call.
                    status =
                            HallProtos.ChannelStatus.parseFrom(taskPackage
                                    .getMsgData().toByteArray());
                } catch (IOException e) {
                    Log.e(TvGameEventChannel.TAG,
                            "prase ChannelStatus failed,", e);
                    e.printStackTrace();
                    return;
                }
                // Any status other than CONNECTED counts as failure.
                if (status.getStatus() == HallProtos.ChannelStatus.Status.CONNECTED) {
                    channel.connectListener.onConnect(channel);
                } else {
                    channel.connectListener.onError(channel, channel.localName
                            + " Peer prepared failed");
                }
            }
        } else {
            if (channel.messageListener != null) {
                channel.messageListener.onNtvMessage(channel, taskPackage);
            }
        }
    }
}

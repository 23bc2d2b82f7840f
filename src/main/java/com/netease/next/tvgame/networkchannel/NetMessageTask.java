/*
 * Carries one NEMessage and its sync flag into NetworkTask and hands each received reply's bytes,
 * unchanged, to the MessageCallback, where parsing and the handshake decision happen. The other
 * hooks only log or do nothing.
 */
package com.netease.next.tvgame.networkchannel;

import android.util.Log;

import com.netease.next.tvgame.proto.NtvProtos;

// 向服务器发送消息后的处理逻辑
class NetMessageTask extends NetworkTask {

    final HallNetworkChannel.HandshakeSender owner;
    private final MessageCallback callback;

    NetMessageTask(HallNetworkChannel.HandshakeSender owner, NtvProtos.NEMessage msg,
                   boolean syncMode, MessageCallback dataListener) {
        super(msg, syncMode);
        this.owner = owner;
        callback = dataListener;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess() {
        Log.i(owner.TAG, "onPreTaskExecute");
    }

    @Override
    public void onReceive(byte[] data) {
        // data may be null, and each callback shown treats null as a failed reply.
        callback.handle(data);
    }

    @Override
    public void onFailure() {
        Log.i(owner.TAG, "onTaskExecute");
    }
}

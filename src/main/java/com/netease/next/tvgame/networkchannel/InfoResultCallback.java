/*
 * Answers one GET_EVENT_CHANNEL request. handle receives the byte[] that getChannelInfo produced
 * and reports a null value to the connectListener as an error. It then sends a respond carrying
 * the request's msgId, group, subtype and source back over the owner's channel.
 */
package com.netease.next.tvgame.networkchannel;

import com.netease.next.tvgame.proto.NtvProtos;

class InfoResultCallback implements MessageCallback {
    final ChannelPackageHandler owner;
    private final NtvProtos.NEMessage request;

    InfoResultCallback(ChannelPackageHandler owner, NtvProtos.NEMessage request) {
        super();
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void handle(Object arg) {
        byte[] data = (byte[]) arg;

        // There is no return here, so the respond is still sent, with null data.
        if (data == null) {
            owner.channel.connectListener.onError(owner.channel, owner.channel.localName
                    + ": Local EventChannel prepared failed");
        }

        NtvProtos.NEMessage resp =
                NetworkTask.buildRespondBytes(request.getMsgId(),
                        request.getGroup(), request.getSubtype(),
                        request.getSource(), data);
        owner.channel.sendMessage(resp, false);
    }

}

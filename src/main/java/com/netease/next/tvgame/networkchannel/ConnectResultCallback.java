package com.netease.next.tvgame.networkchannel;

import com.netease.next.tvgame.proto.HallProtos;

class ConnectResultCallback implements HallEventListener {

    final AssistChannel owner;

    ConnectResultCallback(AssistChannel owner) {
        this.owner = owner;
    }

    @Override
    public void onHallEntered(BaseChannel channel) {
        // just wait
    }

    @Override
    public void onVersionMatched(BaseChannel channel, HallProtos.VersionMatchResult.Code code) {
        owner.notifyConnectionFailed(channel,
                IEndPointNetworkConnectListener.EndPointErrorCode.ERROR_VERSION_MISMATCH,
                code.name());
        channel.teardown();
    }

    @Override
    public void onHallLeft(BaseChannel channel) {
        // just wait
    }

    @Override
    public void onHallReady(BaseChannel channel) {
        owner.notifyConnectionFailed(channel,
                IEndPointNetworkConnectListener.EndPointErrorCode.ERROR_KEY_ERROR,
                "Key exchange failed");
        channel.teardown();
    }

    @Override
    public void onHallTimeout(BaseChannel channel) {
        onHallClosed(channel);
    }

    @Override
    public void onHallError(BaseChannel channel, String desc) {
        owner.notifyConnectionFailed(channel,
                IEndPointNetworkConnectListener.EndPointErrorCode.ERROR_BUSY,
                desc);
        channel.teardown();
    }

    @Override
    public void onHallClosed(BaseChannel channel) {
        owner.notifyConnectionOpened(channel);
    }
}

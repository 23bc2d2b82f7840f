package com.netease.next.tvgame.networkchannel;

import com.netease.next.tvgame.proto.HallProtos;

/**
 * Drives the hall handshake. A passed version check goes to onHallEntered and starts the key
 * exchange. A successful key exchange goes to onHallLeft and sends server hold-on. A successful
 * hold-on goes to onHallTimeout and reports connected. Each failure reports an error code and
 * tears the channel down.
 */
class ConnectionHandlerAdapter implements HallEventListener {

    final HallNetworkChannel.HallMessageSender owner;

    ConnectionHandlerAdapter(HallNetworkChannel.HallMessageSender _owner) {
        owner = _owner;
    }

    @Override
    public void onHallEntered(BaseChannel channel) {
        owner.sendKeyExchange(channel);
    }

    @Override
    public void onVersionMatched(BaseChannel channel,
                                 HallProtos.VersionMatchResult.Code result) {
        // The result code's name becomes the error message.
        owner.hallChannel.notifyConnectionFailed(channel,
            IEndPointNetworkConnectListener.EndPointErrorCode.ERROR_VERSION_MISMATCH, result.name());
        channel.teardown();
    }

    @Override
    public void onHallLeft(BaseChannel channel) {
        owner.sendServerHoldOn(channel);
    }

    @Override
    public void onHallReady(BaseChannel channel) {
        // Reached when the key exchange fails, and also when a hold-on reply cannot be parsed.
        owner.hallChannel.notifyConnectionFailed(channel, IEndPointNetworkConnectListener.EndPointErrorCode.ERROR_KEY_ERROR,
            "Key Exchange failed");
        channel.teardown();
    }

    @Override
    public void onHallTimeout(BaseChannel channel) {
        // The channel becomes FULL_READY (heartbeats start) before the hall channel's onClosed runs.
        owner.hallChannel.connection.tryAttach(channel);
        onHallClosed(channel);
    }

    @Override
    public void onHallError(BaseChannel channel, String message) {
        owner.hallChannel.notifyConnectionFailed(channel, IEndPointNetworkConnectListener.EndPointErrorCode.ERROR_BUSY,
            message);
        channel.teardown();
    }

    @Override
    public void onHallClosed(BaseChannel channel) {
        owner.hallChannel.notifyConnectionOpened(channel);
    }

}

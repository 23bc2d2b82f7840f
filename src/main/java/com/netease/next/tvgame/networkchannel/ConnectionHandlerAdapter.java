package com.netease.next.tvgame.networkchannel;

import com.netease.next.tvgame.proto.HallProtos;

/**
 * Drives the hall handshake. A passed version check goes to onVersionMatched and starts the key
 * exchange. A successful key exchange goes to onKeyExchanged and sends server hold-on. A successful
 * hold-on goes to onServerReady and reports connected. Each failure reports an error code and
 * tears the channel down.
 */
class ConnectionHandlerAdapter implements HandshakeListener {

    final HallNetworkChannel.HandshakeSender owner;

    ConnectionHandlerAdapter(HallNetworkChannel.HandshakeSender owner) {
        this.owner = owner;
    }

    @Override
    public void onVersionMatched(BaseChannel channel) {
        owner.sendKeyExchange(channel);
    }

    @Override
    public void onVersionMismatch(BaseChannel channel,
                                 HallProtos.VersionMatchResult.Code result) {
        // The result code's name becomes the error message.
        owner.hallChannel.notifyConnectionFailed(channel,
            IEndPointNetworkConnectListener.EndPointErrorCode.ERROR_VERSION_MISMATCH, result.name());
        channel.teardown();
    }

    @Override
    public void onKeyExchanged(BaseChannel channel) {
        owner.sendServerHoldOn(channel);
    }

    @Override
    public void onKeyExchangeFailed(BaseChannel channel) {
        // Reached when the key exchange fails, and also when a hold-on reply cannot be parsed.
        owner.hallChannel.notifyConnectionFailed(channel, IEndPointNetworkConnectListener.EndPointErrorCode.ERROR_KEY_ERROR,
            "Key Exchange failed");
        channel.teardown();
    }

    @Override
    public void onServerReady(BaseChannel channel) {
        // The channel becomes FULL_READY (heartbeats start) before onHandshakeDone reports it.
        owner.hallChannel.connection.tryAttach(channel);
        onHandshakeDone(channel);
    }

    @Override
    public void onServerBusy(BaseChannel channel, String message) {
        owner.hallChannel.notifyConnectionFailed(channel, IEndPointNetworkConnectListener.EndPointErrorCode.ERROR_BUSY,
            message);
        channel.teardown();
    }

    @Override
    public void onHandshakeDone(BaseChannel channel) {
        owner.hallChannel.notifyConnectionOpened(channel);
    }

}

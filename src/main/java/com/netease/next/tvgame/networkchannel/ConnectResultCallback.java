/*
 * Turns handshake outcomes into AssistChannel notifications. Each failure is reported with its
 * error code and then the channel is torn down. Version match and key exchange only wait for the
 * next step, and a ready server reports the connection as opened.
 */
package com.netease.next.tvgame.networkchannel;

import com.netease.next.tvgame.proto.HallProtos;

class ConnectResultCallback implements HandshakeListener {

    final AssistChannel owner;

    ConnectResultCallback(AssistChannel owner) {
        this.owner = owner;
    }

    @Override
    public void onVersionMatched(BaseChannel channel) {
        // just wait
    }

    @Override
    public void onVersionMismatch(BaseChannel channel, HallProtos.VersionMatchResult.Code code) {
        owner.notifyConnectionFailed(channel,
                IEndPointNetworkConnectListener.EndPointErrorCode.ERROR_VERSION_MISMATCH,
                code.name());
        channel.teardown();
    }

    @Override
    public void onKeyExchanged(BaseChannel channel) {
        // just wait
    }

    @Override
    public void onKeyExchangeFailed(BaseChannel channel) {
        owner.notifyConnectionFailed(channel,
                IEndPointNetworkConnectListener.EndPointErrorCode.ERROR_KEY_ERROR,
                "Key exchange failed");
        channel.teardown();
    }

    @Override
    public void onServerReady(BaseChannel channel) {
        // Hold-on is the last step, so server readiness is what completes the handshake.
        onHandshakeDone(channel);
    }

    @Override
    public void onServerBusy(BaseChannel channel, String desc) {
        owner.notifyConnectionFailed(channel,
                IEndPointNetworkConnectListener.EndPointErrorCode.ERROR_BUSY,
                desc);
        channel.teardown();
    }

    @Override
    public void onHandshakeDone(BaseChannel channel) {
        owner.notifyConnectionOpened(channel);
    }
}

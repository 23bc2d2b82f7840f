/*
 * Turns the server hold-on reply into one handshake event for the channel given at construction.
 * The event is onServerReady when the bytes parse as a ServerHoldOnResult with error code
 * NO_ERROR, and onServerBusy with the server's error message for any other code.
 */
package com.netease.next.tvgame.networkchannel;

import android.util.Log;

import com.netease.next.tvgame.proto.HallProtos;
import com.netease.next.tvgame.proto.NtvProtos;

import java.io.IOException;

class ServerHoldOnCallback implements MessageCallback {

    final HallNetworkChannel.HandshakeSender owner;
    private final BaseChannel endPoint;

    ServerHoldOnCallback(HallNetworkChannel.HandshakeSender owner,
                         BaseChannel endPoint) {
        this.owner = owner;
        this.endPoint = endPoint;
    }

    @Override
    public void handle(Object responseData) {
        byte[] data = (byte[]) responseData;
        if (data == null) {
            Log.e(owner.TAG,
                "serverHoldOn: onPostTaskExecute return null");
            // A null reply has no server text to pass on, so it is reported as busy with the
            // message "Unknown".
            owner.handler.onServerBusy(endPoint, "Unknown");
        } else {
            HallProtos.ServerHoldOnResult result;
            try {
                result = HallProtos.ServerHoldOnResult.parseFrom(data);
            } catch (IOException e) {
                Log.e(owner.TAG,
                    "getVersion: parse ServerHoldOnResult failed", e);
                // Unparseable bytes go to onKeyExchangeFailed, not onServerBusy, so the listener
                // sees them as ERROR_KEY_ERROR.
                owner.handler.onKeyExchangeFailed(endPoint);
                return;
            }

            Log.i(owner.TAG,
                "exchangeKey: onPostTaskExecute return -- "
                    + result.getError().getCode().name());
            if (result.getError().getCode() == NtvProtos.Error.Code.NO_ERROR) {
                owner.handler.onServerReady(endPoint);
            } else {
                owner.handler.onServerBusy(endPoint, result.getError()
                    .getMessage());
            }
        }
    }

}

/*
 * Turns the reply bytes of a key exchange request into exactly one handshake event on
 * owner.handler, for the channel given at construction. The event is onKeyExchanged when the bytes
 * parse as a KeyExchangeResult whose error code is NO_ERROR, and onKeyExchangeFailed otherwise.
 */
package com.netease.next.tvgame.networkchannel;

import android.util.Log;

import com.netease.next.tvgame.proto.HallProtos;
import com.netease.next.tvgame.proto.NtvProtos;

import java.io.IOException;

/**
 * Handles the key exchange reply. Every failure path goes to onKeyExchangeFailed, which reports
 * ERROR_KEY_ERROR and tears the channel down.
 */
class KeyExchangeCallback implements MessageCallback {

    final HallNetworkChannel.HandshakeSender owner;
    private final BaseChannel endPoint;

    KeyExchangeCallback(HallNetworkChannel.HandshakeSender owner,
                        BaseChannel endPoint) {
        this.owner = owner;
        this.endPoint = endPoint;
    }

    @Override
    public void handle(Object responseData) {
        // The cast expects a byte array or null, and any other type throws ClassCastException
        // here. A null reply counts as a failure, not as an empty message.
        byte[] data = (byte[]) responseData;
        if (data == null) {
            Log.e(owner.TAG,
                "exchangeKey: onPostTaskExecute return null");
            owner.handler.onKeyExchangeFailed(endPoint);
        } else {
            HallProtos.KeyExchangeResult result;
            try {
                result = HallProtos.KeyExchangeResult.parseFrom(data);
            } catch (IOException e) {
                Log.e(owner.TAG,
                    "getVersion: parse KeyExchangeResult failed", e);
                owner.handler.onKeyExchangeFailed(endPoint);
                // Returning here keeps the unparsed result away from the code check below, so a
                // malformed reply yields only one failure event.
                return;
            }

            Log.i(owner.TAG,
                "exchangeKey: onPostTaskExecute return -- "
                    + result.getError().getCode().name());
            if (result.getError().getCode() == NtvProtos.Error.Code.NO_ERROR) {
                owner.handler.onKeyExchanged(endPoint);
            } else {
                owner.handler.onKeyExchangeFailed(endPoint);
            }
        }
    }

}

/*
 * Turns the version check reply into one handshake event for the channel given at construction.
 * The event is onVersionMatched when the bytes parse and the error code is NO_ERROR, and otherwise
 * onVersionMismatch with a VersionMatchResult code.
 */
package com.netease.next.tvgame.networkchannel;

import android.util.Log;

import com.netease.next.tvgame.proto.HallProtos;
import com.netease.next.tvgame.proto.NtvProtos;

import java.io.IOException;

class VersionCheckCallback implements MessageCallback {

    final HallNetworkChannel.HandshakeSender owner;
    private final BaseChannel endPoint;

    VersionCheckCallback(HallNetworkChannel.HandshakeSender owner,
                         BaseChannel endPoint) {
        this.owner = owner;
        this.endPoint = endPoint;
    }

    @Override
    public void handle(Object responseData) {
        byte[] data = (byte[]) responseData;
        if (data == null) {
            Log.e(owner.TAG,
                "getVersion: onPostTaskExecute return null");
            // A null or unparseable reply carries no server result, so both cases report
            // UPGRADE_CLIENT. Its name reaches the failure listener along with
            // ERROR_VERSION_MISMATCH.
            owner.handler.onVersionMismatch(endPoint,
                HallProtos.VersionMatchResult.Code.UPGRADE_CLIENT);
        } else {
            HallProtos.VersionMatchResult result;
            try {
                result = HallProtos.VersionMatchResult.parseFrom(data);
            } catch (IOException e) {
                Log.e(owner.TAG,
                    "getVersion: parse VersionMatchResult failed", e);
                owner.handler.onVersionMismatch(endPoint,
                    HallProtos.VersionMatchResult.Code.UPGRADE_CLIENT);
                return;
            }

            Log.i(owner.TAG,
                "getVersion: onPostTaskExecute return -- "
                    + result.getResult().name());
            // The outcome depends on the error code alone. The result code is only logged here,
            // and it is passed on when the error code is not NO_ERROR.
            if (result.getError().getCode() == NtvProtos.Error.Code.NO_ERROR) {
                owner.handler.onVersionMatched(endPoint);
            } else {
                owner.handler.onVersionMismatch(endPoint,
                    result.getResult());
            }
        }
    }
}

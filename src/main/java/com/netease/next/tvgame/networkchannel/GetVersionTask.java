/*
 * Parses the reply to a get-version request as a VersionInfo and passes its version code to a
 * VersionCallback. Unlike ExitHallTask, a null or unparsable reply is only logged and the callback
 * is not called at all, so a caller waiting for it gets no answer.
 */
package com.netease.next.tvgame.networkchannel;

import android.util.Log;

import com.netease.next.tvgame.proto.NtvProtos;

import java.io.IOException;

class GetVersionTask extends NetworkTask {
    final HallMessageSender mOwner;
    private final HallCallbacks.VersionCallback mCallback;

    GetVersionTask(HallMessageSender owner, NtvProtos.NEMessage message, boolean needResponse, HallCallbacks.VersionCallback callback) {
        super(message, needResponse);
        mOwner = owner;
        mCallback = callback;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess() {
        Log.i(HallMessageSender.TAG, "onPreTaskExecute");
    }

    @Override
    public void onFailure() {
        Log.i(HallMessageSender.TAG, "onTaskExecute");
    }

    @Override
    public void onReceive(byte[] reply) {
        if (reply == null) {
            Log.e(HallMessageSender.TAG, "getVersion: onPostTaskExecute return null");
            return;
        }
        try {
            // Malformed bytes raise InvalidProtocolBufferException, which the IOException catch
            // below handles.
            NtvProtos.VersionInfo versionInfo = NtvProtos.VersionInfo.parseFrom(reply);
            mCallback.onVersion(versionInfo.getVersionCode());
        } catch (IOException e) {
            Log.e(HallMessageSender.TAG, "prase VersionInfo failed,", e);
        }
    }
}

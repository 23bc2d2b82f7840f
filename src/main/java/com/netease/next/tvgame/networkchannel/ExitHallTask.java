/*
 * Turns the reply to an exit-hall request into a true or false answer for a BoolCallback.
 * onReceive parses the reply bytes as a NormalResult and calls the callback once on each path,
 * with false when the reply is missing or cannot be parsed. The other hooks only log or do
 * nothing.
 */
package com.netease.next.tvgame.networkchannel;

import android.util.Log;

import com.netease.next.tvgame.proto.NtvProtos;

import java.io.IOException;

class ExitHallTask extends NetworkTask {

    final HallMessageSender mOwner;
    private final ChannelTypes.BoolCallback mCallback;

    ExitHallTask(HallMessageSender owner, NtvProtos.NEMessage message, boolean needResponse, ChannelTypes.BoolCallback callback) {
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
            Log.e(HallMessageSender.TAG, "exitHall: onPostTaskExecute return null");
            mCallback.onResult(false);
            return;
        }
        try {
            // parseFrom throws InvalidProtocolBufferException on malformed bytes. That exception
            // is an IOException, so the catch below reports false.
            NtvProtos.NormalResult normalResult = NtvProtos.NormalResult.parseFrom(reply);
            // true only for Code.OK. Any other code, or a null or unparsable reply, gives false.
            mCallback.onResult(normalResult.getResult() == NtvProtos.NormalResult.Code.OK);
        } catch (IOException e) {
            Log.e(HallMessageSender.TAG, "prase NormalResult failed,", e);
            mCallback.onResult(false);
        }
    }
}

/*
 * Handles the reply to a test text message by parsing it as a TestText and logging its text;
 * nothing is passed back to the caller. A null or malformed reply is logged as an error and
 * otherwise ignored.
 */
package com.netease.next.tvgame.networkchannel;

import android.util.Log;

import com.netease.next.tvgame.proto.NtvProtos;

import java.io.IOException;

class SendTestTextTask extends NetworkTask {
    final HallMessageSender mOwner;

    SendTestTextTask(HallMessageSender owner, NtvProtos.NEMessage message, boolean needResponse) {
        super(message, needResponse);
        mOwner = owner;
    }

    /**
     * onStart, onSuccess and onFailure only log or do nothing; onReceive does all of the reply
     * handling.
     */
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
            Log.e(HallMessageSender.TAG, "test: onPostTaskExecute return null");
            return;
        }
        try {
            NtvProtos.TestText textReply = NtvProtos.TestText.parseFrom(reply);
            Log.i(HallMessageSender.TAG, "test: onPostTaskExecute return -- " + textReply.getText());
        } catch (IOException e) {
            Log.e(HallMessageSender.TAG, "prase TestText failed,", e);
        }
    }
}

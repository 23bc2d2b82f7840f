/*
 * Listener for the outcome of network channel setup. It only logs: the reason on failure, a debug
 * line on success.
 */
package com.netease.next.tvgame.assist;

import android.util.Log;

import com.netease.next.tvgame.networkchannel.BaseNetworkChannel;

class SetupResultListener implements BaseNetworkChannel.StateListener {
    final AssistMainActivity activity;

    SetupResultListener(AssistMainActivity activity) {
        this.activity = activity;
    }

    /**
     * The error code is ignored; only the reason text is logged.
     */
    @Override
    public void onFailed(BaseNetworkChannel.ErrorCode errorCode, String reason) {
        Log.e(AssistMainActivity.LOG_TAG, "Setup failed: " + reason);
    }

    @Override
    public void onReady() {
        Log.d(AssistMainActivity.LOG_TAG, "Setup ok: ");
    }
}

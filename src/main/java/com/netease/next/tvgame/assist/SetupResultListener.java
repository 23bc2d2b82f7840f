package com.netease.next.tvgame.assist;

import android.util.Log;

import com.netease.next.tvgame.networkchannel.BaseNetworkChannel;

/**
 * Only logs the setup outcome. Neither callback changes any activity state.
 */
class SetupResultListener implements BaseNetworkChannel.StateListener {
    final AssistMainActivity activity;

    SetupResultListener(AssistMainActivity paramAssistMainActivity) {
        this.activity = paramAssistMainActivity;
    }

    @Override
    public void onFailed(BaseNetworkChannel.ErrorCode paramErrorCode, String paramString) {
        Log.e(AssistMainActivity.LOG_TAG, "Setup failed: " + paramString);
    }

    @Override
    public void onReady() {
        Log.d(AssistMainActivity.LOG_TAG, "Setup ok: ");
    }
}

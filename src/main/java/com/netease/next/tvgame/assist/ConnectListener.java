/*
 * Reacts to hall connection events. An opened channel goes to the SDK manager, and failures are
 * logged and turned into toasts, an upgrade hint or an update check. A closed channel triggers
 * logout. UI work goes through runOnUiThread so it runs on the main thread, whichever thread
 * delivers the callback.
 */
package com.netease.next.tvgame.assist;

import android.util.Log;

import com.netease.next.tvgame.networkchannel.BaseChannel;
import com.netease.next.tvgame.networkchannel.ConnectionEventListener;
import com.netease.next.tvgame.networkchannel.IEndPointNetworkConnectListener;
import com.netease.next.tvgame.proto.HallProtos;

class ConnectListener implements ConnectionEventListener {
    final AssistMainActivity activity;

    ConnectListener(AssistMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnectionOpened(BaseChannel channel) {
        // The channel is attached before the success toast is posted, so the data path is in place
        // by the time the user is told the connection succeeded.
        this.activity.sdkManager.attachConnection(channel);
        this.activity.runOnUiThread(new ConnectSuccessToast(this));
    }

    @Override
    public void onConnectionFailed(BaseChannel channel, IEndPointNetworkConnectListener.EndPointErrorCode errorCode, String message) {
        // Only ERROR_BUSY, ERROR_NETWORK and ERROR_VERSION_MISMATCH are handled. Any other error
        // code is silently ignored.
        if (errorCode == IEndPointNetworkConnectListener.EndPointErrorCode.ERROR_BUSY) {
            Log.e(AssistMainActivity.LOG_TAG, "大厅已有其他助手连接, id: " + message);
            this.activity.runOnUiThread(new BusyToast(this, message));
        } else if (errorCode == IEndPointNetworkConnectListener.EndPointErrorCode.ERROR_NETWORK) {
            Log.e(AssistMainActivity.LOG_TAG, "请求连接大厅网络错误: " + message);
            this.activity.runOnUiThread(new NetworkErrorToast(this, message));
        } else if (errorCode == IEndPointNetworkConnectListener.EndPointErrorCode.ERROR_VERSION_MISMATCH) {
            Log.e(AssistMainActivity.LOG_TAG, "请求连接大厅版本匹配错误: " + message);
            // Here message must name a VersionMatchResult.Code. Enum valueOf throws
            // IllegalArgumentException otherwise.
            if (HallProtos.VersionMatchResult.Code.valueOf(message) == HallProtos.VersionMatchResult.Code.UPGRADE_SERVER) {
                this.activity.runOnUiThread(new UpgradeHintRunnable(this));
            } else {
                // Any version code other than UPGRADE_SERVER starts a forced asynchronous update
                // check on the assistant side instead of showing the hall upgrade hint.
                this.activity.updateChecker.checkAsync(this.activity, true);
            }
        }
    }

    @Override
    public void onConnectionClosed(BaseChannel channel) {
        // A closed channel logs out, which also detaches the channel's listener and clears game
        // sessions.
        this.activity.sdkManager.logout();
    }
}

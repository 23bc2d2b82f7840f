package com.netease.next.tvgame.assist;

import android.util.Log;

import com.netease.next.tvgame.networkchannel.BaseChannel;
import com.netease.next.tvgame.networkchannel.ConnectionEventListener;
import com.netease.next.tvgame.networkchannel.IEndPointNetworkConnectListener;
import com.netease.next.tvgame.proto.HallProtos;

class ConnectListener implements ConnectionEventListener {
    final AssistMainActivity activity;

    ConnectListener(AssistMainActivity paramAssistMainActivity) {
        this.activity = paramAssistMainActivity;
    }

    @Override
    public void onConnectionOpened(BaseChannel paramBaseChannel) {
        this.activity.sdkManager.attachConnection(paramBaseChannel);
        this.activity.runOnUiThread(new ConnectSuccessToast(this));
    }

    @Override
    public void onConnectionFailed(BaseChannel paramBaseChannel, IEndPointNetworkConnectListener.EndPointErrorCode paramEndPointErrorCode, String paramString) {
        if (paramEndPointErrorCode == IEndPointNetworkConnectListener.EndPointErrorCode.ERROR_BUSY) {
            Log.e(AssistMainActivity.LOG_TAG, "大厅已有其他助手连接, id: " + paramString);
            this.activity.runOnUiThread(new BusyToast(this, paramString));
        } else if (paramEndPointErrorCode == IEndPointNetworkConnectListener.EndPointErrorCode.ERROR_NETWORK) {
            Log.e(AssistMainActivity.LOG_TAG, "请求连接大厅网络错误: " + paramString);
            this.activity.runOnUiThread(new NetworkErrorToast(this, paramString));
        } else if (paramEndPointErrorCode == IEndPointNetworkConnectListener.EndPointErrorCode.ERROR_VERSION_MISMATCH) {
            Log.e(AssistMainActivity.LOG_TAG, "请求连接大厅版本匹配错误: " + paramString);
            // Here paramString must name a VersionMatchResult.Code. Enum valueOf throws
            // IllegalArgumentException otherwise.
            if (HallProtos.VersionMatchResult.Code.valueOf(paramString) == HallProtos.VersionMatchResult.Code.UPGRADE_SERVER) {
                // UPGRADE_SERVER asks the user to upgrade the hall. Any other code checks for an
                // update of this app.
                this.activity.runOnUiThread(new UpgradeHintRunnable(this));
            } else {
                this.activity.dialogHelper.checkAsync(this.activity, true);
            }
        }
    }

    @Override
    public void onConnectionClosed(BaseChannel paramBaseChannel) {
        this.activity.sdkManager.logout();
    }
}

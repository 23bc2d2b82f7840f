package com.netease.next.tvgame.assist;

import com.netease.next.tvgame.dualcommon.UpdateVersionInfo;
import com.netease.next.tvgame.networkchannel.BaseNetworkChannel2;

class VersionInfoProvider implements BaseNetworkChannel2.IndexRange {
    final AssistMainActivity activity;

    VersionInfoProvider(AssistMainActivity paramAssistMainActivity) {
        this.activity = paramAssistMainActivity;
    }

    @Override
    public int getMaxValue() {
        return this.activity.pendingCount;
    }

    @Override
    public int getMinValue() {
        UpdateVersionInfo localUpdateVersionInfo = this.activity.dialogHelper.check(true);
        if (localUpdateVersionInfo.versionCode == -1)
            return this.activity.pendingCount;
        return localUpdateVersionInfo.versionCode;
    }
}

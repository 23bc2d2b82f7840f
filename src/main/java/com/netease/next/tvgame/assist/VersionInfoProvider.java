package com.netease.next.tvgame.assist;

import com.netease.next.tvgame.dualcommon.UpdateVersionInfo;
import com.netease.next.tvgame.networkchannel.BaseHallChannel;

class VersionInfoProvider implements BaseHallChannel.VersionCodes {
    final AssistMainActivity activity;

    VersionInfoProvider(AssistMainActivity paramAssistMainActivity) {
        this.activity = paramAssistMainActivity;
    }

    @Override
    public int getRunningVersionCode() {
        return this.activity.pendingCount;
    }

    @Override
    public int getLatestVersionCode() {
        UpdateVersionInfo localUpdateVersionInfo = this.activity.dialogHelper.check(true);
        if (localUpdateVersionInfo.versionCode == -1)
            return this.activity.pendingCount;
        return localUpdateVersionInfo.versionCode;
    }
}

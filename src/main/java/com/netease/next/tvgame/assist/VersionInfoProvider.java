/*
 * Supplies the hall channel with the running version code and the latest one known from the update
 * checker.
 */
package com.netease.next.tvgame.assist;

import com.netease.next.tvgame.dualcommon.UpdateVersionInfo;
import com.netease.next.tvgame.networkchannel.BaseHallChannel;

class VersionInfoProvider implements BaseHallChannel.VersionCodes {
    final AssistMainActivity activity;

    VersionInfoProvider(AssistMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getRunningVersionCode() {
        return this.activity.runningVersionCode;
    }

    @Override
    public int getLatestVersionCode() {
        UpdateVersionInfo latest = this.activity.updateChecker.check(true);
        // A versionCode of -1 means no newer version is known, so the running code is reported as
        // the latest. For example, running 12 with a latest of -1 returns 12.
        if (latest.versionCode == -1)
            return this.activity.runningVersionCode;
        return latest.versionCode;
    }
}

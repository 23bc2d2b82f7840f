package com.netease.next.tvgame.assist;

import android.content.Intent;

import com.netease.next.tvgame.dualcommon.UpdateVersionInfo;

class UpgradeDialogRunnable implements Runnable {
    final AssistMainActivity activity;
    private final UpdateVersionInfo versionInfo;

    UpgradeDialogRunnable(AssistMainActivity activity, UpdateVersionInfo updateVersionInfo) {
        this.activity = activity;
        this.versionInfo = updateVersionInfo;
    }

    @Override
    public void run() {
        // The dialog opens only when url is non-empty and contains '/', and versionCode exceeds
        // runningVersionCode. For example, versionCode 12 with runningVersionCode 12 shows nothing.
        if ((this.versionInfo.url == null) || (this.versionInfo.url.equals("")) || (this.versionInfo.versionCode <= activity.runningVersionCode) || (this.versionInfo.url.lastIndexOf('/') == -1)) {
            return;
        }
        Intent intent = new Intent(this.activity, AssistUpgradeDialogActivity.class);
        intent.putExtra(AssistConstants.UPDATE_VERSION_INFO_KEY, this.versionInfo);
        this.activity.startActivity(intent);
    }
}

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
        // pendingCount. For example, versionCode 12 with pendingCount 12 shows nothing.
        if ((this.versionInfo.url == null) || (this.versionInfo.url.equals("")) || (this.versionInfo.versionCode <= activity.pendingCount) || (this.versionInfo.url.lastIndexOf('/') == -1)) {
            return;
        }
        Intent localIntent = new Intent(this.activity, AssistUpgradeDialogActivity.class);
        localIntent.putExtra(AssistConstants.UPDATE_VERSION_INFO_KEY, this.versionInfo);
        this.activity.startActivity(localIntent);
    }
}

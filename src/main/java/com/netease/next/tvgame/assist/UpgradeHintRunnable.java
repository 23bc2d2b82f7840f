/*
 * Runnable, posted to the UI thread when the hall reports UPGRADE_SERVER, that opens
 * HallUpgradeHintActivity.
 */
package com.netease.next.tvgame.assist;

import android.content.Intent;

class UpgradeHintRunnable implements Runnable {
    final ConnectListener listener;

    UpgradeHintRunnable(ConnectListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.listener.activity, HallUpgradeHintActivity.class);
        this.listener.activity.startActivity(intent);
    }
}

package com.netease.next.tvgame.assist;

import android.content.Intent;

class UpgradeHintRunnable implements Runnable {
    final ConnectListener listener;

    UpgradeHintRunnable(ConnectListener paramConnectListener) {
        this.listener = paramConnectListener;
    }

    @Override
    public void run() {
        Intent localIntent = new Intent(this.listener.activity, HallUpgradeHintActivity.class);
        this.listener.activity.startActivity(localIntent);
    }
}

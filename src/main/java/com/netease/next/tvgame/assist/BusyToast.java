package com.netease.next.tvgame.assist;

import android.widget.Toast;

class BusyToast implements Runnable {
    final ConnectListener listener;
    private final String busyId;

    /**
     * busyId is the id received with ERROR_BUSY, and it is shown as given.
     */
    BusyToast(ConnectListener connectSuccessToast, String paramString) {
        this.listener = connectSuccessToast;
        this.busyId = paramString;
    }

    @Override
    public void run() {
        Toast.makeText(this.listener.activity, "大厅已有其他助手连接, id: " + this.busyId, 1).show();
    }
}

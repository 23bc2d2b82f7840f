/*
 * Runnable, posted to the UI thread, that shows a long toast saying the hall already has another
 * assistant connected, along with that assistant's id.
 */
package com.netease.next.tvgame.assist;

import android.widget.Toast;

class BusyToast implements Runnable {
    final ConnectListener listener;
    private final String busyId;

    BusyToast(ConnectListener listener, String busyId) {
        this.listener = listener;
        this.busyId = busyId;
    }

    @Override
    public void run() {
        Toast.makeText(this.listener.activity, "大厅已有其他助手连接, id: " + this.busyId, Toast.LENGTH_LONG).show();
    }
}

/*
 * Runnable, posted to the UI thread, that shows a long toast reporting a network error on the hall
 * connection request, including the error message.
 */
package com.netease.next.tvgame.assist;

import android.widget.Toast;

class NetworkErrorToast implements Runnable {
    final ConnectListener listener;
    private final String errorMessage;

    NetworkErrorToast(ConnectListener connectListener, String errorMessage) {
        this.listener = connectListener;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        Toast.makeText(this.listener.activity, "请求连接大厅网络错误: " + this.errorMessage, Toast.LENGTH_LONG).show();
    }
}

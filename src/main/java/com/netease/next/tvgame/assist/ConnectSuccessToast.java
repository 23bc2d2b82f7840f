/*
 * Runnable, posted to the UI thread once a hall connection opens, that shows a long success toast
 * and logs the same text.
 */
package com.netease.next.tvgame.assist;

import android.util.Log;
import android.widget.Toast;

class ConnectSuccessToast implements Runnable {
    final ConnectListener listener;

    ConnectSuccessToast(ConnectListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Toast.makeText(this.listener.activity, "助手连接成功", Toast.LENGTH_LONG).show();
        Log.e(AssistMainActivity.LOG_TAG, "助手连接成功");
    }
}

/*
 * Click handler that opens the QR capture screen in place of the device list.
 */
package com.netease.next.tvgame.assist;

import android.content.Intent;
import android.view.View;

import com.netease.next.tvgame.zxing.CaptureActivity;

class ScanClickListener implements View.OnClickListener {
    final TVDeviceListActivity activity;

    ScanClickListener(TVDeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.activity, CaptureActivity.class);
        // FORWARD_RESULT together with finish() sends CaptureActivity's result to whoever started
        // this list activity, rather than back here.
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}

package com.netease.next.tvgame.assist;

import android.content.Intent;
import android.view.View;

import com.netease.next.tvgame.zxing.CaptureActivity;

class ScanClickListener implements View.OnClickListener {
    final TVDeviceListActivity activity;

    ScanClickListener(TVDeviceListActivity paramTVDeviceListActivity) {
        this.activity = paramTVDeviceListActivity;
    }

    @Override
    public void onClick(View paramView) {
        // Opens the QR scanner and finishes this list so it does not stay behind the scanner.
        Intent localIntent = new Intent();
        localIntent.setClass(this.activity, CaptureActivity.class);
        localIntent.setFlags(33554432);
        this.activity.startActivity(localIntent);
        this.activity.finish();
    }
}

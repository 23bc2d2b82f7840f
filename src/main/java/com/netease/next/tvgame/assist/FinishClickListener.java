package com.netease.next.tvgame.assist;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final TVDeviceListActivity activity;

    FinishClickListener(TVDeviceListActivity paramTVDeviceListActivity) {
        this.activity = paramTVDeviceListActivity;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.finish();
    }
}

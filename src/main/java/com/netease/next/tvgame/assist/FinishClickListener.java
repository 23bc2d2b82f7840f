/*
 * Click handler that simply closes the device list activity.
 */
package com.netease.next.tvgame.assist;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final TVDeviceListActivity activity;

    FinishClickListener(TVDeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}

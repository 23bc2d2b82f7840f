/*
 * Handles a tap on the device list. It returns the tapped device's address to the caller as a
 * connect-by-IP result and closes the list.
 */
package com.netease.next.tvgame.assist;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.netease.next.tvgame.dualcommon.DeviceInfo;

class DeviceItemClickListener implements AdapterView.OnItemClickListener {
    final TVDeviceListActivity activity;

    DeviceItemClickListener(TVDeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra(AssistConstants.METHOD_KEY, AssistConstants.METHOD_CONNECT_IP);
        // The position indexes the activity's devices list directly, so the list must match the
        // adapter's order.
        intent.putExtra(AssistConstants.CONNECT_IP_KEY, ((DeviceInfo)this.activity.devices.get(position)).getAddress());
        // The result code is RESULT_NONE, which is -1, the same value as RESULT_OK.
        this.activity.setResult(AssistConstants.RESULT_NONE, intent);
        this.activity.finish();
    }
}

package com.netease.next.tvgame.assist;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.netease.next.tvgame.dualcommon.DeviceInfo;

class DeviceItemClickListener implements AdapterView.OnItemClickListener {
    final TVDeviceListActivity activity;

    DeviceItemClickListener(TVDeviceListActivity paramTVDeviceListActivity) {
        this.activity = paramTVDeviceListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        Intent localIntent = new Intent();
        localIntent.putExtra(AssistConstants.METHOD_KEY, AssistConstants.METHOD_CONNECT_IP);
        localIntent.putExtra(AssistConstants.CONNECT_IP_KEY, ((DeviceInfo)this.activity.devices.get(paramInt)).getAddress());
        // -1 equals Activity.RESULT_OK, so the caller reads this as success and then reads the IP
        // extra.
        this.activity.setResult(AssistConstants.RESULT_NONE, localIntent);
        this.activity.finish();
    }
}

/*
 * Lists the TVs found by DeviceManager and starts a new scan each time the screen resumes. devices
 * is the list handed to the adapter and is first filled with a copy of the device list. When
 * DeviceManager broadcasts ACTION_DEVICES, the receiver refills that same list and notifies the
 * adapter. The receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.netease.next.tvgame.assist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.DeviceAdapter;

import java.util.ArrayList;

public class TVDeviceListActivity extends BaseActivity {

	public static final int REQUEST_CODE_DEVICES = 1;

	/**
	 * DeviceManager broadcasts this action whenever the published device list changes; a scan that
	 * finds the same addresses does not send it.
	 */
	public static final String ACTION_DEVICES = "com.netease.tvgame.devices";

	private ListView deviceListView;

	private DeviceAdapter deviceAdapter;

	ArrayList devices;

	private DeviceChangeReceiver deviceReceiver;

	private TextView connectButton;

	private TextView backButton;

	private ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_list);
		devices = DeviceManager.getInstance().getDeviceList();
		deviceListView = (ListView) findViewById(R.id.device_listview);
		deviceListView.setOnItemClickListener(new DeviceItemClickListener(this));
		deviceAdapter = new DeviceAdapter(this, devices);
		deviceListView.setAdapter(deviceAdapter);
		if (deviceReceiver == null) {
			deviceReceiver = new DeviceChangeReceiver();
			IntentFilter filter = new IntentFilter(ACTION_DEVICES);
			this.registerReceiver(deviceReceiver, filter);
		}
		
		connectButton = (TextView) this.findViewById(R.id.zxing_connect_btn);
		connectButton.setOnClickListener(new FinishClickListener(this));
		
		backButton = (TextView) this.findViewById(R.id.zxing_back_btn);
		backButton.setOnClickListener(new ScanClickListener(this));
		
		progressBar = (ProgressBar) findViewById(R.id.load_progress);
	}

	@Override
	protected void onResume() {
		super.onResume();
		DeviceManager.getInstance().startScan();
	}

	@Override
	protected void onDestroy() {
		if (deviceReceiver != null) {
			this.unregisterReceiver(deviceReceiver);
		}
		super.onDestroy();
	}

	private class DeviceChangeReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// A null action is skipped. Only ACTION_DEVICES triggers a refill, matching the filter
			// registered in onCreate.
			if (action != null && action.equals(ACTION_DEVICES)) {
				devices.clear();
				devices.addAll(DeviceManager.getInstance().getDeviceList());
				deviceAdapter.notifyDataSetChanged();
			}

		}

	}

}

/*
 * Forwards multicast online and offline announcements to DeviceManager's scan list, where both are
 * ignored unless a scan is running.
 */
package com.netease.next.tvgame.assist;

import com.netease.next.tvgame.dualcommon.DeviceInfo;
import com.netease.next.tvgame.networkchannel.MulticastDeviceManager;

class DeviceListenerAdapter implements MulticastDeviceManager.DeviceListener {
	final DeviceManager manager;

	DeviceListenerAdapter(DeviceManager manager) {
		this.manager = manager;
	}

	@Override
	public void onDeviceOnline(DeviceInfo device) {
		manager.addScanningDevice(device);
	}

	@Override
	public void onDeviceOffline(DeviceInfo device) {
		manager.removeScanningDevice(device);
	}
}

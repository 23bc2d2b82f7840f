/*
 * Ends a DeviceManager scan when its timeout runs on the main handler. Under the scan lock it
 * clears scanning so that later announcements are ignored. Only if the found addresses differ from
 * the published list does it replace deviceList, empty scanningDeviceList and broadcast
 * ACTION_DEVICES.
 */
package com.netease.next.tvgame.assist;

import android.util.Log;

class ScanCompleteTask implements Runnable {
	final DeviceManager manager;

	ScanCompleteTask(DeviceManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		synchronized (manager.scanningDeviceList) {
			manager.scanning = false;
			if (!manager.isSameDeviceList()) {
				Log.i(DeviceManager.LOG_TAG, "mDeviceList.size(): "
						+ manager.deviceList.size());
				Log.i(DeviceManager.LOG_TAG, "mScanningDeviceList.size(): "
						+ manager.scanningDeviceList.size());
				manager.deviceList.clear();
				manager.deviceList.addAll(manager.scanningDeviceList);
				manager.scanningDeviceList.clear();
				Log.i(DeviceManager.LOG_TAG, "mDeviceList.size(): "
						+ manager.deviceList.size());
				Log.i(DeviceManager.LOG_TAG, "mScanningDeviceList.size(): "
						+ manager.scanningDeviceList.size());
				manager.notifyDeviceListChanged();
			}
		}
	}
}

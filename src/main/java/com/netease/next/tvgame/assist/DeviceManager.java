/*
 * Tracks the TVs found on the network by running short scans whose results replace the published
 * device list. startScan posts ScanStartTask to the main-thread handler, which clears
 * scanningDeviceList, sends a multicast online message and schedules ScanCompleteTask. During the
 * scan, DeviceListenerAdapter feeds announcements into scanningDeviceList. ScanCompleteTask then
 * copies that list into deviceList and broadcasts ACTION_DEVICES if the set of addresses changed.
 * Reads and writes of both lists, and of scanning and scanDeadline, go through the
 * scanningDeviceList monitor.
 */
package com.netease.next.tvgame.assist;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.netease.next.tvgame.dualcommon.DeviceInfo;
import com.netease.next.tvgame.networkchannel.MulticastDeviceManager;

import java.util.ArrayList;

public class DeviceManager {

	static final String LOG_TAG = "TvGameAssist-" + DeviceManager.class.getSimpleName();

	private GameAssistApplication app;
	
	/**
	 * A single shared instance, so ScanStartTask can remove it with removeCallbacks when a running
	 * scan is extended.
	 */
	Runnable scanTimeoutTask = new ScanCompleteTask(this);

	Handler handler;

	boolean scanning;

	long scanDeadline;

	private static final int SCAN_TIMEOUT_MS = 1500;

	ArrayList deviceList = new ArrayList();

	ArrayList scanningDeviceList = new ArrayList();

	private DeviceManager() {
		app = GameAssistApplication.getInstance();
		handler = new Handler(app.getMainLooper());
		DataControlManager.getInstance().multicastDeviceManager.setListener(listener);
	}

	private static DeviceManager instance;

	private MulticastDeviceManager.DeviceListener listener = new DeviceListenerAdapter(this);
	
	public synchronized static DeviceManager getInstance() {
		if (instance == null) {
			instance = new DeviceManager();
		}
		return instance;
	}
	
	/**
	 * Compares by address only, so order does not matter. Example: deviceList [A, B] and scanning
	 * [B, A] give true; scanning [A, C] gives false once C is not found.
	 */
	final boolean isSameDeviceList() {
		if (deviceList.size() != scanningDeviceList.size()) {
			return false;
		}
		boolean bSame;
		for (DeviceInfo device : (ArrayList<DeviceInfo>)scanningDeviceList) {
			bSame = false;
			for (DeviceInfo device2 : (ArrayList<DeviceInfo>)deviceList) {
				if (device.getAddress().equals(device2.getAddress())) {
					bSame = true;
				}
			}
			if (!bSame) {
				return false;
			}
		}
		return true;
	}
	
	public void startScan() {
		Runnable scanStartTask = new ScanStartTask(this);
		handler.post(scanStartTask);
	}

	/**
	 * Returns a copy, so callers such as TVDeviceListActivity can keep it while later scans change
	 * deviceList.
	 */
	public ArrayList getDeviceList() {
		synchronized (scanningDeviceList) {
			return new ArrayList(deviceList);
		}
	}

	/**
	 * Announcements that arrive outside a scan are dropped, and an address already in the list is
	 * not added a second time.
	 */
	public void addScanningDevice(DeviceInfo device) {
		synchronized (scanningDeviceList) {
			if (scanning) {
				boolean bContained = false;
				for (int i = 0; i < scanningDeviceList.size(); i++) {
					if (((DeviceInfo) scanningDeviceList.get(i)).getAddress().equals(device.getAddress())) {
						bContained = true;
						break;
					}
				}
				if (!bContained) {
					scanningDeviceList.add(device);
				}
			}
		}
	}
	
	public void removeScanningDevice(DeviceInfo device) {
		synchronized (scanningDeviceList) {
			if (scanning) {
				removeByAddress(scanningDeviceList, device.getAddress());
			}
		}
	}
	
	public void removeDeviceByIp(String ip) {
		Log.d(LOG_TAG, "removeDeviceByIp: " + ip);
		synchronized (scanningDeviceList) {
				// One broadcast once the entries of that address are gone from both lists.
				removeByAddress(scanningDeviceList, ip);
				removeByAddress(deviceList, ip);
				notifyDeviceListChanged();
		}
	}
	
	/**
	 * Removes every device of that address. The loop walks backwards so remove(i) does not skip
	 * the next entry.
	 */
	private static void removeByAddress(ArrayList list, String address) {
		for (int i = list.size() - 1; i >= 0; i--) {
			if (((DeviceInfo) list.get(i)).getAddress().equals(address)) {
				list.remove(i);
			}
		}
	}

	final void notifyDeviceListChanged() {
		Intent intent = new Intent();
		intent.setAction(TVDeviceListActivity.ACTION_DEVICES);
		app.sendBroadcast(intent);
	}

}

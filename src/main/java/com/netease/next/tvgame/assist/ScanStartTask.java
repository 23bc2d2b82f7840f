/*
 * Starts a DeviceManager scan, or extends one that is already running, on the main handler. Either
 * way it then posts ScanCompleteTask for the time left until scanDeadline.
 */
package com.netease.next.tvgame.assist;

import android.os.SystemClock;

class ScanStartTask implements Runnable {
	final DeviceManager manager;

	ScanStartTask(DeviceManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		synchronized (manager.scanningDeviceList) {
			// Example: a scan starts at 1000 ms with deadline 2500 ms; a second call at 2000 ms
			// moves the deadline to 3500 ms and reposts completion 1500 ms later.
			long scanDeadline = SystemClock.uptimeMillis() + 1500L;
			if (!manager.scanning) {
				manager.scanningDeviceList.clear();
				manager.scanning = true;
				manager.scanDeadline = scanDeadline;
				DataControlManager.getInstance().multicastDeviceManager.sendOnline();
			} else {
				// a scan is already running: push its end back instead of starting another
				manager.handler.removeCallbacks(manager.scanTimeoutTask);
				if (manager.scanDeadline < scanDeadline)
					manager.scanDeadline = scanDeadline;
			}
			manager.handler.postDelayed(manager.scanTimeoutTask,
					manager.scanDeadline - SystemClock.uptimeMillis());
		}
	}
}

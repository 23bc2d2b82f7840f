package com.netease.mpay.widget;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the payment/sign-in SDK's device helper: the device's udid is a random UUID made
 * on first use and kept in the app's preferences.
 */
public final class DeviceUtils {
	public static synchronized String getUdid(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("mpay_device", Context.MODE_PRIVATE);
		String udid = prefs.getString("udid", null);
		if (udid == null) {
			udid = UUID.randomUUID().toString();
			prefs.edit().putString("udid", udid).commit();
		}
		return udid;
	}
}

package com.netease.mpay;

import android.util.Log;

/** Stand-in for the payment/sign-in SDK's log. */
public final class Logger {
	public static void log(String message) {
		Log.d("mpay", String.valueOf(message));
	}
}

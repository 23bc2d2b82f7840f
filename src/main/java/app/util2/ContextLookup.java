package app.util2;

import android.content.Context;

import app.device.DeviceInfo;

public class ContextLookup {
	public static String getIdentifier(Context context) {
		// Returns the device identifier for this context, with no check or caching.
		return DeviceInfo.getDeviceId(context);
	}
}

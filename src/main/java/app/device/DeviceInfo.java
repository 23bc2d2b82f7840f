/*
 * Reads three device facts from system services on every call and keeps no state: the active
 * network's type name, the Android id and the Wi-Fi MAC address. The network and Wi-Fi lookups
 * treat a missing service or missing connection info the same way, returning "" and null
 * respectively, so callers must handle both empty results.
 */
package app.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

/**
 * Facts about this device that the controller backend is told with each request.
 */
public class DeviceInfo {
    /** The active network's type name (e.g. "WIFI"), or "" with no network. */
    public static String getActiveNetworkName(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null ConnectivityManager or no active network both end in "", so callers cannot tell
        // them apart.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null ? "" : info.getTypeName();
    }

    /** The device's Android id. */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The Wi-Fi adapter's MAC address, or null when there is no Wi-Fi. */
    public static String getWifiMacAddress(Context context) {
        // The Wi-Fi service is fetched from the application context, so the manager is not tied to
        // a passed-in activity.
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        return info == null ? null : info.getMacAddress();
    }
}

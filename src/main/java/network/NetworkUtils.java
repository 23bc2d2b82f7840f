/*
 * Classifies the device's active network as none, Wi-Fi, mobile or other through the Android
 * ConnectivityManager.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_MOBILE = 1;
    public static final int TYPE_OTHER = 3;
    public static final int TYPE_WIFI = 4;

    /**
     * The kind of the active network: TYPE_NONE, TYPE_MOBILE or TYPE_OTHER (0 to 3: not Wi-Fi),
     * or TYPE_WIFI.
     */
    public static int getNetworkType(Context context) {
        // A missing service, no active network and a network that is not connected all give
        // TYPE_NONE.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return TYPE_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return TYPE_WIFI;
        }
        // Any other connected type, such as Ethernet, gives TYPE_OTHER. The results are this
        // class's own constants, not the ConnectivityManager types tested, and the value 2 is
        // never returned.
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? TYPE_MOBILE : TYPE_OTHER;
    }
}

/*
 * Ignores the Context argument; each event only becomes a debug log line.
 */
package stats;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the statistics (analytics) service: events are logged, not sent.
 */
public class StatsAgent {
    private static final String TAG = "StatsAgent";

    public static void onEvent(Context context, String event) {
        Log.d(TAG, "event " + event);
    }
}

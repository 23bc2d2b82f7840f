/*
 * Both callbacks only log the activity's simple class name, and nothing is kept.
 */
package tracker;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the activity-tracking (analytics) service: it only logs which screen came and went.
 */
public class ActivityTracker {
    private static final String TAG = "ActivityTracker";

    public static void onResumed(Activity activity) {
        Log.d(TAG, "resumed " + activity.getClass().getSimpleName());
    }

    public static void onPaused(Activity activity) {
        Log.d(TAG, "paused " + activity.getClass().getSimpleName());
    }
}

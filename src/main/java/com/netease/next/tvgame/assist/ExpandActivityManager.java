package com.netease.next.tvgame.assist;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;

/**
 * Tracks live BaseExpandActivity instances in creation order. The last one added is treated as the
 * top.
 */
public class ExpandActivityManager {
    private static final String LOG_TAG = "TvGameAssist-" + ExpandActivityManager.class.getSimpleName();
    private static ExpandActivityManager instance = null;
    private Object lock = new Object();
    private ArrayList<BaseExpandActivity> expandActivities = new ArrayList();

    public static ExpandActivityManager getInstance()
    {
        synchronized (ExpandActivityManager.class) {
            if (instance == null) {
                instance = new ExpandActivityManager();
            }

            return instance;
        }
    }
    private ExpandActivityManager() {
    }

    public void onActivityCreated(BaseExpandActivity activity)
    {
        synchronized (lock) {
            Log.i(LOG_TAG, "doOnCreate: " + activity.toString());
            this.expandActivities.add(activity);
        }
    }

    public void onActivityDestroyed(BaseExpandActivity activity)
    {
        synchronized (lock) {
            Log.i(LOG_TAG, "doOnDestroy: " + activity.toString());
            // Removes the first equal entry and does nothing if the activity is absent.
            this.expandActivities.remove(activity);
        }
    }

    public void logout()
    {
        Log.i(LOG_TAG, "logout");
        Log.i(LOG_TAG, "mExpandActivities.size(): " + this.expandActivities.size());
        Activity topActivity;
        // Java monitors are reentrant, so getTopActivity can take lock again while it is already
        // held here.
        synchronized (lock) {

            topActivity = getTopActivity();
            // With no registered activity, logout does nothing.
            if (topActivity != null) {
                Intent intent = new Intent(topActivity, AssistMainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                topActivity.startActivity(intent);
            }
        }
    }

    public Activity getTopActivity()
    {
        synchronized (lock) {
            // Returns null when no activity is registered.
            if (this.expandActivities.isEmpty()) {
                return null;
            }

            return (Activity)this.expandActivities.get(-1 + this.expandActivities.size());
        }
    }
}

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

    public void onActivityCreated(BaseExpandActivity paramBaseExpandActivity)
    {
        synchronized (lock) {
            Log.i(LOG_TAG, "doOnCreate: " + paramBaseExpandActivity.toString());
            this.expandActivities.add(paramBaseExpandActivity);
        }
    }

    public void onActivityDestroyed(BaseExpandActivity paramBaseExpandActivity)
    {
        synchronized (lock) {
            Log.i(LOG_TAG, "doOnDestroy: " + paramBaseExpandActivity.toString());
            // Removes the first equal entry and does nothing if the activity is absent.
            this.expandActivities.remove(paramBaseExpandActivity);
        }
    }

    public void logout()
    {
        Log.i(LOG_TAG, "logout");
        Log.i(LOG_TAG, "mExpandActivities.size(): " + this.expandActivities.size());
        Activity localActivity;
        // Java monitors are reentrant, so getTopActivity can take lock again while it is already
        // held here.
        synchronized (lock) {

            localActivity = getTopActivity();
            // With no registered activity, logout does nothing.
            if (localActivity != null) {
                Intent localIntent = new Intent(localActivity, AssistMainActivity.class);
                localIntent.setFlags(603979776);
                localActivity.startActivity(localIntent);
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

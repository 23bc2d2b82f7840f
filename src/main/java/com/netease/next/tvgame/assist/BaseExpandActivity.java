/*
 * An abstract base that registers each activity with the ExpandActivityManager singleton on
 * creation and deregisters it on destruction. It reports resume and pause to ActivityTracker. It
 * fetches the InputEventProcessor singleton for subclasses.
 */
package com.netease.next.tvgame.assist;

import android.os.Bundle;
import android.util.Log;

import tracker.ActivityTracker;

public abstract class BaseExpandActivity extends BaseActivity {

	private static final String TAG = "TvGameAssist-" + BaseExpandActivity.class.getSimpleName();
	protected InputEventProcessor inputEventProcessor;
	protected ExpandActivityManager activityManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(TAG, "onCreate onCreate: " + toString());
		inputEventProcessor = InputEventProcessor.getInstance();
		activityManager = ExpandActivityManager.getInstance();
		// This registration is paired with onActivityDestroyed in onDestroy.
		activityManager.onActivityCreated(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityTracker.onResumed(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		ActivityTracker.onPaused(this);
	}

	@Override
	protected void onDestroy() {
		// Deregistration happens before super.onDestroy, mirroring onCreate, where registration
		// follows super.
		activityManager.onActivityDestroyed(BaseExpandActivity.this);
		super.onDestroy();
	}
}

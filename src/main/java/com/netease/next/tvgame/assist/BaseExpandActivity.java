package com.netease.next.tvgame.assist;

import android.os.Bundle;
import android.util.Log;

import tracker.ActivityTracker;

public abstract class BaseExpandActivity extends BaseActivity {

	private static final String TAG2 = "TvGameAssist-" + BaseExpandActivity.class.getSimpleName();
	protected InputEventProcessor sessionManager;
	protected ExpandActivityManager busManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(TAG2, "onCreate onCreate: " + toString());
		sessionManager = InputEventProcessor.getInstance();
		busManager = ExpandActivityManager.getInstance();
		// Registered after super.onCreate and unregistered before super.onDestroy, so
		// ExpandActivityManager holds each activity only between those two points.
		busManager.onActivityCreated(this);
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
		busManager.onActivityDestroyed(BaseExpandActivity.this);
		super.onDestroy();
	}
}

/*
 * A base activity that logs lifecycle calls and asks AppUtils to enable immersive mode.
 */
package com.netease.next.tvgame.assist;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.netease.next.tvgame.assist.sdk.AppUtils;

public class BaseActivity extends Activity {
	private static final String TAG = "TvGameAssist-" + BaseActivity.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate onCreate");
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d(TAG, "onResume onResume");
		// This runs on every resume, not once in onCreate, so each return to the activity
		// re-requests immersive mode.
		AppUtils.enableImmersiveMode(this);
	}

	@Override
	protected void onPause() {
		Log.d(TAG, "onPause onPause");
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}

/*
 * A splash screen that places its image 27.7% of the screen height from the top. It schedules
 * SplashTimeoutRunnable for 2000 ms later and initialises ControllerApi with an
 * InitControllerCallback. startMainActivity opens the main screen and closes the splash. onDestroy
 * cancels the pending timeout.
 */
package com.netease.next.tvgame.assist;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.netease.next.tvgame.assist.view.DisplayScale;

import app.update.ControllerApi;

public class AssistSplashActivity extends BaseActivity {

	private ImageView imageView;

	private Handler handler;
	/**
	 * A single Runnable instance is needed so onDestroy's removeCallbacks can match the one posted
	 * in onCreate.
	 */
	private Runnable delayedStart = new SplashTimeoutRunnable(this);

	boolean loaded = false;
	boolean started = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_assist_splash);

		imageView = (ImageView) findViewById(R.id.image);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView
				.getLayoutParams();
		params.topMargin = DisplayScale.heightPercent(0.277);
		handler = new Handler();
		handler.postDelayed(delayedStart, 2000);

		int bgColor = getResources().getColor(R.color.white);
		getWindow().getDecorView().setBackgroundColor(bgColor);
		AssistSettings.getInstance();
		started = true;
		ControllerApi.init(this, new InitControllerCallback(this));
	}

	final void startMainActivity() {
		Intent intent = new Intent(this, AssistMainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing the callback keeps a pending timeout from starting the main screen after the
		// splash is gone.
		handler.removeCallbacks(delayedStart);
	}
}

/*
 * Makes every fragment-based screen call AppUtils.enableImmersiveMode after super.onResume each
 * time it comes back to the foreground.
 */
package com.netease.next.tvgame.assist;

import android.support.v4.app.FragmentActivity;

import com.netease.next.tvgame.assist.sdk.AppUtils;

/**
 * BaseActivity's behaviour for screens made of fragments.
 */
public class BaseFragmentActivity extends FragmentActivity {
	@Override
	protected void onResume() {
		super.onResume();
		// Reapplied on every resume, as BaseActivity does.
		AppUtils.enableImmersiveMode(this);
	}
}

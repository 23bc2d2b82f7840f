/*
 * A guide shown as a two-page pager, whose behaviour depends on one cancelable flag. The flag is
 * read from the launching intent, or from saved state after recreation. It decides whether the
 * close button is visible. It also decides whether the page indicator hides on the second page. It
 * is passed to every page fragment as an argument. The close handler just finishes, while the
 * to-use handler opens AssistMainActivity first and then finishes.
 */
package com.netease.next.tvgame.assist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import com.netease.next.tvgame.assist.view.LinearPagerIndicator;

public class AssistGuideActivity extends BaseFragmentActivity implements
		ViewPager.OnPageChangeListener {
	public static final String CANCELABLE_KEY = "key.cancelable";

	private ViewPager pager;
	private LinearPagerIndicator indicator;
	private GuidePagerAdapter adapter;
	private ImageButton closeButton;

	private boolean cancelable = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_assist_guide);

		// On first creation the flag comes from the launching intent; after recreation it comes
		// from the bundle written by onSaveInstanceState, and it defaults to false either way.
		if (savedInstanceState == null) {
			cancelable = getIntent().getBooleanExtra(CANCELABLE_KEY, false);
		} else {
			cancelable = savedInstanceState.getBoolean(CANCELABLE_KEY, false);
		}

		// This must run after cancelable is set, because the adapter arguments and the
		// close-button visibility both read it.
		initViews();
	}

	private void initViews() {
		pager = (ViewPager) findViewById(R.id.aag_pager);
		indicator = (LinearPagerIndicator) findViewById(R.id.aag_indicator);
		closeButton = (ImageButton) findViewById(R.id.aag_close);

		adapter = new GuidePagerAdapter(getSupportFragmentManager(), this,cancelable);
		pager.setAdapter(adapter);

		indicator.setViewPager(pager);
		indicator.setOnPageChangeListener(this);

		if (cancelable) {
			closeButton.setVisibility(View.VISIBLE);
		} else {
			closeButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(CANCELABLE_KEY, cancelable);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageSelected(int position) {
		// The indicator is hidden only on index 1 of a non-cancelable guide; for example
		// cancelable false at position 1 gives GONE, while position 0, or any position when
		// cancelable, gives VISIBLE.
		if (cancelable || position != 1) {
			indicator.setVisibility(View.VISIBLE);
		} else {
			indicator.setVisibility(View.GONE);
		}
	}

	/**
	 * The View parameter lets this and onToUse act as click handlers; finishing returns to
	 * whatever launched the guide.
	 */
	public void onClose(View v) {
		finish();
	}

	public void onToUse(View v) {
		Intent intent = new Intent(this, AssistMainActivity.class);
		startActivity(intent);
		finish();
	}

	private static class GuidePagerAdapter extends FragmentPagerAdapter {
		/**
		 * Array order is page order: index 0 is GuideCancelableFragment and index 1 is
		 * DismissibleGuideFragment, and getCount follows the array length.
		 */
		private final Class[] pageClasses = new Class[] { GuideCancelableFragment.class,
				DismissibleGuideFragment.class };
		private Context context;
		/**
		 * A single Bundle is built once and handed to every page that getItem instantiates.
		 */
		private Bundle arguments;

		public GuidePagerAdapter(FragmentManager fm, Context c, boolean cancelable) {
			super(fm);
			this.context = c;
			this.arguments = new Bundle();
			arguments.putBoolean(CANCELABLE_KEY, cancelable);
		}

		@Override
		public Fragment getItem(int i) {
			return Fragment.instantiate(context, pageClasses[i].getName(), arguments);
		}

		@Override
		public int getCount() {
			return pageClasses.length;
		}
	}
}

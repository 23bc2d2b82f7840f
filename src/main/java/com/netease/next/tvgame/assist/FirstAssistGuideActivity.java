/*
 * A five-page first-run guide built on a ViewPager. Click handlers move one page forward or back
 * within bounds, jump straight to the last page, or close the guide. The page indicator is hidden
 * only while the last page is selected. Each page fragment receives a cancelable argument built
 * from this activity's field.
 */
package com.netease.next.tvgame.assist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.netease.next.tvgame.assist.view.LinearPagerIndicator;

public class FirstAssistGuideActivity extends BaseFragmentActivity implements
        ViewPager.OnPageChangeListener {
    public static final String CANCELABLE_KEY = "key.cancelable";

    private ViewPager          pager;
    private LinearPagerIndicator indicator;
    private FirstGuidePagerAdapter adapter;

    /**
     * Never assigned in this class, so every page receives false.
     */
    private boolean            cancelable = false;

    static FirstAssistGuideActivity newInstance() {
        FirstAssistGuideActivity instance = new FirstAssistGuideActivity();

        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_assist_first_guide);

        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @SuppressLint("NewApi")
	private void initViews() {
        pager = (ViewPager) findViewById(R.id.aag_pager);
        indicator = (LinearPagerIndicator) findViewById(R.id.aag_indicator);

        adapter = new FirstGuidePagerAdapter(getSupportFragmentManager(), this,cancelable);
        pager.setAdapter(adapter);

        indicator.setViewPager(pager);
        indicator.setOnPageChangeListener(this);
    }

    public void showNextPage() {
        int cpos = pager.getCurrentItem();
        // With five pages, index 4 is last; moving past it only logs an error.
        if (cpos < adapter.getCount() - 1) {
            pager.setCurrentItem(cpos+1);
        } else {
            Log.e("tvdev", "can't show next on last pager");
        }
    }

    public void showPriorPage() {
        int cpos = pager.getCurrentItem();
        // At index 0 this only logs an error instead of moving.
        if (cpos > 0) {
            pager.setCurrentItem(cpos-1);
        } else {
            Log.e("tvdev", "can't show prior on first pager");
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // With five pages the indicator hides only at index 4.
        if (position == adapter.getCount() - 1) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * These View-taking methods act as click handlers that map onto the page navigation methods.
     */
    public void onGuideShowNext(View v) {
        showNextPage();
    }

    public void onGuideShowPrior(View v) {
        showPriorPage();
    }
    
    public void onGuideHide(View v) {
        finish();
    }

    public void onSkip(View v) {
        // Jumps straight to the last index, 4 with five pages.
        pager.setCurrentItem(adapter.getCount()-1);
    }

    private static class FirstGuidePagerAdapter extends FragmentPagerAdapter {
        /**
         * Array order is display order, so ThirdGuideFragment is shown second and
         * SecondGuideFragment third.
         */
        private final Class[] pageClasses = new Class[] { FirstGuideFragment.class,
                ThirdGuideFragment.class, SecondGuideFragment.class, FourthGuideFragment.class,
                FifthGuideFragment.class};

        private Context       context;
        /**
         * A single Bundle is shared by every page that getItem instantiates.
         */
        private Bundle        arguments;

        public FirstGuidePagerAdapter(FragmentManager fm, Context c, boolean cancelable) {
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

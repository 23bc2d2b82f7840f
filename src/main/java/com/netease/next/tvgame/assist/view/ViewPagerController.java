/*
 * Interface for a page indicator that also listens for ViewPager page changes. It is bound to a
 * pager, takes an extra page-change listener, and can be reset.
 */
package com.netease.next.tvgame.assist.view;

import android.support.v4.view.ViewPager;

/**
 * 统一指示器与 ViewPager 交互的接口
 */
public interface ViewPagerController extends ViewPager.OnPageChangeListener {
    public void setViewPager(ViewPager vp);

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    public void setCurrentItem(int item);

    public void bindPage(ViewPager vp, int pages);

    public void reset();
}

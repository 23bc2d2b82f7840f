/*
 * Row or column of indicator views, one per page of a bound ViewPager, with only the current
 * page's view marked selected. setViewPager makes this view the pager's page-change listener, so
 * swipes arrive at onPageSelected and move the selection; all three callbacks are then passed on
 * to an optional listener set through setOnPageChangeListener. A pager with an adapter must be
 * bound before setCurrentItem or reset, which both use it.
 */
package com.netease.next.tvgame.assist.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.netease.next.tvgame.assist.R;

public class LinearPagerIndicator extends LinearLayout implements ViewPagerController {

    /**
     * Last selected page index, kept across reset so a rebuilt indicator keeps its place.
     */
    private int currentItem;

    private ViewPager.OnPageChangeListener pageChangeListener;

    private LayoutInflater inflater;
    private ViewPager viewPager;

    /**
     * Layout inflated for each item: the XML constructor reads it from the first styleable
     * attribute, falling back to the default, while the code constructor uses the default.
     */
    private int itemLayoutRes = 0;

    public LinearPagerIndicator(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        useDefaultItemLayout();
    }

    public LinearPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        readStyledAttributes(context, attrs);
    }


    private void readStyledAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LinearPagerIndicator);
        itemLayoutRes = typedArray.getResourceId(0, R.layout.indicator_item_default);
        typedArray.recycle();
    }

    private void useDefaultItemLayout() {
        itemLayoutRes = R.layout.indicator_item_default;
    }

    private void addIndicatorItem(int index) {
        View itemView = inflater.inflate(itemLayoutRes, null);

        if (getOrientation() == HORIZONTAL) {
            // Zero size with weight 1 splits the length evenly; e.g. 4 pages in a 400 px wide row
            // get 100 px each.
            addView(itemView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        } else {
            addView(itemView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    @Override
    public void setViewPager(ViewPager viewPager) {
        // Binding the same pager again does nothing, so its items are not rebuilt.
        if (this.viewPager == viewPager) {
            return;
        }
        if (this.viewPager != null) {
            // The old pager stops driving this indicator.
            this.viewPager.setOnPageChangeListener(null);
        }
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        this.viewPager = viewPager;
        // This replaces any listener already set on the pager; other code should listen through
        // this view instead.
        viewPager.setOnPageChangeListener(this);
        reset();
    }

    @Override
    public void reset() {
        removeAllViews();
        int count = viewPager.getAdapter().getCount();

        for (int i = 0; i < count; i++) {
            addIndicatorItem(i);
        }

        // With 3 pages and currentItem 3 or more, the current item becomes 2.
        if (currentItem >= count) {
            currentItem = count - 1;
        }
        setCurrentItem(currentItem);
        requestLayout();
    }

    @Override
    public void bindPage(ViewPager viewPager, int item) {
        setViewPager(viewPager);
        setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        currentItem = item;
        viewPager.setCurrentItem(item);
        int indicatorItemCount = getChildCount();
        for (int i = 0; i < indicatorItemCount; i++) {
            View itemView = getChildAt(i);
            itemView.setSelected(i == item);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

    }

    @Override
    public void onPageSelected(int position) {
        // The indicator is updated before the outer listener hears of the new page.
        setCurrentItem(position);
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }

    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.pageChangeListener = onPageChangeListener;
    }
}

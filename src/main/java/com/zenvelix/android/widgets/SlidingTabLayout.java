/*
 * Fills a horizontally scrolling strip with one inflated tab view per adapter page and keeps it in
 * step with a ViewPager. setViewPager clears the strip, installs a TabPageChangeListener and
 * builds the tabs, whose taps all go through one shared TabClickListener. scrollToTab moves the
 * scroll position to a tab's left edge plus an offset. setCustomTabView must be called before
 * setViewPager, since tabs are inflated from its ids.
 */
package com.zenvelix.android.widgets;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

/**
 * A scrollable row of tabs over a ViewPager, one per page title; the strip marks the page shown.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * The single child of this scroll view; it holds every tab view.
     */
    final SlidingTabStrip tabStrip;
    ViewPager viewPager;
    ViewPager.OnPageChangeListener viewPagerPageChangeListener;

    private int tabViewLayoutId;
    private int tabViewTextViewId;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport lets the strip stretch to the full width when the tabs together are
        // narrower.
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabStrip = new SlidingTabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /** The layout of one tab, and the id of its title TextView. */
    public void setCustomTabView(int layoutResId, int textViewId) {
        tabViewLayoutId = layoutResId;
        tabViewTextViewId = textViewId;
    }

    public void setViewPager(ViewPager viewPager) {
        // Clearing first keeps repeated calls from adding tabs twice; a null pager just leaves the
        // strip empty.
        tabStrip.removeAllViews();
        this.viewPager = viewPager;
        if (viewPager != null) {
            // setOnPageChangeListener replaces any listener set on the pager earlier.
            viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
            populateTabStrip();
        }
    }

    private void populateTabStrip() {
        final PagerAdapter adapter = viewPager.getAdapter();
        final View.OnClickListener tabClickListener = new TabClickListener(this);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each tab is inflated against the strip for its layout params, but not attached, so
            // it is added once below.
            View tabView = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
            TextView tabTitleView = (TextView) tabView.findViewById(tabViewTextViewId);
            tabTitleView.setText(adapter.getPageTitle(i));
            tabView.setOnClickListener(tabClickListener);
            tabStrip.addView(tabView);
            // The title view is handed to the strip as well as the tab, so the strip holds both
            // the tab and its title.
            tabStrip.addTextView(tabTitleView);
        }
    }

    /** Scrolls so the tab at this index, moved on by positionOffset pixels, is in view. */
    void scrollToTab(int tabIndex, int positionOffset) {
        final int tabStripChildCount = tabStrip.getChildCount();
        // Out-of-range indexes are ignored; with 3 tabs, index 3 or -1 returns without scrolling.
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }
        View selectedChild = tabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            // Only the horizontal position changes; with a tab at left 240 and offset 60 the view
            // scrolls to x 300.
            scrollTo(selectedChild.getLeft() + positionOffset, 0);
        }
    }
}

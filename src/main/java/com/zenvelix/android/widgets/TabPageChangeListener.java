package com.zenvelix.android.widgets;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Keeps the owner's tab strip and scroll position in step with the pager, then forwards every call
 * to owner.viewPagerPageChangeListener when set.
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    private int scrollState;

    final SlidingTabLayout owner;

    TabPageChangeListener(SlidingTabLayout slidingTabLayout) {
        owner = slidingTabLayout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        final int tabCount = owner.tabStrip.getChildCount();
        if (tabCount == 0 || position < 0 || position >= tabCount) {
            // No tabs in the strip, or we've been set to an invalid position. We can't scroll in this case.
            return;
        }

        owner.tabStrip.onViewPagerPageChanged(position, positionOffset);

        View selectedTitle = owner.tabStrip.getChildAt(position);
        // Scrolls past the tab by its covered fraction: offset 0.5 on a 200px tab gives 100px.
        int extraOffset = (selectedTitle != null) ? (int) (positionOffset * selectedTitle.getWidth()) : 0;
        owner.scrollToTab(position, extraOffset);

        if (owner.viewPagerPageChangeListener != null) {
            owner.viewPagerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Stored so onPageSelected knows whether the pager is settled.
        scrollState = state;

        if (owner.viewPagerPageChangeListener != null) {
            owner.viewPagerPageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            // The strip only moves here when idle; otherwise onPageScrolled already keeps it in
            // step.
            owner.tabStrip.onViewPagerPageChanged(position, 0f);
            owner.scrollToTab(position, 0);
        }

        if (owner.viewPagerPageChangeListener != null) {
            owner.viewPagerPageChangeListener.onPageSelected(position);
        }
    }

}

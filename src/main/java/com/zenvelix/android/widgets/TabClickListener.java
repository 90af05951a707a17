/*
 * Turns a click on a tab view into a page change: the clicked view's index among the owner's tab
 * strip children becomes the pager's current item.
 */
package com.zenvelix.android.widgets;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final SlidingTabLayout owner;

    TabClickListener(SlidingTabLayout slidingTabLayout) {
        owner = slidingTabLayout;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < owner.tabStrip.getChildCount(); i++) {
            // Identity comparison; a view that is not a child of the strip changes nothing.
            if (v == owner.tabStrip.getChildAt(i)) {
                owner.viewPager.setCurrentItem(i);
                return;
            }
        }
    }
}

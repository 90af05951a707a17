/*
 * Base pager adapter for three campaign sort tabs. It fixes the page count, the localized tab
 * titles and the sort keys, and leaves each subclass to build pages in getItem.
 */
package com.zenvelix.android.adapters;

import android.content.res.Resources;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zenvelix.android.Archer;
import com.zenvelix.android.R;

public abstract class CampaignSortPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Sort keys indexed by page position; getCount and getPageTitle assume exactly these three
     * entries in this order.
     */
    protected String[] titles = new String[] {"popular_all", "new", "countdown"};

    public CampaignSortPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        Resources res = Archer.getInstance().getResources();

        switch (position) {
            case 0:
                title = res.getString(R.string.trending);
                break;
            case 1:
                title = res.getString(R.string.new_string);
                break;
            case 2:
                title = res.getString(R.string.ending_soon);
                break;
        }
        return title;
    }


    /**
     * Returning POSITION_NONE makes the pager discard and rebuild every page on
     * notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}

/*
 * Supplies the three sort tabs of a campaign list. Each page's fragment is built from the sort key
 * at its position plus the fixed search query and category given at construction.
 */
package com.zenvelix.android.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zenvelix.android.fragments.CampaignListFragment;

public class CampaignListPagerAdapter extends CampaignSortPagerAdapter {

    private String query;
    private String category;

    public CampaignListPagerAdapter(FragmentManager fm, String query, String category) {
        super(fm);
        this.query = query;
        this.category = category;
    }

    @Override
    public Fragment getItem(int position) {
        return CampaignListFragment.newLocationInstance(titles[position], query, category);
    }

}

/*
 * Pager adapter whose pages are category campaign lists: each position builds a
 * CampaignListFragment from the inherited title at that position and the filter fixed at
 * construction.
 */
package com.zenvelix.android.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zenvelix.android.fragments.CampaignListFragment;

public class CampaignPagerAdapter extends CampaignSortPagerAdapter {

  private String filter;

  public CampaignPagerAdapter(FragmentManager fm, String filter) {
    super(fm);
    this.filter = filter;
  }

  @Override
  public Fragment getItem(int position) {
    return CampaignListFragment.newCategoryInstance(titles[position], filter);
  }

}

/*
 * Abstract base for screens that page between filters, with a tab strip above a pager. Subclasses
 * bind both views and assign pagerAdapter. This class adds up navigation and a slide animation on
 * leaving.
 */
package com.zenvelix.android.activities;

import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import butterknife.Bind;

import com.zenvelix.android.R;
import com.zenvelix.android.adapters.CampaignSortPagerAdapter;
import com.zenvelix.android.widgets.SlidingTabLayout;

public abstract class FilterPagerActivity extends BaseActivity {

  @Bind(R.id.sliding_tabs) SlidingTabLayout slidingTabLayout;
  @Bind(R.id.fragment_frame) ViewPager filterPager;
  protected CampaignSortPagerAdapter pagerAdapter;

  public void enableHomeUp() {
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean result;
    // The up arrow goes through onBackPressed, so it ends the screen the same way as the back key
    // and plays the same animation.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      result = true;
    } else {
      result = super.onOptionsItemSelected(item);
    }

    return result;
  }
}

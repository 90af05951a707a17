/*
 * Reads a city and country, binds the shared pager layout, and fills the pager with a campaign
 * list adapter for that place, titled with the city.
 */
package com.zenvelix.android.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvelix.android.R;
import com.zenvelix.android.adapters.CampaignListPagerAdapter;
import com.zenvelix.android.adapters.CampaignSortPagerAdapter;

/**
 * An activity that shows the campaigns of a city and country in tabbed pages
 *
 */
public class LocationActivity extends FilterPagerActivity {

  @Bind(R.id.toolbar) Toolbar toolbar;

  /**
   * Both start as empty strings and stay that way when neither saved state nor extras supply them,
   * so they are never null.
   */
  private String city = "";
  private String country = "";

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // restore from saved state
    if (savedInstanceState != null) {
      // Saved state wins over the intent, so the values survive recreation.
      city = savedInstanceState.getString("city", "");
      country = savedInstanceState.getString("country", "");
    } else {
      final Bundle extras = getIntent().getExtras();
      if (extras != null) {
        city = extras.getString("city", "");
        country = extras.getString("country", "");
      }
    }

    setContentView(R.layout.activity_pager);
    ButterKnife.bind(this);

    // filterPager and slidingTabLayout are null until ButterKnife.bind runs, so binding must
    // happen before these lines.
    pagerAdapter = createAdapter();
    filterPager.setAdapter(pagerAdapter);
    slidingTabLayout.setCustomTabView(R.layout.tab_item, R.id.pager_tab_textview);
    slidingTabLayout.setViewPager(filterPager);

    // The toolbar must become the action bar before enableHomeUp, which calls getSupportActionBar.
    setSupportActionBar(toolbar);
    enableHomeUp();
  }

  /**
   * Also sets the screen title to the city, so an empty city gives an empty title.
   */
  public CampaignSortPagerAdapter createAdapter() {
    setTitle(city);
    return new CampaignListPagerAdapter(getSupportFragmentManager(), city, country);
  }

  @Override public String getRequestUrl() {
    return "Location";
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("city", city);
    outState.putString("country", country);
  }
}

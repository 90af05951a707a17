/*
 * Handles taps on the explore screen's four sort containers. Each tap logs its own analytics
 * action and then opens the filter screen with a sort string taken from the tapped view's tag. The
 * context given to the constructor starts the activity and, cast to an Activity, sets the slide
 * transition, so it has to be an Activity.
 */
package com.zenvelix.android.adapters.rows;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvelix.android.R;
import com.zenvelix.android.activities.FilterActivity;
import com.zenvelix.android.helpers.AnalyticsTracker;

class ExploreGlobalFiltersRow$ViewHolder {
  @Bind(R.id.global_trending_label)
  TextView trendingLabel;

  @Bind(R.id.global_ending_soon_label)
  TextView endingSoonLabel;

  @Bind(R.id.global_most_funded_label)
  TextView mostFundedLabel;

  @Bind(R.id.global_new_label)
  TextView newLabel;

  private Context context;

  ExploreGlobalFiltersRow$ViewHolder(Context context, View row) {
    this.context = context;
    ButterKnife.bind(this, row);
  }

  private void openFilter(View view) {
    String sort = (String) view.getTag(); // the clicked view's tag holds the sort to open

    Bundle bundle = new Bundle();
    // The sort travels under the "sort" key. An untagged view puts null there, and a tag that is
    // not a String throws on the cast above.
    bundle.putString("sort", sort);

    Intent intent = new Intent(context, FilterActivity.class);
    intent.putExtras(bundle);
    context.startActivity(intent);
    ((Activity) context).overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
  }

  @OnClick(R.id.trending_container) public void onClickTrending(View view) {
    AnalyticsTracker.trackEvent("Explore", "Tap Trending");
    openFilter(view);
  }

  @OnClick(R.id.new_container) public void onClickNew(View view) {
    AnalyticsTracker.trackEvent("Explore", "Tap New");
    openFilter(view);
  }

  @OnClick(R.id.most_funded_container) public void onClickMostFunded(View view) {
    AnalyticsTracker.trackEvent("Explore", "Most Funded");
    openFilter(view);
  }

  @OnClick(R.id.ending_soon_container) public void onClickEndingSoon(View view) {
    AnalyticsTracker.trackEvent("Explore", "Tap Ending Soon");
    openFilter(view);
  }
}

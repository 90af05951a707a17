/*
 * Holds the clickable contributions container and four slot layouts, binding them once in the
 * constructor. The row fills the slots by index and sets its click listener on the container
 * through getContributionsContainer.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvelix.android.R;

class CampaignContributionsRow$ViewHolder {
  @Bind(R.id.contributions_container) LinearLayout contributionsContainer;

  @Bind(R.id.contribution0) LinearLayout contribution0;
  @Bind(R.id.contribution1) LinearLayout contribution1;
  @Bind(R.id.contribution2) LinearLayout contribution2;
  @Bind(R.id.contribution3) LinearLayout contribution3;

  CampaignContributionsRow$ViewHolder(View view) {
    ButterKnife.bind(this, view);
  }

  public LinearLayout getContributionsContainer() {
    return contributionsContainer;
  }
}

/*
 * Holds the three text views of the forever-funding dashboard, bound from the view that inflating
 * the forever_funding_dashboard_header stub returns.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvelix.android.R;

class CampaignDashboardHeader$ViewHolder$DynamicForeverFundingDashboardHeader {
  @Bind(R.id.campaign_dashboard_forever_funding_total) TextView foreverTotal;
  @Bind(R.id.campaign_dashboard_balance) TextView campaignTotal;
  @Bind(R.id.dashboard_funded_percent) TextView percentFunded;

  CampaignDashboardHeader$ViewHolder$DynamicForeverFundingDashboardHeader(View view) {
    ButterKnife.bind(this, view);
  }
}

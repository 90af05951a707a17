/*
 * Holds the text views of the standard dashboard, bound from the view that inflating the
 * dashboard_header stub returns. CampaignDashboardHeader fills them when forever funding is off.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvelix.android.R;

class CampaignDashboardHeader$ViewHolder$DynamicDashboardHeader {
  @Bind(R.id.dashboard_funded_percent) TextView fundedPercent;
  @Bind(R.id.dashboard_contributions_number) TextView contributionsNumber;
  @Bind(R.id.dashboard_days_left_number) TextView daysLeftNumber;
  @Bind(R.id.dashboard_days_left_label) TextView daysLeftLabel;

  CampaignDashboardHeader$ViewHolder$DynamicDashboardHeader(View view) {
    ButterKnife.bind(this, view);
  }
}

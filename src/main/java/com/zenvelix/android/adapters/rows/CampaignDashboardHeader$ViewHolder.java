/*
 * Holder for the campaign dashboard row. It keeps both header ViewStubs, the dynamic header
 * inflated from one of them, and the context and campaign it was created with. A tap on the
 * view-campaign button starts CampaignActivity with the campaign id as the "campaignId" extra. It
 * then reports the tap to AnalyticsTracker, passing the fragment found in fragment_frame and the
 * campaign.
 */
package com.zenvelix.android.adapters.rows;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewStub;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvelix.android.R;
import com.zenvelix.android.activities.CampaignActivity;
import com.zenvelix.android.helpers.AnalyticsTracker;
import com.zenvelix.android.models.Campaign;

public class CampaignDashboardHeader$ViewHolder {
  @OnClick(R.id.dashboard_view_campaign) public void onClickViewCampaign(View view) {
    Intent intent = new Intent(context, CampaignActivity.class);
    intent.putExtra("campaignId", campaign.getId());
    context.startActivity(intent);
    // The context must be an AppCompatActivity instance, or this cast throws ClassCastException.
    AnalyticsTracker.trackCampaignTap(((AppCompatActivity) context).getSupportFragmentManager().findFragmentById(R.id.fragment_frame), campaign);
  }

  @Bind(R.id.dashboard_header) ViewStub dashboardHeader;
  @Bind(R.id.forever_funding_dashboard_header) ViewStub foreverFundingDashboardHeader;

  /**
   * The row sets only one of these two, depending on which stub it inflated when it created this
   * holder.
   */
  CampaignDashboardHeader$ViewHolder$DynamicDashboardHeader dynamicDashboardHeader;
  CampaignDashboardHeader$ViewHolder$DynamicForeverFundingDashboardHeader dynamicForeverFundingHeader;
  private Context context;
  private Campaign campaign;

  CampaignDashboardHeader$ViewHolder(View view, Context context, Campaign campaign) {
    // Context and campaign are captured once, so a tap always uses the campaign this holder was
    // created with, even after the view is reused for another bind.
    this.context = context;
    this.campaign = campaign;
    ButterKnife.bind(this, view);
  }
}

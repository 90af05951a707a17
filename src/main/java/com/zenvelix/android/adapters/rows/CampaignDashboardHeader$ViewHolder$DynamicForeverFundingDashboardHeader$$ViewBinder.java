/*
 * Binds the forever-funding total, campaign balance and funded-percent text views of the
 * forever-funding dashboard into its holder, and nulls them on unbind.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvelix.android.R;

public class CampaignDashboardHeader$ViewHolder$DynamicForeverFundingDashboardHeader$$ViewBinder<T extends CampaignDashboardHeader$ViewHolder$DynamicForeverFundingDashboardHeader> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.campaign_dashboard_forever_funding_total, "field 'foreverTotal'");
    target.foreverTotal = finder.castView(view, R.id.campaign_dashboard_forever_funding_total, "field 'foreverTotal'");
    view = finder.findRequiredView(source, R.id.campaign_dashboard_balance, "field 'campaignTotal'");
    target.campaignTotal = finder.castView(view, R.id.campaign_dashboard_balance, "field 'campaignTotal'");
    // dashboard_funded_percent is also used by the standard header. The two do not clash because
    // each holder binds only inside the view from its own stub.
    view = finder.findRequiredView(source, R.id.dashboard_funded_percent, "field 'percentFunded'");
    target.percentFunded = finder.castView(view, R.id.dashboard_funded_percent, "field 'percentFunded'");
  }

  @Override public void unbind(T target) {
    target.foreverTotal = null;
    target.campaignTotal = null;
    target.percentFunded = null;
  }
}

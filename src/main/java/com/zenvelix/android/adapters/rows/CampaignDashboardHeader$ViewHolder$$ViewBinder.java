/*
 * Binds the two header ViewStubs of the dashboard header holder and routes clicks on
 * dashboard_view_campaign to the holder's onClickViewCampaign. The clicked view is looked up but
 * not stored in a field, so unbind clears only the two stub fields.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvelix.android.R;

public class CampaignDashboardHeader$ViewHolder$$ViewBinder<T extends CampaignDashboardHeader$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dashboard_header, "field 'dashboardHeader'");
    target.dashboardHeader = finder.castView(view, R.id.dashboard_header, "field 'dashboardHeader'");
    view = finder.findRequiredView(source, R.id.forever_funding_dashboard_header, "field 'foreverFundingDashboardHeader'");
    target.foreverFundingDashboardHeader = finder.castView(view, R.id.forever_funding_dashboard_header, "field 'foreverFundingDashboardHeader'");
    view = finder.findRequiredView(source, R.id.dashboard_view_campaign, "method 'onClickViewCampaign'");
    // DebouncingOnClickListener ignores a second click that arrives before it re-enables itself,
    // so a fast double tap calls onClickViewCampaign once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View clickedView) {
          target.onClickViewCampaign(clickedView);
        }
      });
  }

  @Override public void unbind(T target) {
    target.dashboardHeader = null;
    target.foreverFundingDashboardHeader = null;
  }
}

/*
 * Binds the four text views of the standard campaign dashboard into the dynamic header holder:
 * funded percent, contribution count, time-left number and its unit label. It nulls all four on
 * unbind. The source is the view returned by inflating the dashboard_header stub, so these ids
 * must exist inside that stub's layout.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvelix.android.R;

public class CampaignDashboardHeader$ViewHolder$DynamicDashboardHeader$$ViewBinder<T extends CampaignDashboardHeader$ViewHolder$DynamicDashboardHeader> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dashboard_funded_percent, "field 'fundedPercent'");
    target.fundedPercent = finder.castView(view, R.id.dashboard_funded_percent, "field 'fundedPercent'");
    view = finder.findRequiredView(source, R.id.dashboard_contributions_number, "field 'contributionsNumber'");
    target.contributionsNumber = finder.castView(view, R.id.dashboard_contributions_number, "field 'contributionsNumber'");
    view = finder.findRequiredView(source, R.id.dashboard_days_left_number, "field 'daysLeftNumber'");
    target.daysLeftNumber = finder.castView(view, R.id.dashboard_days_left_number, "field 'daysLeftNumber'");
    view = finder.findRequiredView(source, R.id.dashboard_days_left_label, "field 'daysLeftLabel'");
    target.daysLeftLabel = finder.castView(view, R.id.dashboard_days_left_label, "field 'daysLeftLabel'");
  }

  @Override public void unbind(T target) {
    target.fundedPercent = null;
    target.contributionsNumber = null;
    target.daysLeftNumber = null;
    target.daysLeftLabel = null;
  }
}

/*
 * Forwards a click on the dashboard's share control to the fragment's onShareClicked, once
 * ButterKnife's DebouncingOnClickListener has accepted it as not being a rapid repeat.
 */
package com.zenvelix.android.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DashboardShareClickListener extends DebouncingOnClickListener {
  final CampaignDashboardFragment$$ViewBinder binder;
  final CampaignDashboardFragment target;

  DashboardShareClickListener(CampaignDashboardFragment$$ViewBinder binder, CampaignDashboardFragment fragment) {
    this.binder = binder;
    this.target = fragment;
  }

  @Override
  public void doClick(View view) {
    this.target.onShareClicked();
  }
}

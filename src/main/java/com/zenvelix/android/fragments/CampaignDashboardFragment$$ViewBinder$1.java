package com.zenvelix.android.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CampaignDashboardFragment$$ViewBinder$1 extends DebouncingOnClickListener {
  final CampaignDashboardFragment$$ViewBinder binder;
  final CampaignDashboardFragment target;

  CampaignDashboardFragment$$ViewBinder$1(CampaignDashboardFragment$$ViewBinder binder, CampaignDashboardFragment fragment) {
    this.binder = binder;
    this.target = fragment;
  }

  @Override
  public void doClick(View view) {
    this.target.onShareClicked();
  }
}

/*
 * Sends a debounced click on the activities screen's empty-state explore button to the fragment's
 * onActivityEmptyStateExploreButtonClicked.
 */
package com.zenvelix.android.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivitiesExploreClickListener extends DebouncingOnClickListener {
  final ActivitiesFragment$$ViewBinder binder;
  final ActivitiesFragment target;

  ActivitiesExploreClickListener(ActivitiesFragment$$ViewBinder binder, ActivitiesFragment fragment) {
    this.binder = binder;
    this.target = fragment;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is not passed on.
    this.target.onActivityEmptyStateExploreButtonClicked();
  }
}

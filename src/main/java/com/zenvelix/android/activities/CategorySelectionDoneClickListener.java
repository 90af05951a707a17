/*
 * Routes a click on the category selection screen's done view to the activity's onDoneClicked,
 * passing the clicked view along.
 */
package com.zenvelix.android.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Being a debouncing listener, it ignores a second click that arrives right after the first, so
 * onDoneClicked does not run twice.
 */
class CategorySelectionDoneClickListener extends DebouncingOnClickListener {
  final CategorySelectionActivity$$ViewBinder binder;
  final CategorySelectionActivity target;

  CategorySelectionDoneClickListener(CategorySelectionActivity$$ViewBinder binder,  CategorySelectionActivity target) {
    this.binder = binder;
    this.target = target;
  }

  /**
   * The debouncing base calls doClick from its onClick only for clicks it does not drop.
   */
  @Override public void doClick(View view) {
    target.onDoneClicked(view);
  }
}

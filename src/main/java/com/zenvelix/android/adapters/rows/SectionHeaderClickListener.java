/*
 * Links one SectionHeaderRow holder to clicks on its header view through a debouncing base.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on section_header to onSectionHeaderClicked, which takes no View.
 */
class SectionHeaderClickListener extends DebouncingOnClickListener {
  final SectionHeaderRow$ViewHolder$$ViewBinder binder;

  final SectionHeaderRow$ViewHolder target;

  SectionHeaderClickListener(SectionHeaderRow$ViewHolder$$ViewBinder binder, SectionHeaderRow$ViewHolder target) {
    this.binder = binder;
    this.target = target;
  }

  /**
   * Every click that gets through the debounce reaches the same holder, whatever view was clicked.
   */
  @Override public void doClick(View view) {
    target.onSectionHeaderClicked();
  }
}

/*
 * Bridges the search-ending campaign row's view binder and its holder: each click becomes a call
 * to onClickDone with the clicked view.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Listener on search_indicator. It forwards one debounced click to onClickDone on the bound
 * holder.
 */
class SearchEndingDoneClickListener extends DebouncingOnClickListener {
  final SearchEndingCampaignRow$ViewHolder$$ViewBinder binder;

  /**
   * The holder called on every click, set once in the constructor.
   */
  final SearchEndingCampaignRow$ViewHolder target;

  SearchEndingDoneClickListener(SearchEndingCampaignRow$ViewHolder$$ViewBinder binder, SearchEndingCampaignRow$ViewHolder target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClickDone(view);
  }
}

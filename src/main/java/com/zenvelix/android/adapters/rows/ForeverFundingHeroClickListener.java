/*
 * Forwards a click on a forever-funding header's hero view to the holder's
 * onForeverFundingHeroClicked, passing the clicked view along.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so a second quick tap is dropped rather than starting FilterActivity twice.
 */
class ForeverFundingHeroClickListener extends DebouncingOnClickListener {

    final ForeverFundingHeaderRow$ViewHolder$$ViewBinder binder;
    final ForeverFundingHeaderRow$ViewHolder holder;

    /**
     * Both references are fixed at construction, so each listener serves exactly one holder.
     */
    ForeverFundingHeroClickListener(final ForeverFundingHeaderRow$ViewHolder$$ViewBinder binder, final ForeverFundingHeaderRow$ViewHolder holder) {
      this.binder = binder;
      this.holder = holder;
    }
    
    @Override public void doClick(final View view) {
      // Forwards to the holder, which builds and starts the FilterActivity intent.
      holder.onForeverFundingHeroClicked(view);
    }
  }

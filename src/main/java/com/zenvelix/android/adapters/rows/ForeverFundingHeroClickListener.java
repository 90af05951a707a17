package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so a second quick tap is dropped rather than starting FilterActivity twice.
 */
class ForeverFundingHeaderRow$ViewHolder$$ViewBinder$1 extends DebouncingOnClickListener {

    final ForeverFundingHeaderRow$ViewHolder$$ViewBinder binder;
    final ForeverFundingHeaderRow$ViewHolder holder;

    ForeverFundingHeaderRow$ViewHolder$$ViewBinder$1(final ForeverFundingHeaderRow$ViewHolder$$ViewBinder _binder, final ForeverFundingHeaderRow$ViewHolder _caller) {
      this.binder = _binder;
      this.holder = _caller;
    }
    
    @Override public void doClick(final View view) {
      // Forwards to the holder, which builds and starts the FilterActivity intent.
      holder.onForeverFundingHeroClicked(view);
    }
  }

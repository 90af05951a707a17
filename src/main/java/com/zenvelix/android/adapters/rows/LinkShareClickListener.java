package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so a quick double tap posts a single share event.
 */
class LinkRow$ViewHolder$$ViewBinder$1 extends DebouncingOnClickListener {

        final LinkRow$ViewHolder$$ViewBinder binder;
        final LinkRow$ViewHolder holder;

        LinkRow$ViewHolder$$ViewBinder$1(final LinkRow$ViewHolder$$ViewBinder _binder, final LinkRow$ViewHolder _caller) {
          this.binder = _binder;
          this.holder = _caller;
        }
        
        @Override public void doClick(final View view) {
          // A tap anywhere on view_all goes to onShareClicked.
          holder.onShareClicked();
        }
      }

/*
 * Connects a link row holder's view to onShareClicked; the clicked view itself is not passed on.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so a quick double tap posts a single share event.
 */
class LinkShareClickListener extends DebouncingOnClickListener {

        final LinkRow$ViewHolder$$ViewBinder binder;
        final LinkRow$ViewHolder holder;

        /**
         * Each instance calls back only into the single holder given here.
         */
        LinkShareClickListener(final LinkRow$ViewHolder$$ViewBinder binder, final LinkRow$ViewHolder holder) {
          this.binder = binder;
          this.holder = holder;
        }
        
        @Override public void doClick(final View view) {
          // A tap anywhere on view_all goes to onShareClicked.
          holder.onShareClicked();
        }
      }

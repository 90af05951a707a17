/*
 * Keeps the link row's label and its bottom border, and posts a share event on the bus when the
 * label is tapped.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.zenvelix.android.R;
import com.zenvelix.android.models.bus.ShareFabClickedEvent;

// ViewHolder Pattern
    class LinkRow$ViewHolder {

        @Bind(R.id.view_all)
        TextView viewAll;

        @Bind(R.id.view_all_bottom_border)
        View bottomBorder;

        /**
         * The bus is fixed when the holder is created, so a recycled view keeps posting to the bus
         * of the row that first inflated it.
         */
        private final Bus bus;

        LinkRow$ViewHolder(View view, final Bus bus) {
            ButterKnife.bind(this, view);
            this.bus = bus;
        }

        @OnClick(R.id.view_all)
        public void onShareClicked() {
            bus.post(new ShareFabClickedEvent("Campaigner Link"));
        }
    }

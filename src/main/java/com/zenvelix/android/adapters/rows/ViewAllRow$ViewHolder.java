/*
 * Holder for a view-all row that posts its current data object on the bus when view_all is
 * clicked. setData lets a recycled holder switch to another row's data.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.zenvelix.android.R;

class ViewAllRow$ViewHolder {
        @Bind(R.id.view_all) TextView viewAll;
        private final Bus bus;
        private Object data;

        ViewAllRow$ViewHolder(View view, Object data, Bus bus) {
            ButterKnife.bind(this, view);
            this.data = data;
            this.bus = bus;
        }

        @OnClick(R.id.view_all) public void onViewAllClicked() {
            // The object itself is the event, so Otto subscribers match on its runtime type.
            bus.post(data);
        }

        public void setData(Object data) {
            this.data = data;
        }
    }

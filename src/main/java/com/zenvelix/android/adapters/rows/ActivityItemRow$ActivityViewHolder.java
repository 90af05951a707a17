/*
 * Holds the count TextView of an activity drawer row on top of the shared drawer row holder,
 * passing view, bus and view type straight through to it.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.squareup.otto.Bus;
import com.zenvelix.android.R;

class ActivityItemRow$ActivityViewHolder extends DrawerItemRow.ViewHolder {
  @Bind(R.id.drawer_item_count) TextView activityCount;

  ActivityItemRow$ActivityViewHolder(View view, Bus bus, int viewType) {
    super(view,  bus,  viewType);
  }
}

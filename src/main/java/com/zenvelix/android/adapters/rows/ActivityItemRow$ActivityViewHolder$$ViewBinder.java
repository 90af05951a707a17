/*
 * Wires the count TextView of an activity drawer row into its holder and clears it again on
 * unbind.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.zenvelix.android.R;

public class ActivityItemRow$ActivityViewHolder$$ViewBinder<T extends ActivityItemRow$ActivityViewHolder> extends DrawerItemRow$ViewHolder$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // The superclass binding runs first, so the inherited drawer row fields are set before the
    // count field is added.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.drawer_item_count, "field 'activityCount'");
    target.activityCount = finder.castView(view, R.id.drawer_item_count, "field 'activityCount'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.activityCount = null;
  }
}

/*
 * Connects the views of a DrawerActivity to its fields and a click handler. bind looks each view
 * up by id and casts it into the target's field, and unbind sets those fields back to null. The
 * drawer layout is the only optional lookup.
 */
package com.zenvelix.android.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvelix.android.R;

public class DrawerActivity$$ViewBinder<T extends DrawerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The drawer layout is looked up as optional, so a layout without it leaves drawerLayout null
    // instead of failing as the required lookups do.
    view = finder.findOptionalView(source, R.id.drawer_layout, null);
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.drawer_listview, "field 'drawerListView'");
    target.drawerListView = finder.castView(view, R.id.drawer_listview, "field 'drawerListView'");
    view = finder.findRequiredView(source, R.id.send_feedback, "method 'onSendFeedbackClicked'");
    // Clicks on the feedback view go to onSendFeedbackClicked through a debouncing listener, so a
    // quick second tap does not run it twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onSendFeedbackClicked();
        }
      });
  }

  /**
   * Only the three view fields are cleared.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.drawerLayout = null;
    target.drawerListView = null;
  }
}

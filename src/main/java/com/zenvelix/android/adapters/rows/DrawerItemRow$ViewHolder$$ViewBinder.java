/*
 * Fills a drawer item holder's icon and text fields and makes the whole drawer_item view call
 * onDrawerItemClicked when tapped.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvelix.android.R;

/**
 * Binds a drawer row's icon and label, and its tap.
 */
public class DrawerItemRow$ViewHolder$$ViewBinder<T extends DrawerItemRow.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_item_icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.drawer_item_icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.drawer_item_text, "field 'text'");
    target.text = finder.castView(view, R.id.drawer_item_text, "field 'text'");
    // The click target is the drawer_item view, not the icon or the text, so a tap anywhere on the
    // row counts.
    view = finder.findRequiredView(source, R.id.drawer_item, "method 'onDrawerItemClicked'");
    // target is final so the anonymous listener can capture it, and the view keeps the holder
    // reachable for as long as the listener is set.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDrawerItemClicked();
      }
    });
  }

  /**
   * The click listener set in bind is not removed here.
   */
  @Override public void unbind(T target) {
    target.icon = null;
    target.text = null;
  }
}

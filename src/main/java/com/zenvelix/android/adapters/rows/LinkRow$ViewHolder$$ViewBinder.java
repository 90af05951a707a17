/*
 * Connects a LinkRow$ViewHolder to its row. It looks up viewAll and bottomBorder, and gives
 * viewAll a click listener built from this binder and the holder.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvelix.android.R;

public class LinkRow$ViewHolder$$ViewBinder<T extends LinkRow$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click listener, which is why the error text names
    // both.
    view = (View) finder.findRequiredView(source, R.id.view_all, "field 'viewAll' and method 'onShareClicked'");
    target.viewAll = finder.castView(view, R.id.view_all, "field 'viewAll'");
    view.setOnClickListener(new LinkShareClickListener(this, target));
    target.bottomBorder = (View) finder.findRequiredView(source, R.id.view_all_bottom_border, "field 'bottomBorder'");
  }

  @Override public void unbind(T target) {
    target.viewAll = null;
    target.bottomBorder = null;
  }
}

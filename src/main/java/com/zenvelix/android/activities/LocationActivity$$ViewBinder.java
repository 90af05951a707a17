/*
 * Binds LocationActivity's views. The parent binder fills the tab strip and pager first, then the
 * toolbar is looked up and cast. unbind clears them in the same order.
 */
package com.zenvelix.android.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.zenvelix.android.R;

public class LocationActivity$$ViewBinder<T extends LocationActivity> extends FilterPagerActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.toolbar = null;
  }
}

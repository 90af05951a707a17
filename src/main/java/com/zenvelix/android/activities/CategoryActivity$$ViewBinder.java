/*
 * Extends the pager activity's binder: bind lets the superclass bind its views before adding the
 * toolbar, and unbind lets it clear its fields before the toolbar is nulled.
 */
package com.zenvelix.android.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.zenvelix.android.R;

public class CategoryActivity$$ViewBinder<T extends com.zenvelix.android.activities.CategoryActivity> extends FilterPagerActivity$$ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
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

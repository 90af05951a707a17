/*
 * Binds the explore list view by id, cast to a ListView, failing with the quoted field description
 * if it is missing or of the wrong type; unbind nulls it.
 */
package com.zenvelix.android.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvelix.android.R;

public class ExploreFragment$$ViewBinder<T extends com.zenvelix.android.fragments.ExploreFragment> implements ViewBinder<T> {

  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.explore_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.explore_listview, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}

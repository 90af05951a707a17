/*
 * Wires FilterPagerActivity's tab strip and pager fields to views in the inflated layout and
 * clears them again. bind looks up each required view by id and casts it to the field's type;
 * unbind sets both fields back to null.
 */
package com.zenvelix.android.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvelix.android.R;

public class FilterPagerActivity$$ViewBinder<T extends FilterPagerActivity>
    implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'slidingTabLayout'");
    target.slidingTabLayout = finder.castView(view, R.id.sliding_tabs, "field 'slidingTabLayout'");
    view = finder.findRequiredView(source, R.id.fragment_frame, "field 'filterPager'");
    target.filterPager = finder.castView(view, R.id.fragment_frame, "field 'filterPager'");
  }

  @Override public void unbind(T target) {
    target.slidingTabLayout = null;
    target.filterPager = null;
  }
}

/*
 * Connects the fake action bar shadow and the contributions list container of a contributions
 * fragment to their layout views, failing with the quoted field description if either is absent.
 * unbind clears both fields, so the fragment keeps no views after its layout is gone.
 */
package com.zenvelix.android.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvelix.android.R;

public class ContributionsFragment$$ViewBinder<T extends com.zenvelix.android.fragments.ContributionsFragment> implements ViewBinder<T> {

  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.fake_ab_shadow, "field 'fakeActionBarShadow'");
    target.fakeActionBarShadow = (View) view;

    view = (View) finder.findRequiredView(source, R.id.contributions_list_container, "field 'contributionsListContainer'");
    target.contributionsListContainer = (View) view;
  }

  @Override public void unbind(T target) {
    target.fakeActionBarShadow = null;
    target.contributionsListContainer = null;
  }
}

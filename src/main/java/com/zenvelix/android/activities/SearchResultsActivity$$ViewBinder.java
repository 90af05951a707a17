/*
 * Assigns SearchResultsActivity's no-results container, search-term label and toolbar from the
 * layout by id, and each lookup fails if its view is absent. unbind nulls all three.
 */
package com.zenvelix.android.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvelix.android.R;

public class SearchResultsActivity$$ViewBinder<T extends SearchResultsActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.no_results, "field 'noResultsLayout'");
    // No cast is needed here because the field is a plain View.
    target.noResultsLayout = view;
    view = finder.findRequiredView(source, R.id.search_term, "field 'searchTerm'");
    target.searchTerm = finder.castView(view, R.id.search_term, "field 'searchTerm'");
    view = finder.findRequiredView(source, R.id.search_results_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.search_results_toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.noResultsLayout = null;
    target.searchTerm = null;
    target.toolbar = null;
  }
}

/*
 * Binds the indicator check field and attaches a click listener to a separate view,
 * search_indicator; unbind clears only the field.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvelix.android.R;

public class SearchEndingCampaignRow$ViewHolder$$ViewBinder<T extends SearchEndingCampaignRow$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_indicator_check, "field 'searchIndicatorCheck'");
    target.searchIndicatorCheck = view;
    // Only the listener is attached here; the search_indicator view itself is not stored on the
    // target.
    view = finder.findRequiredView(source, R.id.search_indicator, "method 'onClickDone'");
    view.setOnClickListener(new SearchEndingDoneClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.searchIndicatorCheck = null;
  }
}

/*
 * Connects the explore filter row's layout to its holder. Four label ids are looked up and cast
 * into holder fields, and four container ids each get a listener that forwards the clicked
 * container to the matching holder method. The holder reads the sort from the forwarded view, so
 * each container, not its label, has to receive the click. Unbind clears only the label fields.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvelix.android.R;

public class ExploreGlobalFiltersRow$ViewHolder$$ViewBinder<T extends ExploreGlobalFiltersRow$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.global_trending_label, "field 'trendingLabel'");
    target.trendingLabel = finder.castView(view, R.id.global_trending_label, "field 'trendingLabel'");
    view = finder.findRequiredView(source, R.id.global_ending_soon_label, "field 'endingSoonLabel'");
    target.endingSoonLabel = finder.castView(view, R.id.global_ending_soon_label, "field 'endingSoonLabel'");
    view = finder.findRequiredView(source, R.id.global_most_funded_label, "field 'mostFundedLabel'");
    target.mostFundedLabel = finder.castView(view, R.id.global_most_funded_label, "field 'mostFundedLabel'");
    view = finder.findRequiredView(source, R.id.global_new_label, "field 'newLabel'");
    target.newLabel = finder.castView(view, R.id.global_new_label, "field 'newLabel'");
    // The containers are not stored; a missing id throws during binding, with the method named in
    // the message.
    view = finder.findRequiredView(source, R.id.trending_container, "method 'onClickTrending'");
    // The debouncing listener drops taps that arrive before the main thread re-enables clicks
    // after the previous one, so one tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickTrending(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.new_container, "method 'onClickNew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickNew(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.most_funded_container, "method 'onClickMostFunded'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickMostFunded(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ending_soon_container, "method 'onClickEndingSoon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickEndingSoon(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.trendingLabel = null;
    target.endingSoonLabel = null;
    target.mostFundedLabel = null;
    target.newLabel = null;
  }
}

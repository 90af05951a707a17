/*
 * ButterKnife binder for ViewAllCardRow$ViewHolder. It finds the required view_all view, stores it
 * in the holder, and routes its clicks to onViewAllClicked.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvelix.android.R;

public class ViewAllCardRow$ViewHolder$$ViewBinder<T extends ViewAllCardRow$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_all, "field 'viewAll' and method 'onViewAllClicked'");
    target.viewAll = finder.castView(view, R.id.view_all, "field 'viewAll'");
    // ButterKnife's debouncing listener ignores taps that follow one another too quickly, so a
    // double tap calls onViewAllClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewAllClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.viewAll = null;
  }
}

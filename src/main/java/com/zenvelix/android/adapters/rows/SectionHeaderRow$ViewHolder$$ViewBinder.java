/*
 * Binds sectionHeader and attaches a click listener to that same view, passing it this binder and
 * the target; unbind nulls the field but leaves the listener in place.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvelix.android.R;

public class SectionHeaderRow$ViewHolder$$ViewBinder<T extends SectionHeaderRow$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.section_header, "field 'sectionHeader' and method 'onSectionHeaderClicked'");
    target.sectionHeader = finder.castView(view, R.id.section_header, "field 'sectionHeader'");
    view.setOnClickListener(new SectionHeaderClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.sectionHeader = null;
  }
}

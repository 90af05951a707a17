/*
 * Looks up the section title TextView by batman_section_text, stores it in the holder's title
 * field, and sets that field back to null on unbind.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvelix.android.R;

public class BatmanSectionHeaderRow$ViewHolder$$ViewBinder<T extends BatmanSectionHeaderRow$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.batman_section_text, "field 'title'");
    target.title = finder.castView(view, R.id.batman_section_text, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.title = null;
  }
}

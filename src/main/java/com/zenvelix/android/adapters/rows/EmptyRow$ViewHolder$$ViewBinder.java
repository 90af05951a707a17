/*
 * Binds the one text view of an empty-comments row into its holder and clears it on unbind; a
 * missing id in the layout makes binding fail.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvelix.android.R;

public class EmptyRow$ViewHolder$$ViewBinder<T extends EmptyRow$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty_text, "field 'textView'");
    target.textView = finder.castView(view, R.id.empty_text, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
  }
}

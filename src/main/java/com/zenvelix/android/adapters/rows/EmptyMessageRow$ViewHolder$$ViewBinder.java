/*
 * Binds the single text view of an empty-message row into its holder, and binding fails when the
 * layout lacks that id. Unbind clears the field so the holder stops referencing the view.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvelix.android.R;

public class EmptyMessageRow$ViewHolder$$ViewBinder<T extends EmptyMessageRow$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty_text, "field 'textView'");
    target.textView = finder.castView(view, R.id.empty_text, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
  }
}

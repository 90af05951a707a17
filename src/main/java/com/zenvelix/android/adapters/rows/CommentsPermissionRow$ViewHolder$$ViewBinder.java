/*
 * Looks up the required card view by its id in the source, casts it into the holder's cardView
 * field when binding, and sets that field back to null when unbinding so the holder no longer
 * refers to the view.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.zenvelix.android.R;

public class CommentsPermissionRow$ViewHolder$$ViewBinder<T extends CommentsPermissionRow$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment_header_card_view, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.comment_header_card_view, "field 'cardView'");
  }

  @Override public void unbind(final T target) {
    target.cardView = null;
  }
}

/*
 * Connects a category grid holder's six fields to views in an inflated grid item and clears them
 * on unbind. Each id is required, and every view except the overlay is cast to its field's
 * declared type.
 */
package com.zenvelix.android.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvelix.android.R;

public class CategorySelectionRecyclerAdapter$GridViewHolder$$ViewBinder<T extends CategorySelectionRecyclerAdapter$GridViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, so a grid item layout without any of these
    // six views fails when the holder is created, with the field name in the message.
    view = finder.findRequiredView(source, R.id.category_selection_container, "field 'container'");
    target.container = finder.castView(view, R.id.category_selection_container, "field 'container'");
    view = finder.findRequiredView(source, R.id.category_selection_name, "field 'categoryName'");
    target.categoryName = finder.castView(view, R.id.category_selection_name, "field 'categoryName'");
    view = finder.findRequiredView(source, R.id.category_selection_icon, "field 'categoryIcon'");
    target.categoryIcon = finder.castView(view, R.id.category_selection_icon, "field 'categoryIcon'");
    view = finder.findRequiredView(source, R.id.category_selection_image, "field 'categoryImage'");
    target.categoryImage = finder.castView(view, R.id.category_selection_image, "field 'categoryImage'");
    // overlay is a plain View, so it needs no cast; the adapter only changes its background color.
    view = finder.findRequiredView(source, R.id.overlay, "field 'overlay'");
    target.overlay = view;
    view = finder.findRequiredView(source, R.id.category_selection_check, "field 'followingIcon'");
    target.followingIcon = finder.castView(view, R.id.category_selection_check, "field 'followingIcon'");
  }

  @Override public void unbind(T target) {
    target.container = null;
    target.categoryName = null;
    target.categoryIcon = null;
    target.categoryImage = null;
    target.overlay = null;
    target.followingIcon = null;
  }
}

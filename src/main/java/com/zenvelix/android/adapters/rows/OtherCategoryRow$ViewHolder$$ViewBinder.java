/*
 * Binds the container, icon and label of an OtherCategoryRow$ViewHolder from a category row view.
 * A missing id fails with a message naming the field. unbind clears all three fields.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvelix.android.R;

public class OtherCategoryRow$ViewHolder$$ViewBinder<T extends OtherCategoryRow$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    // The container is kept as a plain View, so it is assigned without a cast check.
    target.categoryContainer = (View) finder.findRequiredView(source, R.id.explore_category_container, "field 'categoryContainer'");
    target.categoryIcon = finder.castView((View) finder.findRequiredView(source, R.id.explore_category_icon, "field 'categoryIcon'"), R.id.explore_category_icon, "field 'categoryIcon'");
    target.categoryLabel = finder.castView((View) finder.findRequiredView(source, R.id.explore_category_label, "field 'categoryLabel'"), R.id.explore_category_label, "field 'categoryLabel'");
  }

  @Override public void unbind(T target) {
    target.categoryContainer = null;
    target.categoryIcon = null;
    target.categoryLabel = null;
  }
}

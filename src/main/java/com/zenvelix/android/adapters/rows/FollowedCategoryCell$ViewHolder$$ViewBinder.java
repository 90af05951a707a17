/*
 * Binds the four views that FollowedCategoryCell$ViewHolder needs from an inflated two-tile row.
 * Each view is looked up by id and assigned to the matching holder field. bind must run before the
 * holder reads any field, and unbind clears the same four fields.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvelix.android.R;

public class FollowedCategoryCell$ViewHolder$$ViewBinder<T extends FollowedCategoryCell$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    // Each lookup checks that the id exists in source and that the view can be cast to the field's
    // type, and fails with a message naming the field if either check does not hold.
    target.categoryImage = finder.castView((View) finder.findRequiredView(source, R.id.following_image, "field 'categoryImage'"), R.id.following_image, "field 'categoryImage'");
    target.followedLeftContainer = finder.castView((View) finder.findRequiredView(source, R.id.explore_followed_left, "field 'followedLeftContainer'"), R.id.explore_followed_left, "field 'followedLeftContainer'");
    target.followedRightContainer = finder.castView((View) finder.findRequiredView(source, R.id.explore_followed_right, "field 'followedRightContainer'"), R.id.explore_followed_right, "field 'followedRightContainer'");
    target.categoryLabel = finder.castView((View) finder.findRequiredView(source, R.id.following_category_label, "field 'categoryLabel'"), R.id.following_category_label, "field 'categoryLabel'");
  }

  @Override public void unbind(T target) {
    target.categoryImage = null;
    target.followedLeftContainer = null;
    target.followedRightContainer = null;
    target.categoryLabel = null;
  }
}

/*
 * ButterKnife view binder for UpdateCardRow$ViewHolder. bind looks up six required views in the
 * source and assigns them to the holder's fields, and unbind clears those same six fields.
 */
package com.zenvelix.android.adapters.rows;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvelix.android.R;

public class UpdateCardRow$ViewHolder$$ViewBinder<T extends UpdateCardRow$ViewHolder> implements ViewBinder<T> {
  @Override public void unbind(T target) {
    target.updateContainer = null;
    target.updateImage = null;
    target.updatePreviewText = null;
    target.postedBy = null;
    target.viewAll = null;
    target.sectionHeader = null;
  }

  @Override public void bind(Finder finder, T target, Object source) {
    // updateContainer is declared as a plain View, so it skips castView. findRequiredView throws
    // when an id is absent, so all six ids must exist in the inflated card layout.
    target.updateContainer = finder.findRequiredView(source, R.id.campaign_update_container, "field 'updateContainer'");
    // castView reports a view whose class does not match the field's type as an error naming that
    // field.
    target.updateImage = finder.castView(finder.findRequiredView(source, R.id.campaign_update_image, "field 'updateImage'"), R.id.campaign_update_image, "field 'updateImage'");
    target.updatePreviewText = finder.castView(finder.findRequiredView(source, R.id.campaign_update_preview_text, "field 'updatePreviewText'"), R.id.campaign_update_preview_text, "field 'updatePreviewText'");
    target.postedBy = finder.castView(finder.findRequiredView(source, R.id.campaign_update_posted_by, "field 'postedBy'"), R.id.campaign_update_posted_by, "field 'postedBy'");
    target.viewAll = finder.castView(finder.findRequiredView(source, R.id.view_all, "field 'viewAll'"), R.id.view_all, "field 'viewAll'");
    target.sectionHeader = finder.castView(finder.findRequiredView(source, R.id.section_header, "field 'sectionHeader'"), R.id.section_header, "field 'sectionHeader'");
  }
}

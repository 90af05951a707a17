/*
 * Binds the four view fields of an UpdateViewHolder by resource id and clears them again on
 * unbind. findRequiredView fails with the quoted field name when an id is absent from the source.
 * castView converts the found view to the field's declared type.
 */
package com.zenvelix.android.models;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.zenvelix.android.R;

public class UpdateViewHolder$$ViewBinder<T extends UpdateViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.campaign_update_container, "field 'updateContainer'");
    // No cast is needed because updateContainer is declared as a plain View.
    target.updateContainer = view;
    view = finder.findRequiredView(source, R.id.campaign_update_image, "field 'updateImage'");
    target.updateImage = finder.castView(view, R.id.campaign_update_image, "field 'updateImage'");
    view = finder.findRequiredView(source, R.id.campaign_update_preview_text, "field 'updatePreviewText'");
    target.updatePreviewText = finder.castView(view, R.id.campaign_update_preview_text, "field 'updatePreviewText'");
    view = finder.findRequiredView(source, R.id.campaign_update_posted_by, "field 'postedBy'");
    target.postedBy = finder.castView(view, R.id.campaign_update_posted_by, "field 'postedBy'");
  }

  /**
   * Nulls the same four fields that bind set, releasing the views.
   */
  @Override public void unbind(T target) {
    target.updateContainer = null;
    target.updateImage = null;
    target.updatePreviewText = null;
    target.postedBy = null;
  }
}

/*
 * Fills and clears the six fields of an update card holder from an inflated view tree. bind looks
 * up each id under the source and casts it to the field's type, except updateContainer, which
 * stays a plain View; unbind sets all six back to null.
 */
package com.zenvelix.android.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvelix.android.R;

public class UpdateCardViewHolder$$ViewBinder<T extends UpdateCardViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // findRequiredView throws when an id is missing, so the source must include the update views
      // as well as the view_all and section_header views.
      view = finder.findRequiredView(source, R.id.campaign_update_container, "field 'updateContainer'");
      target.updateContainer = view;
      view = finder.findRequiredView(source, R.id.campaign_update_image, "field 'updateImage'");
      target.updateImage = finder.castView(view, R.id.campaign_update_image, "field 'updateImage'");
      view = finder.findRequiredView(source, R.id.campaign_update_preview_text, "field 'updatePreviewText'");
      target.updatePreviewText = finder.castView(view, R.id.campaign_update_preview_text, "field 'updatePreviewText'");
      view = finder.findRequiredView(source, R.id.campaign_update_posted_by, "field 'postedBy'");
      target.postedBy = finder.castView(view, R.id.campaign_update_posted_by, "field 'postedBy'");
      view = finder.findRequiredView(source, R.id.view_all, "field 'viewAll'");
      target.viewAll = finder.castView(view, R.id.view_all, "field 'viewAll'");
      view = finder.findRequiredView(source, R.id.section_header, "field 'sectionHeader'");
      target.sectionHeader = finder.castView(view, R.id.section_header, "field 'sectionHeader'");
    }

    @Override public void unbind(T target) {
      target.updateContainer = null;
      target.updateImage = null;
      target.updatePreviewText = null;
      target.postedBy = null;
      target.viewAll = null;
      target.sectionHeader = null;
    }
}

/*
 * Connects the card row holder's fields to views in an inflated card layout and releases them
 * again. bind looks up each id under the source view and casts it to the field's type where that
 * is narrower than View; unbind sets the same five fields back to null.
 */
package com.zenvelix.android.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvelix.android.R;

public class CampaignUpdatesAdapter$CampaignUpdateCardRow$ViewHolder$$ViewBinder<T extends CampaignUpdatesAdapter$CampaignUpdateCardRow$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, so the layout must contain all five views; the
    // quoted field name appears in that error.
    view = finder.findRequiredView(source, R.id.campaign_update_container, "field 'campaignUpdateContainer'");
    target.campaignUpdateContainer = view;
    view = finder.findRequiredView(source, R.id.campaign_update_card, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.campaign_update_card, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.campaign_update_image, "field 'campaignUpdateImage'");
    target.campaignUpdateImage = finder.castView(view, R.id.campaign_update_image, "field 'campaignUpdateImage'");
    view = finder.findRequiredView(source, R.id.campaign_update_posted_by, "field 'postedBy'");
    target.postedBy = finder.castView(view, R.id.campaign_update_posted_by, "field 'postedBy'");
    view = finder.findRequiredView(source, R.id.campaign_update_preview_text, "field 'previewText'");
    target.previewText = finder.castView(view, R.id.campaign_update_preview_text, "field 'previewText'");
  }

  @Override public void unbind(T target) {
    target.campaignUpdateContainer = null;
    target.cardView = null;
    target.campaignUpdateImage = null;
    target.postedBy = null;
    target.previewText = null;
  }
}

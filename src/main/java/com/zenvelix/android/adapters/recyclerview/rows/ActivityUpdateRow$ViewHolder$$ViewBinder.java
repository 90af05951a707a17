/*
 * Connects each field of ActivityUpdateRow.ViewHolder to the view with the matching id in the row
 * layout, using ButterKnife's Finder, and clears those fields again on unbind. bind looks up every
 * id as required, so a layout lacking any of them fails in bind instead of leaving a null field.
 * castView converts each found view to the field's declared type. unbind sets the same seven
 * fields back to null.
 */
package com.zenvelix.android.adapters.recyclerview.rows;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvelix.android.R;

public class ActivityUpdateRow$ViewHolder$$ViewBinder<T extends ActivityUpdateRow.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.campaign_update_image, "field 'campaignUpdateImage'");
    target.campaignUpdateImage = finder.castView(view, R.id.campaign_update_image, "field 'campaignUpdateImage'");
    view = finder.findRequiredView(source, R.id.campaign_update_preview_text, "field 'previewText'");
    target.previewText = finder.castView(view, R.id.campaign_update_preview_text, "field 'previewText'");
    view = finder.findRequiredView(source, R.id.campaign_update_posted_by, "field 'postedBy'");
    target.postedBy = finder.castView(view, R.id.campaign_update_posted_by, "field 'postedBy'");
    view = finder.findRequiredView(source, R.id.campaign_title, "field 'title'");
    target.title = finder.castView(view, R.id.campaign_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.update_avatar, "field 'updateAvatar'");
    target.updateAvatar = finder.castView(view, R.id.update_avatar, "field 'updateAvatar'");
    view = finder.findRequiredView(source, R.id.campaign_last_updated, "field 'lastUpdated'");
    target.lastUpdated = finder.castView(view, R.id.campaign_last_updated, "field 'lastUpdated'");
    // background is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.update_background, "field 'background'");
    target.background = view;
  }

  @Override public void unbind(T target) {
    target.campaignUpdateImage = null;
    target.previewText = null;
    target.postedBy = null;
    target.title = null;
    target.updateAvatar = null;
    target.lastUpdated = null;
    target.background = null;
  }
}

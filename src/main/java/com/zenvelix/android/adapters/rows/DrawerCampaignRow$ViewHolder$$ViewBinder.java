/*
 * Fills a drawer campaign holder's view fields from the inflated card and makes taps on the card
 * container call onCampaignClicked. unbind nulls the fields but leaves the click listener on the
 * view.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvelix.android.R;

/**
 * Binds a drawer campaign card and its tap; the stats overlay is optional.
 */
public class DrawerCampaignRow$ViewHolder$$ViewBinder<T extends DrawerCampaignRow.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.campaign_card_title, "field 'cardTitle'");
    target.cardTitle = finder.castView(view, R.id.campaign_card_title, "field 'cardTitle'");
    view = finder.findRequiredView(source, R.id.campaign_card_image, "field 'cardImage'");
    target.cardImage = finder.castView(view, R.id.campaign_card_image, "field 'cardImage'");
    view = finder.findRequiredView(source, R.id.campaign_card_image_overlay, "field 'cardImageOverlay'");
    target.cardImageOverlay = finder.castView(view, R.id.campaign_card_image_overlay, "field 'cardImageOverlay'");
    view = finder.findRequiredView(source, R.id.card_amount_raised, "field 'cardAmountRaised'");
    target.cardAmountRaised = finder.castView(view, R.id.card_amount_raised, "field 'cardAmountRaised'");
    // drawer_card_container is looked up twice: once here for the cardContainer field, and again
    // below to attach the click handler.
    view = finder.findRequiredView(source, R.id.drawer_card_container, "field 'cardContainer'");
    target.cardContainer = finder.castView(view, R.id.drawer_card_container, "field 'cardContainer'");
    // This lookup is optional, so overlay is null when the layout has no campaign_stats_overlay,
    // and code that reads it must check for null.
    view = finder.findOptionalView(source, R.id.campaign_stats_overlay, null);
    target.overlay = finder.castView(view, R.id.campaign_stats_overlay, "field 'overlay'");
    // The description names the method, so if this id were missing the error would say which click
    // binding failed.
    view = finder.findRequiredView(source, R.id.drawer_card_container, "method 'onCampaignClicked'");
    // The debouncing listener drops further clicks until the main thread has handled the first, so
    // one tap calls onCampaignClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCampaignClicked();
      }
    });
  }

  /**
   * Only the fields are released; the listener set in bind stays on the container view.
   */
  @Override public void unbind(T target) {
    target.cardTitle = null;
    target.cardImage = null;
    target.cardImageOverlay = null;
    target.cardAmountRaised = null;
    target.cardContainer = null;
    target.overlay = null;
  }
}

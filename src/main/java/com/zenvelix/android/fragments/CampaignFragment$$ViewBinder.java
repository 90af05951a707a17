/*
 * Fills every view field of the campaign screen from its inflated layout and attaches a debounced
 * handler that calls onFABClicked when save_fab is tapped. Every lookup is required, so a layout
 * missing any of these ids makes bind throw with the field name in the message. unbind nulls the
 * fields, but the listener stays on save_fab.
 */
package com.zenvelix.android.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvelix.android.R;

/**
 * Binds the campaign screen and its save button.
 */
public class CampaignFragment$$ViewBinder<T extends CampaignFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // view is a scratch slot reused for each lookup before the typed cast into the field.
    View view;
    // Lookups run in field order, so the first missing id stops bind with the earlier fields
    // filled and the later ones unset.
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.campaign_listview, "field 'campaignListView'");
    target.campaignListView = finder.castView(view, R.id.campaign_listview, "field 'campaignListView'");
    view = finder.findRequiredView(source, R.id.campaign_image, "field 'campaignImage'");
    target.campaignImage = finder.castView(view, R.id.campaign_image, "field 'campaignImage'");
    view = finder.findRequiredView(source, R.id.fabulous_continue_shadow, "field 'fabulousContainerShadow'");
    target.fabulousContainerShadow = finder.castView(view, R.id.fabulous_continue_shadow, "field 'fabulousContainerShadow'");
    view = finder.findRequiredView(source, R.id.fabulous_continue, "field 'fabulousContinueContainer'");
    target.fabulousContinueContainer = finder.castView(view, R.id.fabulous_continue, "field 'fabulousContinueContainer'");
    view = finder.findRequiredView(source, R.id.fabulous_perks, "field 'fabulousPerkList'");
    target.fabulousPerkList = finder.castView(view, R.id.fabulous_perks, "field 'fabulousPerkList'");
    view = finder.findRequiredView(source, R.id.fabulous_continue_button, "field 'fabulousContinueButton'");
    target.fabulousContinueButton = finder.castView(view, R.id.fabulous_continue_button, "field 'fabulousContinueButton'");
    // save_fab is found twice: here for the saveFab field, and again below to attach the click
    // handler.
    view = finder.findRequiredView(source, R.id.save_fab, "field 'saveFab'");
    target.saveFab = finder.castView(view, R.id.save_fab, "field 'saveFab'");
    view = finder.findRequiredView(source, R.id.fab_icon, "field 'fabIcon'");
    target.fabIcon = finder.castView(view, R.id.fab_icon, "field 'fabIcon'");
    view = finder.findRequiredView(source, R.id.sliding_perks_layout, "field 'slidingPerksLayout'");
    target.slidingPerksLayout = finder.castView(view, R.id.sliding_perks_layout, "field 'slidingPerksLayout'");
    view = finder.findRequiredView(source, R.id.draggable_panel_top, "field 'panelTitle'");
    target.panelTitle = finder.castView(view, R.id.draggable_panel_top, "field 'panelTitle'");
    view = finder.findRequiredView(source, R.id.draggable_panel_top_title, "field 'panelTitleText'");
    target.panelTitleText = finder.castView(view, R.id.draggable_panel_top_title, "field 'panelTitleText'");
    view = finder.findRequiredView(source, R.id.view_perks_cancel, "field 'perkSliderClose'");
    target.perkSliderClose = finder.castView(view, R.id.view_perks_cancel, "field 'perkSliderClose'");
    view = finder.findRequiredView(source, R.id.fake_ab_shadow, "field 'fakeActionBarShadow'");
    target.fakeActionBarShadow = finder.castView(view, R.id.fake_ab_shadow, "field 'fakeActionBarShadow'");
    // The description names the method, so if save_fab were missing the error would say which
    // click binding failed.
    view = finder.findRequiredView(source, R.id.save_fab, "method 'onFABClicked'");
    // Debouncing drops further clicks until the main thread has handled the first, so one tap
    // calls onFABClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The listener captures target, so the fragment stays reachable from the view for as long
        // as the listener is set.
        target.onFABClicked();
      }
    });
  }

  /**
   * A fragment can outlive its views when they are recreated, so nulling these fields lets the old
   * view hierarchy be released; the click listener on save_fab is not removed.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.content = null;
    target.loading = null;
    target.campaignListView = null;
    target.campaignImage = null;
    target.fabulousContainerShadow = null;
    target.fabulousContinueContainer = null;
    target.fabulousPerkList = null;
    target.fabulousContinueButton = null;
    target.saveFab = null;
    target.fabIcon = null;
    target.slidingPerksLayout = null;
    target.panelTitle = null;
    target.panelTitleText = null;
    target.perkSliderClose = null;
    target.fakeActionBarShadow = null;
  }
}

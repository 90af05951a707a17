/*
 * Connects the saved-campaigns views of CampaignListFragment to its fields. bind looks up each
 * required view by id, casts it into the matching field on the target, and gives the explore and
 * login buttons debounced listeners that call the fragment's tap handlers. unbind clears the same
 * four fields, so the fragment no longer holds views from a destroyed layout.
 */
package com.zenvelix.android.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvelix.android.R;

public class CampaignListFragment$$ViewBinder<T extends CampaignListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the inflated layout; the description string
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.campaigns_list_loading, "field 'campaignsListLoading'");
    target.campaignsListLoading = finder.castView(view, R.id.campaigns_list_loading, "field 'campaignsListLoading'");
    view = finder.findRequiredView(source, R.id.empty_saved, "field 'savedEmpty'");
    target.savedEmpty = finder.castView(view, R.id.empty_saved, "field 'savedEmpty'");
    view = finder.findRequiredView(source, R.id.saved_empty_state_explore_button, "field 'exploreButton' and method 'onSavedEmptyStateExploreButtonClicked'");
    target.exploreButton = finder.castView(view, R.id.saved_empty_state_explore_button, "field 'exploreButton'");
    // The listener goes on the found view, not the cast field, and DebouncingOnClickListener drops
    // rapid repeated taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSavedEmptyStateExploreButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.saved_empty_state_login_button, "field 'logInButton' and method 'onSavedEmptyStateLoginButtonClicked'");
    target.logInButton = finder.castView(view, R.id.saved_empty_state_login_button, "field 'logInButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSavedEmptyStateLoginButtonClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.campaignsListLoading = null;
    target.savedEmpty = null;
    target.exploreButton = null;
    target.logInButton = null;
  }
}

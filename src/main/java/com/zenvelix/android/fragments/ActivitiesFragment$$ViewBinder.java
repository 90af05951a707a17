/*
 * Connects an ActivitiesFragment to its inflated layout through ButterKnife: bind looks up four
 * required views by id into the fragment's fields and attaches a click listener to the empty-state
 * explore button, and unbind clears those fields again.
 */
package com.zenvelix.android.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.zenvelix.android.R;

public class ActivitiesFragment$$ViewBinder<T extends ActivitiesFragment> implements ButterKnife.ViewBinder<T> {
  public ActivitiesFragment$$ViewBinder() {
  }

  @Override
  public void bind(Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description when the layout lacks the id, and
    // castView checks that the view has the field's type before it is assigned.
    target.recyclerView = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.activity_recycler_view, "field 'recyclerView'"), R.id.activity_recycler_view, "field 'recyclerView'");
    target.swipeRefreshLayout = (SwipeRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.progressBar = (ProgressBar)finder.castView((View)finder.findRequiredView(source, R.id.activity_list_loading, "field 'progressBar'"), R.id.activity_list_loading, "field 'progressBar'");
    target.emptyLoggedIn = (View)finder.findRequiredView(source, R.id.empty_activities, "field 'emptyLoggedIn'");
    ((View)finder.findRequiredView(source, R.id.activity_empty_state_explore_button, "method 'onActivityEmptyStateExploreButtonClicked'")).setOnClickListener(new ActivitiesExploreClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // The explore button keeps its listener; only the four view fields are released here.
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.progressBar = null;
    target.emptyLoggedIn = null;
  }
}

/*
 * Shows the signed-in user's activity feed as a paged list on top of PaginatedFragment, supplying
 * the RecyclerView, swipe layout, adapter, request and response class that the base paging works
 * with. fetchPage asks for a page only when an access token exists; otherwise it shows or hides
 * the empty state from the adapter's item count. Loading state travels over the bus: a
 * ShowProgressEvent posted before the first page reaches onShowProgress, which swaps the spinner
 * and the list. initAdapter must run before fetchPage, resetPaging or onShowProgress, because each
 * of them reads the adapter.
 */
package com.zenvelix.android.fragments;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.adapters.ActivityUpdatesAdapter;
import com.zenvelix.android.helpers.AnalyticsTracker;
import com.zenvelix.android.interfaces.ItemList;
import com.zenvelix.android.models.IGGCampaignUpdatesResponse;
import com.zenvelix.android.models.IGGService;
import com.zenvelix.android.models.Me;
import com.zenvelix.android.models.bus.ActivitiesFragmentResumedEvent;
import com.zenvelix.android.models.bus.ExploreSelectedEvent;
import com.zenvelix.android.models.bus.ShowHamburgerEvent;
import com.zenvelix.android.models.bus.ShowProgressEvent;

import rx.Observable;
import retrofit.client.Response;

public class ActivitiesFragment extends PaginatedFragment {
  @Bind(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
  @Bind(R.id.activity_list_loading) ProgressBar progressBar;
  @Bind(R.id.activity_recycler_view) RecyclerView recyclerView;
  @Bind(R.id.empty_activities) View emptyLoggedIn;

  IGGService service;
  private Drawable loadingDrawable;
  private ActivityUpdatesAdapter adapter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Archer.getInstance().getComponent().inject(this);
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_activity, container, false);
    ButterKnife.bind(this, rootView);

    Resources resources = rootView.getResources();
    // The loading drawable is kept in a field so that onDestroyView can drop it along with the
    // bound views.
    loadingDrawable = resources.getDrawable(R.drawable.custom_loading);
    progressBar.setIndeterminateDrawable(loadingDrawable);

    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    loadingDrawable = null;

    ButterKnife.unbind(this);
  }

  @Override
  public void onResume() {
    super.onResume();

    bus.post(new ActivitiesFragmentResumedEvent());
    bus.post(new ShowHamburgerEvent(true));
  }

  @Override
  public RecyclerView getRecyclerView() {
    return recyclerView;
  }

  @Override
  public ItemList getAdapter() {
    return adapter;
  }

  @Override
  public void initAdapter() {
    adapter = new ActivityUpdatesAdapter();
  }

  @Override
  public Observable<Response> createRequest() {
    // page is the paging counter held by PaginatedFragment; the current access token goes with
    // every request.
    return service.getApi().getActivities(page, Me.getAccessToken());
  }

  @Override
  protected void fetchPage() {
    if (!TextUtils.isEmpty(Me.getAccessToken())) {
      // The spinner appears only when nothing is listed yet, so later pages load without hiding
      // the rows already shown.
      if (adapter.getItemCount() == 0) {
        bus.post(new ShowProgressEvent(true));
      }

      super.fetchPage();
    }
    else {
      // Without a token no request is made; the empty view appears when the adapter holds 0 items
      // and is hidden otherwise.
      resetPaging();
    }
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    MenuItem item = menu.findItem(R.id.launch_search);
    // The menu may not contain the search item, hence the null check before hiding it.
    if (item != null) {
      item.setVisible(false);
    }
  }

  @OnClick(R.id.activity_empty_state_explore_button)
  public void onActivityEmptyStateExploreButtonClicked() {
    bus.post(new ExploreSelectedEvent());
    AnalyticsTracker.trackEvent("Saved", "Tap Explore Campaigns");
  }

  private void resetPaging() {
    if (adapter.getItemCount() == 0) {
      emptyLoggedIn.setVisibility(View.VISIBLE);
    }
    else {
      emptyLoggedIn.setVisibility(View.GONE);
    }
  }

  @Subscribe
  public void onShowProgress(ShowProgressEvent event) {
    if (event.isShowProgress()) {
      progressBar.setVisibility(View.VISIBLE);
      // While the full-screen spinner shows, the pull-to-refresh indicator is stopped so two
      // loading indicators are not shown together.
      swipeRefreshLayout.setRefreshing(false);
      recyclerView.setVisibility(View.GONE);
      emptyLoggedIn.setVisibility(View.GONE);
    }
    else {
      progressBar.setVisibility(View.GONE);
      recyclerView.setVisibility(View.VISIBLE);

      // After loading ends, the empty-state check runs only when no items arrived; with items,
      // emptyLoggedIn keeps the GONE set by the progress branch above.
      if (adapter.getItemCount() == 0) {
        resetPaging();
      }
    }
  }

  @Override
  public Class getResponseClass() {
    return IGGCampaignUpdatesResponse.class;
  }

  @Override
  public SwipeRefreshLayout getSwipeRefreshLayout() {
    return swipeRefreshLayout;
  }

  @Override
  int getTitleResId() {
    return R.string.activity;
  }

  @Override
  public String getScreenName() {
    return "Activity";
  }

  @Override
  public String getTrackingName() {
    return "Activity";
  }
}

/*
 * Base for list fragments that load a server collection page by page. Subclasses bind views
 * through bindViews and setupAdapter. They fetch in an override of showProgressIfEmpty, then call
 * applyPagination and onLoadComplete when a response ends. The loading flag and page counter stop
 * overlapping requests; scrolling near the end or swiping to refresh moves the page. Across
 * recreation the fragment keeps the subclass's JSON strings from buildListItems, the scroll
 * position taken in onPause, and the page counters.
 */
package com.zenvelix.android.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.zenvelix.android.helpers.ViewUtils;
import com.zenvelix.android.models.IGGResponse;
import com.zenvelix.android.widgets.ListViewSwipeRefreshLayout;

import java.util.ArrayList;

public abstract class PaginatedListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

  /**
   * True from the moment a load is requested until onLoadComplete; it stops scrolling from
   * starting another page while one is in flight.
   */
  protected boolean loading = false;

  /**
   * One-based index of the last page requested; pages is the page count last reported by the
   * server.
   */
  protected int page = 1;
  protected int pages = 1;

  /**
   * Index just past the last visible row, updated on every scroll and read when the scroll state
   * changes.
   */
  private int lastVisibleItem = 0;

  protected ListView listView;
  protected ListViewSwipeRefreshLayout swipeRefreshLayout;
  protected ArrayList<String> listItems;
  protected ProgressBar progressBar;

  /**
   * Scroll position captured in onPause, saved with the instance state and used by
   * restoreScrollPosition.
   */
  private int topPosition;
  private int topPositionOffset;
  private int totalCount;

  public ArrayList<String> getListItems() {
    return listItems;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Each of these keys is written by onSaveInstanceState, except "listView", which is left out
    // for an empty list, so listItems stays null then.
    if (savedInstanceState != null) {
      listItems = savedInstanceState.getStringArrayList("listView");
      topPosition = savedInstanceState.getInt("topPosition");
      topPositionOffset = savedInstanceState.getInt("topPositionOffset");
      totalCount = savedInstanceState.getInt("totalCount");
      page = savedInstanceState.getInt("page");
      pages = savedInstanceState.getInt("pages");
    }
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // Rebuilt from the subclass's current data right before saving, so whatever this field held
    // earlier is replaced.
    this.listItems = buildListItems();

    if (listItems != null && listItems.size() > 0) {
      outState.putStringArrayList("listView", listItems);
    }

    outState.putInt("topPosition", topPosition);
    outState.putInt("topPositionOffset", topPositionOffset);
    outState.putInt("totalCount", totalCount);
    outState.putInt("page", page);
    outState.putInt("pages", pages);
  }

  @Override public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    // Swipe-to-refresh is enabled only while the first child's top is at or below the list's top
    // edge, so it can only start when the list is scrolled fully up.
    int topRowVerticalPosition = (listView == null || listView.getChildCount() == 0) ? 0 : listView.getChildAt(0).getTop();
    swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);

    lastVisibleItem = firstVisibleItem + visibleItemCount;
  }

  @Override public void onScrollStateChanged(AbsListView absListView, int scrollState) {
    // Loads the next page when the last visible row is within the final ten rows. For example,
    // with 50 rows and lastVisibleItem 45, 40 < 45, so it loads if no request is running and page
    // < pages.
    if ((absListView.getCount() - 10) < lastVisibleItem && !loading && page < pages) {
      loadMore();
    }
  }

  /** Requests the next page. */
  protected void loadMore() {
      // The flag is set before page increases, so later scroll events see loading and cannot
      // request the same page twice.
      loading = true;
      page++;

      // Swipe stays off until applyPagination re-enables it, so a refresh cannot start during a
      // next-page load.
      swipeRefreshLayout.setEnabled(false);
      showProgressIfEmpty();
  }

  // Swipe-to-refresh callback: reloads from the first page
  @Override public void onRefresh() {
    // Drops the saved strings so a later view rebuild does not restore the list being refreshed.
    if (listItems != null) {
      listItems.clear();
    }

    swipeRefreshLayout.setRefreshing(true);

    // If a load is already running, the refresh only shows the spinner; page is not reset and no
    // second request starts.
    if (!loading) {
      page = 1;
      loading = true;
      showProgressIfEmpty();
    }
  }

  public boolean isRefreshing() {
    return swipeRefreshLayout.isRefreshing();
  }

  public int getPage() {
    return page;
  }

  public int getTotalCount() {
    return totalCount;
  }

  protected void setupAdapter(BaseAdapter adapter) {
    listView.setDividerHeight(0);
    listView.setDivider(null);
    listView.setAdapter(adapter);
    listView.setOnScrollListener(this);

    swipeRefreshLayout.setUp(this, getActivity(), listView);
  }

  protected void showProgressIfEmpty() {
    // The full-screen spinner shows only on page 1 with no swipe spinner and an empty adapter;
    // later pages and refreshes rely on other indicators. This needs the list view to be bound and
    // its adapter set first.
    if (getPage() == 1 && !isRefreshing() && listView.getAdapter().getCount() == 0) {
      progressBar.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Called with each page's response metadata; it stores the page count and item total, and turns
   * swipe back on after loadMore disabled it.
   */
  protected void applyPagination(IGGResponse.Pagination pagination) {
    swipeRefreshLayout.setEnabled(true);
    pages = pagination.getPages();
    totalCount = pagination.getCount();
  }

  /**
   * Ends any load, whether it succeeded or failed: it shows the list, stops both spinners and
   * clears loading so further pages can be requested.
   */
  protected void onLoadComplete() {
    listView.setVisibility(View.VISIBLE);
    swipeRefreshLayout.setRefreshing(false);
    loading = false;
    progressBar.setVisibility(View.GONE);
  }

  protected abstract ArrayList<String> buildListItems();

  /**
   * Must run before setupAdapter and before any fetch, since later calls use these three views
   * without null checks.
   */
  protected void bindViews(View v, int listViewId, int swipeRefreshId, int progressBarId) {
    listView = (ListView) ButterKnife.findById(v, listViewId);
    swipeRefreshLayout = (ListViewSwipeRefreshLayout) ButterKnife.findById(v, swipeRefreshId);
    progressBar = (ProgressBar) ButterKnife.findById(v, progressBarId);
    progressBar.setVisibility(View.GONE);
  }

  protected boolean hasListItems() {
    return getListItems() != null && getListItems().size() > 0;
  }

  /**
   * Reapplies the position captured in onPause or restored in onCreate; it needs the adapter to be
   * set.
   */
  protected void restoreScrollPosition() {
    listView.setSelectionFromTop(topPosition, topPositionOffset);
  }

  @Override public void onPause() {
    // Taken before super.onPause so the first visible row and its pixel offset are current when
    // onSaveInstanceState later stores them.
    topPosition = listView.getFirstVisiblePosition();
    topPositionOffset = ViewUtils.getFirstChildTop(listView);

    super.onPause();
  }
}

/*
 * SwipeRefreshLayout for a ListView that allows the refresh gesture only while the first visible
 * row is not scrolled above the list's top edge. onScroll makes that check, so it takes effect
 * only if this layout is set as the list's scroll listener.
 */
package com.zenvelix.android.widgets;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

import com.zenvelix.android.helpers.AnalyticsTracker;
import com.zenvelix.android.helpers.ViewUtils;

public class ListViewSwipeRefreshLayout extends SwipeRefreshLayout
    implements AbsListView.OnScrollListener {

  private ListView listView;

  public ListViewSwipeRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ListViewSwipeRefreshLayout(Context context) {
    super(context);
  }

  public void setListView(ListView listView) {
    this.listView = listView;
  }

  public void setUp(SwipeRefreshLayout.OnRefreshListener listener, Activity activity,
      ListView listView) {
    super.setOnRefreshListener(listener);

    this.listView = listView;
    ViewUtils.applyRefreshColors(this);

    TypedValue tv = new TypedValue();
    activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
    // resolveAttribute fills tv with the theme's action bar size resource, read here in pixels; at
    // 168 px the spinner ends at 336 px.
    int actionBarHeight = getResources().getDimensionPixelSize(tv.resourceId);

    setProgressViewEndTarget(true, 2 * actionBarHeight);
  }

  @Override public void onScrollStateChanged(AbsListView view, int scrollState) {

  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
      int totalItemCount) {
    // No list, or a list with no children, counts as top 0 and so enables refreshing.
    int topRowVerticalPosition =
        (listView == null || listView.getChildCount() == 0) ? 0
            : listView.getChildAt(0).getTop();
    setEnabled(topRowVerticalPosition >= 0);
  }

  @Override public boolean onTouchEvent(MotionEvent ev) {
    boolean result;

    try {
      result = super.onTouchEvent(ev);
    } catch (IllegalArgumentException e) {
      AnalyticsTracker.trackEvent("Android Exception", "SwipeRefreshLayout.onTouchEvent");
      result = false;
    }

    return result;
  }
}

/*
 * Shows the category list, split into categories the user follows and those not followed, and
 * keeps its scroll position. onResume recomputes the split from shared preferences each time the
 * screen returns. onPause records the first visible row and an offset from
 * ViewUtils.getFirstChildTop; onCreateView restores these, and onSaveInstanceState carries them
 * across recreation.
 */
package com.zenvelix.android.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvelix.android.R;
import com.zenvelix.android.adapters.ExploreCategoriesAdapter;
import com.zenvelix.android.helpers.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class ExploreFragment extends BaseFragment {

  public static ExploreFragment newInstance() {
    return new ExploreFragment();
  }

  @Bind(R.id.explore_listview) ListView listView;
  private ExploreCategoriesAdapter adapter;
  /**
   * Index of the first visible row, recorded in onPause. It and topOffset both start at 0, so a
   * fresh list opens at the top.
   */
  private int topPosition;
  private int topOffset;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);

    if (savedInstanceState != null) {
      topPosition = savedInstanceState.getInt("topPosition");
      topOffset = savedInstanceState.getInt("topOffset");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    View view =  inflater.inflate(R.layout.fragment_explore, container, false);
    ButterKnife.bind(this, view);

    // The adapter is kept across view recreation and only reattached here.
    if (adapter == null) {
      adapter = new ExploreCategoriesAdapter(getActivity());
    }
    listView.setAdapter(adapter);
    // Restores the row and offset captured in onPause or read back from saved state.
    listView.setSelectionFromTop(topPosition, topOffset);

    return view;
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.category_toggle, menu);
  }

  @Override
  public void onResume () {
    super.onResume();

    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
    ArrayList<String> followed = ViewUtils.getFollowedCategories(prefs);

    String[] categories = getActivity().getResources().getStringArray(R.array.category_keys);
    // Example: keys [a, b, c] with followed [b] leave unfollowed [a, c]. remove drops one matching
    // entry per followed key, and followed keys not in the array change nothing.
    ArrayList<String> unfollowed = new ArrayList<String>(Arrays.asList(categories));
    for (String removed : followed) {
      unfollowed.remove(removed);
    }

    // Both lists are rebuilt on every resume, so preference changes show up when the user returns
    // to this screen.
    adapter.setCategories(unfollowed, followed);
    adapter.notifyDataSetChanged();
  }

  @Override public void onPause() {
    super.onPause();

    // Captured while the list still exists; onSaveInstanceState writes these same fields, so it
    // saves whatever the last pause recorded.
    topPosition = listView.getFirstVisiblePosition();
    topOffset = ViewUtils.getFirstChildTop(listView);
  }

  @Override
  int getTitleResId() {
    return R.string.menu_explore;
  }

  @Override
  public String getTrackingName() {
    return "Explore";
  }

  @Override
  public String getScreenName() {
    return "Explore";
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    outState.putInt("topPosition", topPosition);
    outState.putInt("topOffset", topOffset);
  }
}

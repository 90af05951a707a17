/*
 * Runs campaign searches from search intents and shows the results in a list fragment.
 * handleIntent takes the query, shows it in quotes and replaces the fragment with a new search. A
 * loaded-campaigns bus event then decides whether the no-results view shows. A toggle event from
 * the toolbar's search view is turned into a search intent. The query and the no-results flag are
 * saved, and recreation restores them without searching again.
 */
package com.zenvelix.android.activities;

import android.app.SearchManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.fragments.CampaignListFragment;
import com.zenvelix.android.helpers.AnalyticsTracker;
import com.zenvelix.android.helpers.SearchViewHelper;
import com.zenvelix.android.models.bus.CampaignsLoadedEvent;
import com.zenvelix.android.models.bus.SearchToggleEvent;

/**
 * An activity to show the search results
 */
public class SearchResultsActivity extends BaseActivity {

  @Bind(R.id.no_results) View noResultsLayout;
  @Bind(R.id.search_term) TextView searchTerm;
  @Bind(R.id.search_results_toolbar) Toolbar toolbar;

  private String query;
  /**
   * Null until onCreateOptionsMenu runs. handleIntent, which onCreate calls before the menu
   * exists, checks for this.
   */
  private SearchView searchView;
  private SharedPreferences preferences;
  private boolean noResultsVisible;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Archer.getInstance().getComponent().inject(this);
    setContentView(R.layout.activity_search_results);
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    preferences = PreferenceManager.getDefaultSharedPreferences(this);

    if (savedInstanceState == null) {
      handleIntent(getIntent());
    } else {
      noResultsVisible = savedInstanceState.getBoolean("isNoResultsVisible");
      query = savedInstanceState.getString("query");
      searchTerm.setText("“" + query + "”");
      showNoResults(noResultsVisible);
    }
  }

  @Override protected void onNewIntent(Intent intent) {
    setIntent(intent);
    handleIntent(intent);
  }

  private void handleIntent(Intent intent) {

    // Three actions count as a search. Any other intent is ignored and the current results stay.
    if (Intent.ACTION_WEB_SEARCH.equals(intent.getAction())
        || Intent.ACTION_SEARCH.equals(intent.getAction())
        || "com.google.android.gms.actions.SEARCH_ACTION".equals(intent.getAction())) {
      String query = intent.getStringExtra(SearchManager.QUERY);
      // A missing query becomes an empty string, so the label shows empty quotes and the search
      // uses an empty title.
      if (query == null) query = "";
      searchTerm.setText("“" + query + "”");
      this.query = query;
      if (searchView != null) {
        searchView.setQuery(this.query, false);
      }
      performSearch();
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.search_results, menu);

    MenuItem searchItem = menu.findItem(R.id.search);
    searchView = (SearchView) searchItem.getActionView();
    // Submitting hides the no-results view and returns false, so the search view still does its
    // default submit handling. Text changes are consumed and do nothing.
    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override public boolean onQueryTextSubmit(String query) {
        showNoResults(false);
        return false;
      }

      @Override public boolean onQueryTextChange(String newText) {
        return true;
      }
    });

    SearchViewHelper.configureSearchView(this, searchView);
    searchItem.expandActionView();
    searchView.setQuery(this.query, false);
    searchView.clearFocus();
    return true;
  }

  public void showNoResults(boolean visible) {
    noResultsVisible = visible;
    noResultsLayout.setVisibility(noResultsVisible ? View.VISIBLE : View.GONE);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.search:
        break;
      case R.id.preferences:
        startActivity(new Intent(this, PreferencesActivity.class));
        break;
      case android.R.id.home:
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        // A new task stack is built when the platform asks for it or when an intent with an
        // action, such as a search, opened this screen. Otherwise the activity navigates up within
        // the current task.
        if (NavUtils.shouldUpRecreateTask(this, upIntent) || getIntent().getAction() != null) {
          TaskStackBuilder.create(this).addNextIntentWithParentStack(upIntent).startActivities();
        } else {
          NavUtils.navigateUpTo(this, upIntent);
        }
        break;
      default:
        return super.onOptionsItemSelected(item);
    }
    return true;
  }

  @Subscribe public void showResults(CampaignsLoadedEvent e) {
    // An empty campaign list shows the no-results view; any other size hides it.
    showNoResults(e.getCampaigns().size() == 0);
  }

  @Override public String getRequestUrl() {
    return "Search";
  }

  @Subscribe public void onClickSearchToggle(SearchToggleEvent e) {
    showNoResults(false);
    // The query is read from the search view. An empty one stops here after the no-results view
    // has been hidden.
    this.query = searchView.getQuery().toString();

    if (!TextUtils.isEmpty(query)) {
      Intent intent = createSearchIntent();
      hideKeyboard();
      handleIntent(intent);
    }
  }

  private Intent createSearchIntent() {
    // Uses one of the actions handleIntent accepts, so the toggle reuses the same search path.
    Intent intent = new Intent("com.google.android.gms.actions.SEARCH_ACTION");
    intent.putExtra(SearchManager.QUERY, query);
    return intent;
  }

  private void performSearch() {
    Bundle params = new Bundle();
    params.putString("title", query);

    // The "searchFilter" preference defaults to true. Only when it is false is the search limited
    // to status "open".
    boolean filter = preferences.getBoolean("searchFilter", true);
    if (!filter) {
      params.putString("status", "open");
    }

    CampaignListFragment fragment = new CampaignListFragment();
    Bundle args = new Bundle();
    args.putString("eventString", "search");
    args.putInt("listViewItem", R.layout.partial_campaign_card_search);
    args.putBundle("params", params);
    fragment.setArguments(args);
    // commitAllowingStateLoss allows the replacement even after state has been saved, for example
    // when a new intent arrives. The cost is that this change may not be kept in the saved state.
    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_frame, fragment).commitAllowingStateLoss();

    AnalyticsTracker.trackEventWithLabel("Search", "Tap Search Result", query);
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("query", query);
    outState.putBoolean("isNoResultsVisible", noResultsVisible);
  }
}

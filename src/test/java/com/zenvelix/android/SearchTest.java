/*
 * Tests campaign search from query to results list. search() starts SearchResultsActivity with an
 * ACTION_SEARCH intent, and the tests read titles from its list through HomeScreenTest. They also
 * cover the single search icon on Home and Explore, the empty state, and the searchFilter
 * preference together with the list row that toggles it. A final test sends a second query to an
 * activity that is already running.
 */
package com.zenvelix.android;

import android.app.SearchManager;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import com.zenvelix.android.activities.SearchResultsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() throws Exception {
        StubApp.useStubServer();
    }

    static SearchResultsActivity search(String query) {
        Intent intent = new Intent(Intent.ACTION_SEARCH).setClass(RuntimeEnvironment.getApplication(), SearchResultsActivity.class)
                .putExtra(SearchManager.QUERY, query);
        // setup() runs the activity all the way through, so the query is already sent when the
        // helper returns.
        return Robolectric.buildActivity(SearchResultsActivity.class, intent).setup().get();
    }

    @Test
    public void searchListsTheCampaignsWhoseTitleMatches() throws Exception {
        SearchResultsActivity activity = search("lantern");
        final ListView list = (ListView) activity.findViewById(R.id.campaigns_list_view);
        StubApp.waitFor(() -> !HomeScreenTest.titles(list).isEmpty());
        // The wait only ensures results arrived; the exact list must then be just "Solar Lantern".
        assertEquals(Collections.singletonList("Solar Lantern"), HomeScreenTest.titles(list));
    }

    @Test
    public void homeAndExploreHaveOneSearchIconWhichSearches() throws Exception {
        com.zenvelix.android.activities.DrawerActivity activity = Robolectric.buildActivity(com.zenvelix.android.activities.DrawerActivity.class).setup().get();
        android.view.Menu menu = ((android.support.v7.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // The same check runs on Home first, then again after switching to Explore on the same
        // toolbar menu.
        for (boolean explore : new boolean[] {false, true}) {
            if (explore) {
                Archer.getInstance().getBus().post(new com.zenvelix.android.models.bus.ExploreSelectedEvent());
                StubApp.waitFor(() -> activity.findViewById(R.id.explore_listview) != null);
            }
            StubApp.settle();
            int icons = 0;
            for (int i = 0; i < menu.size(); i++) {
                // Items are counted by id, so a second search icon added by Explore would make the
                // count 2 and fail.
                icons += menu.getItem(i).getItemId() == R.id.launch_search ? 1 : 0;
            }
            assertEquals(1, icons);
            ((android.support.v7.widget.SearchView) menu.findItem(R.id.launch_search).getActionView()).setQuery("lantern", true);
            // Submitting the query in the action view must start the results activity with that
            // query.
            assertEquals("lantern", org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getStringExtra(SearchManager.QUERY));
        }
    }

    @Test
    public void queryWithoutMatchShowsNoResults() throws Exception {
        final SearchResultsActivity activity = search("zeppelin");
        // A query with no match is shown by making the no_results view visible.
        StubApp.waitFor(() -> activity.findViewById(R.id.no_results).getVisibility() == View.VISIBLE);
    }

    @Test
    public void searchFilterPreferenceLeavesEndedCampaignsOut() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("searchFilter", false).commit();
        SearchResultsActivity activity = search("a");
        final ListView list = (ListView) activity.findViewById(R.id.campaigns_list_view);
        StubApp.waitFor(() -> !HomeScreenTest.titles(list).isEmpty());
        // With searchFilter false, the query "a" gives only these two titles, in this order; the
        // next test shows "Corner Bakery" appears under the default.
        assertEquals(Arrays.asList("Solar Lantern", "Street Music Album"), HomeScreenTest.titles(list));
    }

    @Test
    public void includeEndedRowTogglesTheFilterAndSearchesAgain() throws Exception {
        final SearchResultsActivity activity = search("a");
        StubApp.waitFor(() -> activity.findViewById(R.id.campaigns_list_view) != null);
        ListView list = (ListView) activity.findViewById(R.id.campaigns_list_view);
        // Under the default preference the ended campaign "Corner Bakery" is listed.
        StubApp.waitFor(() -> HomeScreenTest.titles(list).contains("Corner Bakery"));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof com.zenvelix.android.adapters.rows.SearchEndingCampaignRow) {
                View row = list.getAdapter().getView(i, null, list);
                // The preference that holds the same key says the same.
                android.support.v4.app.FragmentActivity preferences = Robolectric.buildActivity(com.zenvelix.android.activities.PreferencesActivity.class).setup().get();
                android.support.v7.preference.PreferenceFragmentCompat screen = (android.support.v7.preference.PreferenceFragmentCompat) preferences.getSupportFragmentManager().findFragmentById(android.R.id.content);
                assertEquals(org.robolectric.Shadows.shadowOf(row).innerText(), screen.findPreference("searchFilter").getTitle().toString());
                // Clicking the indicator flips the filter and runs the search again.
                row.findViewById(R.id.search_indicator).performClick();
            }
        }
        StubApp.waitFor(() -> {
            // The list is looked up again on every poll, so a list rebuilt by the new search is
            // also seen.
            ListView again = (ListView) activity.findViewById(R.id.campaigns_list_view);
            return !HomeScreenTest.titles(again).isEmpty() && !HomeScreenTest.titles(again).contains("Corner Bakery");
        });
    }

    @Test
    public void aNewQueryReplacesTheList() throws Exception {
        Intent first = new Intent(Intent.ACTION_SEARCH).setClass(RuntimeEnvironment.getApplication(), SearchResultsActivity.class)
                .putExtra(SearchManager.QUERY, "lantern");
        org.robolectric.android.controller.ActivityController<SearchResultsActivity> controller = Robolectric.buildActivity(SearchResultsActivity.class, first).setup();
        final SearchResultsActivity activity = controller.get();
        // The second query arrives through newIntent on the same activity, and it must replace the
        // earlier results, not add to them.
        controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "album"));
        StubApp.waitFor(() -> {
            ListView list = (ListView) activity.findViewById(R.id.campaigns_list_view);
            // The null check covers polls where the list is not present.
            return list != null && HomeScreenTest.titles(list).equals(Collections.singletonList("Street Music Album"));
        });
    }
}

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
        return Robolectric.buildActivity(SearchResultsActivity.class, intent).setup().get();
    }

    @Test
    public void searchListsTheCampaignsWhoseTitleMatches() throws Exception {
        SearchResultsActivity activity = search("lantern");
        final ListView list = (ListView) activity.findViewById(R.id.campaigns_list_view);
        StubApp.waitFor(() -> !HomeScreenTest.titles(list).isEmpty());
        assertEquals(Collections.singletonList("Solar Lantern"), HomeScreenTest.titles(list));
    }

    @Test
    public void queryWithoutMatchShowsNoResults() throws Exception {
        final SearchResultsActivity activity = search("zeppelin");
        StubApp.waitFor(() -> activity.findViewById(R.id.no_results).getVisibility() == View.VISIBLE);
    }

    @Test
    public void searchFilterPreferenceLeavesEndedCampaignsOut() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("searchFilter", false).commit();
        SearchResultsActivity activity = search("a");
        final ListView list = (ListView) activity.findViewById(R.id.campaigns_list_view);
        StubApp.waitFor(() -> !HomeScreenTest.titles(list).isEmpty());
        assertEquals(Arrays.asList("Solar Lantern", "Street Music Album"), HomeScreenTest.titles(list));
    }

    @Test
    public void includeEndedRowTogglesTheFilterAndSearchesAgain() throws Exception {
        final SearchResultsActivity activity = search("a");
        StubApp.waitFor(() -> activity.findViewById(R.id.campaigns_list_view) != null);
        ListView list = (ListView) activity.findViewById(R.id.campaigns_list_view);
        StubApp.waitFor(() -> HomeScreenTest.titles(list).contains("Corner Bakery"));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof com.zenvelix.android.adapters.rows.SearchEndingCampaignRow) {
                list.getAdapter().getView(i, null, list).findViewById(R.id.search_indicator).performClick();
            }
        }
        StubApp.waitFor(() -> {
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
        controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "album"));
        StubApp.waitFor(() -> {
            ListView list = (ListView) activity.findViewById(R.id.campaigns_list_view);
            return list != null && HomeScreenTest.titles(list).equals(Collections.singletonList("Street Music Album"));
        });
    }
}

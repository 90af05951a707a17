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
}

/*
 * Drives the campaign screen for campaign "101" through two list flows under Robolectric. The
 * view-all-updates listener must show a two-item update list whose first card opens a
 * CampaignUpdateWebViewFragment in fragment_frame. The view-all-contributions listener must then
 * show two contributions with the expected first contributor. Each step polls with
 * StubApp.waitFor, because the list views and fragments are not present the moment a listener
 * runs.
 */
package com.zenvelix.android;

import android.view.View;
import android.widget.ListView;

import com.zenvelix.android.activities.CampaignActivity;
import com.zenvelix.android.adapters.rows.ContributionRow;
import com.zenvelix.android.fragments.CampaignUpdateWebViewFragment;
import com.zenvelix.android.listeners.ClickListeners;
import com.zenvelix.android.models.Campaign;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CampaignListsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one starts against the stub server instead of keeping
        // another test's server setting.
        StubApp.useStubServer();
    }

    @Test
    public void updatesListOpensTheUpdateAndContributionsListTheBackers() throws Exception {
        final CampaignActivity activity = CampaignScreenTest.open("101");
        Campaign campaign = SaveCampaignTest.campaign("101");
        // Lets pending work from opening the screen finish before the listeners run, so the later
        // waits track only the list loads.
        StubApp.settle();

        // Calls the listener directly with a null view instead of clicking a button, so only the
        // listener's own navigation is exercised.
        ClickListeners.createViewAllUpdatesListener(campaign, activity).onClick(null);
        StubApp.waitFor(() -> activity.findViewById(R.id.campaign_update_list_view) != null);
        final ListView updates = (ListView) activity.findViewById(R.id.campaign_update_list_view);
        StubApp.waitFor(() -> updates.getAdapter().getCount() == 2);
        // Inflates the first row fresh from the adapter, with no recycled view, so its card can be
        // clicked without depending on list layout.
        View card = updates.getAdapter().getView(0, null, updates);
        card.findViewById(R.id.campaign_update_card).performClick();
        StubApp.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_frame) instanceof CampaignUpdateWebViewFragment);

        ClickListeners.createViewAllContributionsListener(campaign, activity).onClick(null);
        StubApp.waitFor(() -> activity.findViewById(R.id.contributions_list_view) != null);
        final ListView contributions = (ListView) activity.findViewById(R.id.contributions_list_view);
        StubApp.waitFor(() -> contributions.getAdapter().getCount() == 2);
        assertEquals("Ada Owner", ((ContributionRow) contributions.getAdapter().getItem(0)).getContribution().getContributorName());
    }
}

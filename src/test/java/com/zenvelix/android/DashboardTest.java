/*
 * Tests the owner dashboard, which is reached from DrawerActivity by posting a
 * CampaignClickedEvent on the Archer bus. dashboard logs in, opens the drawer screen, posts the
 * event and waits until the dashboard list shows a contributions card. contributionsCard finds and
 * inflates that card, or returns null. The tests cover the raised amount and share link, opening
 * the campaign from the header, stopping the refresh spinner without a server, the card's preview
 * and view-all button, and the share prompt for a campaign with no contributions.
 */
package com.zenvelix.android;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvelix.android.activities.CampaignActivity;
import com.zenvelix.android.activities.DrawerActivity;
import com.zenvelix.android.adapters.rows.CampaignDashboardHeader;
import com.zenvelix.android.adapters.rows.DrawerCampaignRow;
import com.zenvelix.android.models.bus.CampaignClickedEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Before
    public void setUp() throws Exception {
        StubApp.useStubServer();
    }

    @Test
    public void ownerOpensTheDashboardOfACampaignFromTheDrawer() throws Exception {
        SaveCampaignTest.logInAs("ada@example.com", "secret1");
        final DrawerActivity activity = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        final ListView drawer = (ListView) activity.findViewById(R.id.drawer_listview);
        // Two DrawerCampaignRow items show the drawer has loaded this owner's campaigns before the
        // event is posted.
        StubApp.waitFor(() -> CampaignScreenTest.count(drawer, DrawerCampaignRow.class) == 2);

        // Posting the same kind of event a drawer row carries opens the dashboard without clicking
        // a row.
        Archer.getInstance().getBus().post(new CampaignClickedEvent("101", "Solar Lantern", "DrawerCampaignRow"));
        StubApp.waitFor(() -> activity.findViewById(R.id.campaign_dashboard_listview) != null);
        final TextView raised = (TextView) activity.findViewById(R.id.campaign_dashboard_amount_raised);
        // The amount label is filled only after the dashboard data loads, so its text is read once
        // it is non-empty.
        StubApp.waitFor(() -> raised.getText().length() > 0);
        assertEquals("$7,500", raised.getText().toString());

        ListView list = (ListView) activity.findViewById(R.id.campaign_dashboard_listview);
        StubApp.waitFor(() -> CampaignScreenTest.count(list, CampaignDashboardHeader.class) == 1);
        activity.findViewById(R.id.share_fab).performClick();
        // The share button starts a chooser; the actual share intent sits inside it under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("/projects/solar-lantern"));
        StubApp.settle();

        // Finds the header by its type rather than by index, inflates its view and clicks its
        // view-campaign button.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof CampaignDashboardHeader) {
                list.getAdapter().getView(i, null, list).findViewById(R.id.dashboard_view_campaign).performClick();
            }
        }
        Intent campaign = shadowOf(activity).getNextStartedActivity();
        assertEquals(CampaignActivity.class.getName(), campaign.getComponent().getClassName());
        assertEquals("101", campaign.getStringExtra("campaignId"));
    }

    @Test
    public void aFailedRefreshStopsTheSpinner() throws Exception {
        // The dashboard loads first with the stub server; only the refresh below runs without one.
        final DrawerActivity activity = dashboard("ada@example.com", "secret1", "101");
        StubApp.useNoServer();
        android.support.v4.widget.SwipeRefreshLayout swipe = (android.support.v4.widget.SwipeRefreshLayout) activity.findViewById(R.id.swipe_layout_campaign_dashboard);
        // The spinner is turned on by hand because calling onRefresh directly skips the swipe
        // gesture.
        swipe.setRefreshing(true);
        ((com.zenvelix.android.fragments.CampaignDashboardFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_frame)).onRefresh();
        // Passes only if the failed refresh turns the spinner off.
        StubApp.waitFor(() -> !swipe.isRefreshing());
    }

    static View contributionsCard(ListView list) {
        // The adapter null check lets waits call this before the list fills. The first
        // ContributionDashboardCardRow wins, and its view is inflated fresh.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof com.zenvelix.android.adapters.rows.ContributionDashboardCardRow) {
                return list.getAdapter().getView(i, null, list);
            }
        }
        return null;
    }

    static DrawerActivity dashboard(String email, String password, String campaignId) throws Exception {
        SaveCampaignTest.logInAs(email, password);
        final DrawerActivity activity = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        Archer.getInstance().getBus().post(new CampaignClickedEvent(campaignId, "", "DrawerCampaignRow"));
        // Both conditions are needed, because the list view exists before its adapter holds the
        // contributions card.
        StubApp.waitFor(() -> activity.findViewById(R.id.campaign_dashboard_listview) != null
                && contributionsCard((ListView) activity.findViewById(R.id.campaign_dashboard_listview)) != null);
        return activity;
    }

    @Test
    public void contributionsCardOpensTheContributionsList() throws Exception {
        final DrawerActivity activity = dashboard("ada@example.com", "secret1", "101");
        View card = contributionsCard((ListView) activity.findViewById(R.id.campaign_dashboard_listview));
        // The latest contributions show: nothing hides the first slot's preview.
        for (View v = card.findViewById(R.id.contribution0).findViewById(R.id.contribution_preview); v != card; v = (View) v.getParent()) {
            assertEquals(View.VISIBLE, v.getVisibility());
        }
        card.findViewById(R.id.view_all).performClick();
        StubApp.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_frame) instanceof com.zenvelix.android.fragments.ContributionsFragment);
    }

    @Test
    public void withoutContributionsTheCardAsksToShare() throws Exception {
        // Campaign 104 has no contributions for this user, so view_all reads share_your_campaign
        // and shares the campaign instead of opening the list.
        final DrawerActivity activity = dashboard("ben@example.com", "secret2", "104");
        View card = contributionsCard((ListView) activity.findViewById(R.id.campaign_dashboard_listview));
        TextView viewAll = (TextView) card.findViewById(R.id.view_all);
        assertEquals(activity.getString(R.string.share_your_campaign), viewAll.getText().toString());
        viewAll.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("/projects/open-comics-press"));
    }
}

package com.zenvelix.android;

import android.content.Intent;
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
        StubApp.waitFor(() -> CampaignScreenTest.count(drawer, DrawerCampaignRow.class) == 2);

        Archer.getInstance().getBus().post(new CampaignClickedEvent("101", "Solar Lantern", "DrawerCampaignRow"));
        StubApp.waitFor(() -> activity.findViewById(R.id.campaign_dashboard_listview) != null);
        final TextView raised = (TextView) activity.findViewById(R.id.campaign_dashboard_amount_raised);
        StubApp.waitFor(() -> raised.getText().length() > 0);
        assertEquals("$7,500", raised.getText().toString());

        ListView list = (ListView) activity.findViewById(R.id.campaign_dashboard_listview);
        StubApp.waitFor(() -> CampaignScreenTest.count(list, CampaignDashboardHeader.class) == 1);
        activity.findViewById(R.id.share_fab).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("/projects/solar-lantern"));
        StubApp.settle();

        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof CampaignDashboardHeader) {
                list.getAdapter().getView(i, null, list).findViewById(R.id.dashboard_view_campaign).performClick();
            }
        }
        Intent campaign = shadowOf(activity).getNextStartedActivity();
        assertEquals(CampaignActivity.class.getName(), campaign.getComponent().getClassName());
        assertEquals("101", campaign.getStringExtra("campaignId"));
    }
}

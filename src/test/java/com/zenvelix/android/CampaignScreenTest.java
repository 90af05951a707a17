package com.zenvelix.android;

import android.content.Intent;
import android.widget.ListView;

import com.zenvelix.android.activities.CampaignActivity;
import com.zenvelix.android.adapters.rows.CampaignHeaderRow;
import com.zenvelix.android.adapters.rows.PerkRow;
import com.zenvelix.android.adapters.rows.TeamMemberRow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CampaignScreenTest {

    @Before
    public void setUp() throws Exception {
        StubApp.useStubServer();
    }

    static CampaignActivity open(String campaignId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CampaignActivity.class).putExtra("campaignId", campaignId);
        return Robolectric.buildActivity(CampaignActivity.class, intent).setup().get();
    }

    static int count(ListView list, Class<?> type) {
        int n = 0;
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (type.isInstance(list.getAdapter().getItem(i))) n++;
        }
        return n;
    }

    @Test
    public void showsTheCampaignFromTheServer() throws Exception {
        CampaignActivity activity = open("101");
        final ListView list = (ListView) activity.findViewById(R.id.campaign_listview);
        StubApp.waitFor(() -> count(list, CampaignHeaderRow.class) == 1);
        assertEquals(2, count(list, PerkRow.class));
        assertEquals(2, count(list, TeamMemberRow.class));
    }

    @Test
    public void unknownCampaignShowsErrorAndGoesUp() throws Exception {
        final CampaignActivity activity = open("999");
        StubApp.waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.campaign_error), ShadowToast.getTextOfLatestToast());
    }
}

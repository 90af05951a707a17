package com.zenvelix.android;

import android.widget.ListView;

import com.zenvelix.android.activities.DrawerActivity;
import com.zenvelix.android.adapters.rows.CampaignRow;
import com.zenvelix.android.adapters.rows.CategoryOnboardingRow;
import com.zenvelix.android.adapters.rows.Row;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Before
    public void setUp() throws Exception {
        StubApp.useStubServer();
    }

    static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            if (row instanceof CampaignRow) {
                titles.add(((CampaignRow) row).getCampaign().getTitle());
            }
        }
        return titles;
    }

    @Test
    public void launcherShowsDrawerAndRecommendedOpenCampaigns() throws Exception {
        DrawerActivity activity = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.campaigns_list_view);
        StubApp.waitFor(() -> !titles(list).isEmpty());

        // Ended campaigns are not recommended; the onboarding row closes the list.
        List<String> titles = titles(list);
        assertTrue(titles.contains("Solar Lantern"));
        assertTrue(!titles.contains("Corner Bakery"));
        Row last = (Row) list.getAdapter().getItem(list.getAdapter().getCount() - 1);
        assertTrue(last instanceof CategoryOnboardingRow);
        ListView drawer = (ListView) activity.findViewById(R.id.drawer_listview);
        assertEquals(5, drawer.getAdapter().getCount());
    }
}

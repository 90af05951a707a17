/*
 * Checks the campaign screen. open builds CampaignActivity with a campaignId extra and runs it
 * through setup; count tallies the adapter items of a given row class; other test classes reuse
 * both. The tests cover a loaded campaign's header, perk and team rows, reloading after a recreate
 * that happened with no server, hiding the loading view on failure, a Perk surviving a Parcel
 * round trip, and an unknown id closing the screen with an error toast.
 */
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

    /**
     * setup() drives the activity through create, start and resume, so the returned screen is
     * visible and has already begun its own loading.
     */
    static CampaignActivity open(String campaignId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CampaignActivity.class).putExtra("campaignId", campaignId);
        return Robolectric.buildActivity(CampaignActivity.class, intent).setup().get();
    }

    /**
     * Returns 0 while the list has no adapter, so waitFor can poll before data arrives without
     * throwing. For example, two PerkRow items among ten rows give 2.
     */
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
        // Waits for the single header row first, so the perk and team counts are read only once
        // the header is present.
        StubApp.waitFor(() -> count(list, CampaignHeaderRow.class) == 1);
        assertEquals(2, count(list, PerkRow.class));
        assertEquals(2, count(list, TeamMemberRow.class));
        // Pull-to-refresh works again once the campaign is shown.
        assertTrue(activity.findViewById(R.id.swipe_layout).isEnabled());
    }

    @Test
    public void aScreenRecreatedBeforeTheCampaignArrivesStillLoadsIt() throws Exception {
        // No server answers the first fetch, so the screen has no campaign when it is recreated.
        StubApp.useNoServer();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CampaignActivity.class).putExtra("campaignId", "101");
        // The activity is set up while no server answers, so its first fetch fails and it holds no
        // campaign yet.
        org.robolectric.android.controller.ActivityController<CampaignActivity> screen = Robolectric.buildActivity(CampaignActivity.class, intent).setup();
        // Switching to the stub server only after setup means that only the recreated screen's
        // fetch can succeed.
        StubApp.useStubServer();
        CampaignActivity activity = screen.recreate().get();
        final ListView list = (ListView) activity.findViewById(R.id.campaign_listview);
        StubApp.waitFor(() -> count(list, CampaignHeaderRow.class) == 1);
    }

    @Test
    public void aFailedLoadStopsTheLoadingView() throws Exception {
        StubApp.useNoServer();
        final CampaignActivity activity = open("101");
        // The loading view must reach GONE, not merely INVISIBLE, after the failed fetch.
        StubApp.waitFor(() -> activity.findViewById(R.id.loading).getVisibility() == android.view.View.GONE);
    }

    @Test
    public void aPerkKeepsItsLimitsThroughAParcel() {
        com.zenvelix.android.models.Perk perk = Archer.getGson().fromJson(
                "{\"id\":11,\"number_available\":100,\"estimated_delivery_date\":\"2027-03-01T12:00:00-0800\",\"visible\":false}",
                com.zenvelix.android.models.Perk.class);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        perk.writeToParcel(parcel, 0);
        // Rewinds to the start after writing; without this, createFromParcel would read past the
        // written data.
        parcel.setDataPosition(0);
        com.zenvelix.android.models.Perk copy = com.zenvelix.android.models.Perk.CREATOR.createFromParcel(parcel);
        // Comparing toString output checks every field that toString includes. isVisible is
        // asserted separately because the JSON sets visible to false.
        assertEquals(perk.toString(), copy.toString());
        assertEquals(false, copy.isVisible());
    }

    @Test
    public void unknownCampaignShowsErrorAndGoesUp() throws Exception {
        final CampaignActivity activity = open("999");
        // The method reference is the poll condition, so the screen must finish on its own after
        // the error.
        StubApp.waitFor(activity::isFinishing);
        // The API error handler's own toast may come before or after this one.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.campaign_error)));
    }
}

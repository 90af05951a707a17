/*
 * Tests the launch screen DrawerActivity and its campaign list. titles collects the title of each
 * CampaignRow in adapter order, skipping other row types; ExploreTest reuses it. The
 * recommendation tests check that ended campaigns are left out, an onboarding row comes last,
 * followed categories narrow the list, and a known location puts a nearby campaign first. Further
 * tests cover font number 0 on the custom text widgets, a deep link starting CampaignActivity, the
 * feedback mail, the onboarding row being added only once, and the startup wallet check stored in
 * preferences.
 */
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
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Before
    public void setUp() throws Exception {
        StubApp.useStubServer();
    }

    /**
     * Reads the adapter without a null check, so callers poll it only once an adapter is set. An
     * empty result means no CampaignRow has arrived yet.
     */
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
        // Position count minus one is the last row, and it must be the onboarding row placed after
        // all recommendations.
        Row last = (Row) list.getAdapter().getItem(list.getAdapter().getCount() - 1);
        assertTrue(last instanceof CategoryOnboardingRow);
        ListView drawer = (ListView) activity.findViewById(R.id.drawer_listview);
        // The drawer adapter must hold exactly five rows on this fresh screen.
        assertEquals(5, drawer.getAdapter().getCount());
    }

    @Test
    public void followedCategoriesNarrowTheRecommendations() throws Exception {
        // Following music and film must leave a single recommendation.
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("followed_categories", "[music, film]").commit();
        DrawerActivity activity = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.campaigns_list_view);
        StubApp.waitFor(() -> !titles(list).isEmpty());
        assertEquals(java.util.Collections.singletonList("Street Music Album"), titles(list));
    }

    @Test
    public void knownLocationPutsTheNearbyCityFirst() throws Exception {
        // Grants the location permission, enables the network provider and gives it a last known
        // location before the screen is built, so the screen can read a position at startup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.LocationManager locations = (android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);
        android.location.Location austin = new android.location.Location(android.location.LocationManager.NETWORK_PROVIDER);
        austin.setLatitude(30.3);
        austin.setLongitude(-97.7);
        shadowOf(locations).setLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER, austin);

        DrawerActivity activity = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.campaigns_list_view);
        StubApp.waitFor(() -> !titles(list).isEmpty());
        CampaignRow first = (CampaignRow) list.getAdapter().getItem(0);
        // The first row's recommendation reason must name the nearby city.
        assertEquals("Near Austin", first.getCampaign().getRecommendationReason());
        // The fix is read once; no update request is left holding the screen.
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void fontNumberZeroKeepsTheDefaultTypeface() {
        // Font numbers start at 1; 0 names no font and must not fail inflation.
        android.util.AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.iggFont, "0").build();
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Each widget built with font 0 must match the same widget built without attributes, so a
        // font number that names nothing leaves the default typeface.
        assertEquals(new com.zenvelix.android.widgets.IGGTextView(context).getTypeface(), new com.zenvelix.android.widgets.IGGTextView(context, attrs).getTypeface());
        assertEquals(new com.zenvelix.android.widgets.IGGButton(context).getTypeface(), new com.zenvelix.android.widgets.IGGButton(context, attrs).getTypeface());
        assertEquals(new com.zenvelix.android.widgets.IGGEditText(context).getTypeface(), new com.zenvelix.android.widgets.IGGEditText(context, attrs).getTypeface());
    }

    @Test
    public void deepLinkOpensTheCampaignAndFeedbackWritesToSupport() throws Exception {
        // A VIEW intent whose URI carries campaignId=101 as a query parameter.
        android.content.Intent link = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("zenvelix://open?campaignId=101"));
        DrawerActivity activity = Robolectric.buildActivity(DrawerActivity.class, link).setup().get();
        android.content.Intent started;
        String campaignId = null;
        // Drains every started intent, since the screen may start others around the campaign
        // screen. The campaignId of the last CampaignActivity intent is kept.
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            if (started.getComponent() != null && started.getComponent().getClassName().endsWith("CampaignActivity")) {
                campaignId = started.getStringExtra("campaignId");
            }
        }
        assertEquals("101", campaignId);

        activity.findViewById(R.id.send_feedback).performClick();
        // The feedback button starts a chooser wrapping the mail intent, which is read back
        // through EXTRA_INTENT.
        android.content.Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertTrue(mail.getData().toString().startsWith("mailto:support@feedback.example?"));
        assertTrue(mail.getData().toString().contains("1.4.3 (40)"));
    }

    @Test
    public void emptyRecommendationsStillGetTheOnboardingRowOnce() throws Exception {
        DrawerActivity activity = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        // A fresh adapter attached to no list, so its count reflects only the calls below.
        com.zenvelix.android.adapters.CampaignListAdapter adapter = new com.zenvelix.android.adapters.CampaignListAdapter(activity, R.layout.partial_campaign_card);
        // Removing from an empty adapter must not fail, and adding twice must still leave a count
        // of 1.
        adapter.removeCategoryOnboardingRow();
        adapter.addCategoryOnboardingRow();
        adapter.addCategoryOnboardingRow();
        assertEquals(1, adapter.getCount());
        assertTrue(adapter.getItem(0) instanceof CategoryOnboardingRow);
    }

    @Test
    public void startRecordsWhetherTheWalletIsInstalledAndFollowsAChange() {
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The key exists before this test calls anything, so the check ran during app start. With
        // no wallet package installed, the stored value is false.
        assertTrue(prefs.contains("androidPayDetected"));
        assertTrue(!prefs.getBoolean("androidPayDetected", true));
        android.content.pm.PackageInfo wallet = new android.content.pm.PackageInfo();
        wallet.packageName = "com.google.android.apps.walletnfcrel";
        // After the package is installed, calling checkAndroidPay again must flip the stored value
        // to true.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wallet);
        Archer.getInstance().checkAndroidPay();
        assertTrue(prefs.getBoolean("androidPayDetected", false));
    }
}

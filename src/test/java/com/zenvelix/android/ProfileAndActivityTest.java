/*
 * Tests that a signed-in backer can move between the profile, activity feed and saved lists, and
 * use the profile menu. Both tests drive a DrawerActivity against the stub server by posting bus
 * events, then wait until the expected view or fragment shows up in the activity. The login helper
 * comes from SaveCampaignTest, and row counting and title reading come from CampaignScreenTest and
 * HomeScreenTest. The rows, update counts and titles asserted are the ones the stub server returns
 * for Ben's account.
 */
package com.zenvelix.android;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.zenvelix.android.activities.DrawerActivity;
import com.zenvelix.android.adapters.rows.ContributionWithPerkRow;
import com.zenvelix.android.adapters.rows.ContributionWithoutPerkRow;
import com.zenvelix.android.models.bus.ActivitySelectedEvent;
import com.zenvelix.android.models.bus.SavedSelectedEvent;
import com.zenvelix.android.models.bus.ShowProfileEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ProfileAndActivityTest {

    @Before
    public void setUp() throws Exception {
        // Every test talks to the stub server, so the logins and campaign titles used below must
        // be ones it answers for.
        StubApp.useStubServer();
    }

    @Test
    public void profileListsTheAccountsContributionsAndActivityTheUpdates() throws Exception {
        SaveCampaignTest.logInAs("ben@example.com", "secret2");
        // Screens are switched only by bus events, so the activity is fully set up and settled
        // before the first post.
        final DrawerActivity activity = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        StubApp.settle();

        Archer.getInstance().getBus().post(new ShowProfileEvent());
        // The profile list is created on demand, so its view is waited for before it is cast and
        // read.
        StubApp.waitFor(() -> activity.findViewById(R.id.profile_list_view) != null);
        final ListView profile = (ListView) activity.findViewById(R.id.profile_list_view);
        StubApp.waitFor(() -> CampaignScreenTest.count(profile, ContributionWithPerkRow.class) == 1);
        // Subtracting one turns the count of rows without a perk into the expected 1, so the
        // profile must hold exactly two such rows next to the single row with a perk.
        assertEquals(1, CampaignScreenTest.count(profile, ContributionWithoutPerkRow.class) - 1);

        Archer.getInstance().getBus().post(new ActivitySelectedEvent());
        StubApp.waitFor(() -> activity.findViewById(R.id.activity_recycler_view) != null);
        final RecyclerView feed = (RecyclerView) activity.findViewById(R.id.activity_recycler_view);
        // Ben backed 101 and 102 and saved 102: all three updates.
        StubApp.waitFor(() -> feed.getAdapter().getItemCount() >= 3);

        // Going from Activity to Profile leaves no drawer item marked selected.
        Archer.getInstance().getBus().post(new ShowProfileEvent());
        StubApp.settle();
        ListView drawer = (ListView) activity.findViewById(R.id.drawer_listview);
        // Drawer rows 1 through 4 are checked through fresh views from the adapter, since a row
        // reports selection through a content description that ends in " selected".
        for (int i = 1; i < 5; i++) {
            CharSequence description = ((android.widget.TextView) drawer.getAdapter().getView(i, null, drawer).findViewById(R.id.drawer_item_text)).getContentDescription();
            org.junit.Assert.assertFalse(String.valueOf(description).endsWith(" selected"));
        }

        Archer.getInstance().getBus().post(new SavedSelectedEvent());
        StubApp.waitFor(() -> activity.findViewById(R.id.campaigns_list_view) != null);
        final ListView saved = (ListView) activity.findViewById(R.id.campaigns_list_view);
        // The saved list must show the campaign Ben saved, found by its title.
        StubApp.waitFor(() -> HomeScreenTest.titles(saved).contains("Street Music Album"));
    }

    @Test
    public void profileMenuOpensSettingsAndSignsOutToHome() throws Exception {
        SaveCampaignTest.logInAs("ben@example.com", "secret2");
        final DrawerActivity activity = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        Archer.getInstance().getBus().post(new ShowProfileEvent());
        // The wait is on the fragment in the frame rather than on a view, because the menu clicks
        // below go straight to that fragment.
        StubApp.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_frame) instanceof com.zenvelix.android.fragments.ProfileFragment);
        com.zenvelix.android.fragments.ProfileFragment profile = (com.zenvelix.android.fragments.ProfileFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_frame);

        // A fake menu item carrying only the settings id is enough to reach the click handler, and
        // the next started activity shows where it led.
        profile.onMenuItemClick(new org.robolectric.fakes.RoboMenuItem(R.id.settings));
        assertEquals(com.zenvelix.android.activities.SettingsActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        profile.onMenuItemClick(new org.robolectric.fakes.RoboMenuItem(R.id.sign_out));
        // Signing out swaps the frame back to the campaign list and clears the login.
        StubApp.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_frame) instanceof com.zenvelix.android.fragments.CampaignListFragment);
        org.junit.Assert.assertFalse(Archer.getInstance().isLoggedIn());
    }
}

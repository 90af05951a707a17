/*
 * Tests the settings screens through their effects on shared preferences and app state. The
 * notification rows in SettingsActivity are checked for what they write and for when the
 * owner-only row is hidden. Changing the "env" preference while PreferencesActivity is open must
 * sign the user out and move the environment to production.
 */
package com.zenvelix.android;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvelix.android.activities.PreferencesActivity;
import com.zenvelix.android.activities.SettingsActivity;
import com.zenvelix.android.models.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        StubApp.useStubServer();
    }

    @Test
    public void notificationSettingsWriteThePreferencesTheBuilderReads() throws Exception {
        SaveCampaignTest.logInAs("ada@example.com", "secret1");
        final SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The notification rows are built after start, so the test waits for them.
        StubApp.waitFor(() -> activity.findViewById(R.id.notification_update) != null);
        // Ada's account shows the owner-only comments row.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.notification_comments).getVisibility());

        activity.findViewById(R.id.notification_update).findViewById(R.id.notification_checkbox).performClick();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // The read defaults to true, so false proves the click wrote the preference.
        assertFalse(prefs.getBoolean("notificationUpdate", true));
    }

    @Test
    public void backerWithoutCampaignsSeesNoOwnerSettings() throws Exception {
        SaveCampaignTest.logInAs("ben@example.com", "secret2");
        // The profile is replaced with one that has zero campaigns, which the screen must treat as
        // a plain backer.
        Archer.getInstance().setMe(Archer.getGson().fromJson("{\"id\":2,\"campaigns_count\":0}", com.zenvelix.android.models.Me.class));
        final SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        StubApp.waitFor(() -> activity.findViewById(R.id.notification_comments) != null);
        assertEquals(View.GONE, activity.findViewById(R.id.notification_comments).getVisibility());
    }

    @Test
    public void changingTheEnvironmentSignsOutAndMovesTheUrls() throws Exception {
        SaveCampaignTest.logInAs("ada@example.com", "secret1");
        Robolectric.buildActivity(PreferencesActivity.class).setup();
        // The preferences screen is open while "env" is written, and the change is then settled
        // before checking.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("env", "production").commit();
        StubApp.settle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_sign_out), ShadowToast.getTextOfLatestToast());
        assertFalse(Archer.getInstance().isLoggedIn());
        assertTrue(Environment.getInstance().production());
        // After the switch, sign-out has been toasted and the environment reports production with
        // its root URL.
        assertEquals("https://www.crowdfunding.example", Environment.getInstance().getRootURL());
    }
}

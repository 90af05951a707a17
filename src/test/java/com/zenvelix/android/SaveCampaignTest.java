/*
 * Tests that saving a campaign schedules an ending reminder, and covers the reminder's time, its
 * preference switch, rescheduling after a reboot and saving while signed out. logInAs and campaign
 * are shared helpers, also used by other test classes. They sign in through the bus and fetch a
 * campaign from the stub server. Alarms are read back through Robolectric's AlarmManager shadow,
 * and a fired alarm's intent is handed to CampaignEndingService by hand.
 */
package com.zenvelix.android;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.zenvelix.android.helpers.CampaignEndingHelper;
import com.zenvelix.android.models.Campaign;
import com.zenvelix.android.models.bus.LoginEvent;
import com.zenvelix.android.services.CampaignEndingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPendingIntent;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SaveCampaignTest {

    @Before
    public void setUp() throws Exception {
        StubApp.useStubServer();
    }

    /**
     * Posts a login and blocks until the app reports a signed-in user, so callers can act as that
     * account right after.
     */
    static void logInAs(String email, String password) throws Exception {
        Archer.getInstance().getBus().post(new LoginEvent(email, password));
        StubApp.waitFor(() -> Archer.getInstance().isLoggedIn());
    }

    /**
     * Fetches one campaign through the app's own API by blocking on the observable. The response
     * body is then parsed with the app's Gson converter, so the Campaign matches what the app
     * itself would hold.
     */
    static Campaign campaign(String id) throws Exception {
        retrofit.client.Response response = Archer.getInstance().getIggService().getApi().getCampaign(id, "").toBlocking().single();
        return ((com.zenvelix.android.models.IGGCampaignResponse) Archer.getGsonConverter()
                .fromBody(response.getBody(), com.zenvelix.android.models.IGGCampaignResponse.class)).getCampaign();
    }

    @Test
    public void savingSchedulesTheReminderWhichShowsTheNotification() throws Exception {
        logInAs("ada@example.com", "secret1");
        Campaign campaign = campaign("102");
        Archer.getInstance().getIggService().saveCampaign(campaign);
        // Saving is asynchronous, so the test waits until the saved set contains the id.
        StubApp.waitFor(() -> Archer.getInstance().getSavedCampaigns().contains("102"));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The expected trigger time uses the same helper in the default zone, so this checks that
        // the alarm was set; the arithmetic is checked in the next test.
        Calendar expected = CampaignEndingHelper.computeAlarmTime(campaign.getFundingEndsAt(), TimeZone.getDefault());
        assertEquals(expected.getTimeInMillis(), alarm.triggerAtTime);

        // The alarm fires: the service shows the ending notification, which opens the campaign.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        // The alarm's saved intent is given to the service's onStart with start id 1, which stands
        // in for the system firing it.
        Robolectric.buildIntentService(CampaignEndingService.class, fired).create().get().onStart(fired, 1);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        StubApp.waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        Intent tap = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals("102", tap.getStringExtra("campaignId"));

        // Saving it again is refused by the server (409).
        Archer.getInstance().getIggService().saveCampaign(campaign);
        StubApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The duplicate save must show the api_taken string as a toast.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.api_taken), ShadowToast.getTextOfLatestToast());

        Archer.getInstance().getIggService().unsaveCampaign(campaign);
        StubApp.waitFor(() -> !Archer.getInstance().getSavedCampaigns().contains("102"));
        // Unsaving must also cancel the reminder, leaving no alarm scheduled.
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void alarmTimeIsNineInTheMorningTwoToThreeDaysBeforeTheEnd() {
        // A fixed offset of GMT-8 keeps daylight saving out of the day count.
        TimeZone pacific = TimeZone.getTimeZone("GMT-08:00");
        Calendar end = Calendar.getInstance(pacific);
        end.clear();
        end.set(2026, Calendar.DECEMBER, 20, 12, 0, 0);
        Calendar alarm = CampaignEndingHelper.computeAlarmTime(end.getTime(), pacific);
        // An end at noon on the 20th puts the alarm at 9 on the 17th.
        assertEquals(17, alarm.get(Calendar.DAY_OF_MONTH));
        assertEquals(9, alarm.get(Calendar.HOUR_OF_DAY));
        // Just before the hour the shift lands a day later.
        end.set(Calendar.HOUR_OF_DAY, 14);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);
        // Moving the end to 14:59:59 on the same day moves the alarm to the 18th.
        assertEquals(18, CampaignEndingHelper.computeAlarmTime(end.getTime(), pacific).get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void remindersOffSchedulesNothing() throws Exception {
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("notificationEnding", false).commit();
        // With notificationEnding off, scheduling is called directly and must leave no alarm.
        CampaignEndingHelper.scheduleEndingAlarm(RuntimeEnvironment.getApplication(), Archer.getGson(), campaign("102"));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void afterARebootTheReceiverSchedulesTheSavedCampaignsAgain() throws Exception {
        Campaign campaign = campaign("102");
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The receiver gets only what the preferences hold: the saved id set and the campaign JSON
        // stored under its alarm key.
        prefs.edit().putStringSet("savedCampaigns", java.util.Collections.singleton("102"))
                .putString(CampaignEndingHelper.alarmKey(campaign), campaign.toJsonString(Archer.getGson())).commit();
        // The receiver is built directly and sent BOOT_COMPLETED, and it must schedule the same
        // trigger time that saving would.
        new CampaignEndingHelper().onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        assertEquals(CampaignEndingHelper.computeAlarmTime(campaign.getFundingEndsAt(), TimeZone.getDefault()).getTimeInMillis(),
                alarms.getNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void signedOutSaveLogsInFirstThenSaves() throws Exception {
        com.zenvelix.android.activities.DrawerActivity activity = Robolectric.buildActivity(com.zenvelix.android.activities.DrawerActivity.class).setup().get();
        Campaign campaign = campaign("101");
        // The click comes with no signed-in user, so instead of saving it must start the login
        // screen for a result. Any view serves as the click source.
        com.zenvelix.android.listeners.ClickListeners.createSaveCampaignListener(activity, campaign).onClick(new android.widget.TextView(activity));
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(com.zenvelix.android.activities.AuthenticationActivity.class.getName(), login.getComponent().getClassName());

        logInAs("ben@example.com", "secret2");
        // Returning RESULT_OK with the campaign as an extra resumes the save, which then shows up
        // in the saved set.
        shadowOf(activity).receiveResult(login, android.app.Activity.RESULT_OK, new Intent().putExtra("campaign", campaign));
        StubApp.waitFor(() -> Archer.getInstance().getSavedCampaigns().contains("101"));
    }
}

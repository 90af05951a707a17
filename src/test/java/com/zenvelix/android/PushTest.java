/*
 * Tests that push messages become notifications and drive the drawer's activity badge. Push
 * bundles are built by hand and passed through PushNotificationBuilder, whose inbox count is
 * static and is cleared before each test. Later checks read the intents behind the notifications,
 * run the activities they launch, or pass dismissal and channel-registration intents to
 * PushIntentReceiver. The stub server supplies the update pages and records registered devices.
 */
package com.zenvelix.android;

import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.urbanairship.push.BaseIntentReceiver;
import com.urbanairship.push.PushMessage;
import com.zenvelix.android.activities.DrawerActivity;
import com.zenvelix.android.adapters.NavigationDrawerAdapter;
import com.zenvelix.android.push.PushIntentReceiver;
import com.zenvelix.android.push.PushNotificationBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Before
    public void setUp() throws Exception {
        StubApp.useStubServer();
        // The inbox count is kept behind static methods, so it is reset here or counts would carry
        // over from one test to the next.
        PushNotificationBuilder.clearAll();
    }

    /**
     * Builds an "update" push for campaign 101. The text is pasted into the announcement JSON
     * unescaped, so it must contain no quote or backslash. For example, update(501, "Shipping
     * plan") gives {"id":501,"preview_text":"Shipping plan","image_urls":[]}.
     */
    static PushMessage update(int id, String text) {
        Bundle bundle = new Bundle();
        bundle.putString("message_type", "update");
        bundle.putString("campaign_id", "101");
        bundle.putString("campaign_title", "Solar Lantern");
        bundle.putString("announcement", "{\"id\":" + id + ",\"preview_text\":\"" + text + "\",\"image_urls\":[]}");
        return new PushMessage(bundle);
    }

    @Test
    public void updatesGroupPerThreadAndBadgeTheDrawer() throws Exception {
        DrawerActivity activity = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        PushNotificationBuilder builder = new PushNotificationBuilder(Archer.getInstance());

        PushMessage first = update(501, "The first lanterns are built");
        // The id from getNextId is passed straight back to the builder, which is the order every
        // test here follows.
        Notification single = builder.createNotification(first, builder.getNextId(first));
        assertEquals("The first lanterns are built", shadowOf(single).getContentText().toString());
        Intent tap = shadowOf(single.contentIntent).getSavedIntent();
        // With only one update in the thread, tapping opens that update itself.
        assertEquals("campaignUpdate", tap.getStringExtra("launchWith"));

        PushMessage second = update(502, "Shipping plan");
        Notification inbox = builder.createNotification(second, builder.getNextId(second));
        // A second update in the same thread turns the notification into an inbox that opens the
        // activity feed, and the count reaches 2.
        assertEquals("activity", shadowOf(inbox.contentIntent).getSavedIntent().getStringExtra("launchWith"));
        assertEquals(2, PushNotificationBuilder.getInboxCount());
        StubApp.settle();
        NavigationDrawerAdapter drawer = (NavigationDrawerAdapter) ((android.widget.ListView) activity.findViewById(R.id.drawer_listview)).getAdapter();
        // The drawer's activity row shows the same count once pending work has settled.
        assertEquals(2, drawer.getActivityRow().getActivityCount());

        // Dismissing the notification clears the thread.
        Intent dismissed = new Intent(BaseIntentReceiver.ACTION_NOTIFICATION_DISMISSED).putExtras(second.getPushBundle());
        // The dismissal intent carries the push's own extras, which lets the receiver clear the
        // thread and bring the count back to 0.
        new PushIntentReceiver().onReceive(RuntimeEnvironment.getApplication(), dismissed);
        assertEquals(0, PushNotificationBuilder.getInboxCount());
    }

    @Test
    public void tappingAnUpdateNotificationShowsThatUpdate() throws Exception {
        PushNotificationBuilder builder = new PushNotificationBuilder(Archer.getInstance());
        String[][] updates = {{"501", "The first lanterns are built."}, {"502", "Shipping starts soon."}};
        for (String[] update : updates) {
            // Clearing before each message keeps every notification a single update, so its tap
            // opens that update rather than the feed.
            PushNotificationBuilder.clearAll();
            // Only the id matters here: the preview text is the same every time, and the page must
            // show that id's full text from the server, for example 501 shows "The first lanterns
            // are built."
            PushMessage message = update(Integer.parseInt(update[0]), "preview");
            Intent tap = shadowOf(builder.createNotification(message, builder.getNextId(message)).contentIntent).getSavedIntent();
            android.app.Activity screen = Robolectric.buildActivity(com.zenvelix.android.activities.CampaignActivity.class, tap).setup().get();
            android.webkit.WebView page = (android.webkit.WebView) screen.findViewById(R.id.update_webview);
            // The update page is filled through loadDataWithBaseURL, so the wait reads the last
            // data passed to it.
            StubApp.waitFor(() -> String.valueOf(shadowOf(page).getLastLoadDataWithBaseURL().data).contains(update[1]));
            String postedBy = ((android.widget.TextView) screen.findViewById(R.id.campaign_update_posted_by)).getText().toString();
            assertTrue(postedBy, postedBy.contains("Ada Owner"));
        }
    }

    @Test
    public void aKindTurnedOffInSettingsBuildsNoNotification() {
        // With the comment kind turned off in preferences, the builder returns null for a comment
        // push instead of a notification.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("notificationComment", false).commit();
        Bundle bundle = new Bundle();
        bundle.putString("message_type", "comment");
        bundle.putString("campaign_id", "101");
        bundle.putString("id", "9");
        PushMessage comment = new PushMessage(bundle);
        PushNotificationBuilder builder = new PushNotificationBuilder(Archer.getInstance());
        assertNull(builder.createNotification(comment, builder.getNextId(comment)));
    }

    @Test
    public void contributionPushShowsAmountAndOpensContributions() {
        Bundle bundle = new Bundle();
        bundle.putString("message_type", "contribution");
        bundle.putString("campaign_id", "102");
        bundle.putString("campaign_title", "Street Music Album");
        bundle.putString("id", "77");
        bundle.putString("name", "Ben Backer");
        bundle.putString("amount", "$40");
        bundle.putString("funds_raised", "$6,240");
        PushMessage contribution = new PushMessage(bundle);
        PushNotificationBuilder builder = new PushNotificationBuilder(Archer.getInstance());
        Notification notification = builder.createNotification(contribution, builder.getNextId(contribution));
        assertNotNull(notification);
        // A contribution notification opens the campaign's contributions.
        assertEquals("contributions", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("launchWith"));

        // A newer one for another campaign leaves the first opening its own campaign.
        bundle.putString("campaign_id", "101");
        // The bundle is reused, so the second push differs only in campaign id. The first
        // notification's intent must still name 102, so a newer notification does not overwrite an
        // older one's intent.
        PushMessage other = new PushMessage(bundle);
        builder.createNotification(other, builder.getNextId(other));
        assertEquals("102", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("campaignId"));
    }

    @Test
    public void theChannelUaHandsOverIsRegisteredForTheSignedInAccountOnly() throws Exception {
        // Devices already registered are counted first, so only new registrations are compared.
        int before = StubApp.server().getDevices().size();
        Intent registered = new Intent(BaseIntentReceiver.ACTION_CHANNEL_REGISTERED).putExtra("channelId", "channel-1");
        new PushIntentReceiver().onReceive(RuntimeEnvironment.getApplication(), registered);
        Robolectric.buildActivity(DrawerActivity.class).setup();
        StubApp.settle();
        // With nobody signed in, a handed-over channel gives no toast and no new device.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(before, StubApp.server().getDevices().size());

        // After Ada signs in, a new drawer sends the stored channel. The device appended at index
        // before must carry channel-1 and account id 1.
        SaveCampaignTest.logInAs("ada@example.com", "secret1");
        Robolectric.buildActivity(DrawerActivity.class).setup();
        StubApp.waitFor(() -> StubApp.server().getDevices().size() > before);
        assertEquals("channel-1", StubApp.server().getDevices().get(before).get("channel_id").getAsString());
        assertEquals(1, StubApp.server().getDevices().get(before).get("account_id").getAsInt());
    }

    @Test
    public void aDestroyedDrawerNoLongerFollowsTheInbox() throws Exception {
        // One drawer is destroyed and a second stays alive before the listener is registered.
        Robolectric.buildActivity(DrawerActivity.class).setup().destroy();
        Robolectric.buildActivity(DrawerActivity.class).setup();
        final int[] counts = {0};
        Archer.getInstance().getBus().register(new Object() {
            @com.squareup.otto.Subscribe public void on(com.zenvelix.android.models.bus.ActivityNotificationEvent event) {
                counts[0]++;
            }
        });
        // The empty transaction only raises a change notice. Exactly one event must follow, even
        // though two drawers were built.
        Archer.getInstance().getRealmSession().executeTransaction(realm -> { });
        assertEquals(1, counts[0]);
    }

    @Test
    public void openingTheActivityFeedClearsTheBadge() throws Exception {
        SaveCampaignTest.logInAs("ben@example.com", "secret2");
        DrawerActivity activity = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        PushNotificationBuilder builder = new PushNotificationBuilder(Archer.getInstance());
        PushMessage first = update(601, "Lanterns ship today");
        builder.createNotification(first, builder.getNextId(first));
        StubApp.settle();
        // A single update leaves one item in the inbox.
        assertEquals(1, PushNotificationBuilder.getInboxCount());

        Archer.getInstance().getBus().post(new com.zenvelix.android.models.bus.ActivitySelectedEvent());
        StubApp.settle();
        // Opening the activity feed empties both the inbox count and the drawer badge.
        assertEquals(0, PushNotificationBuilder.getInboxCount());
        NavigationDrawerAdapter drawer = (NavigationDrawerAdapter) ((android.widget.ListView) activity.findViewById(R.id.drawer_listview)).getAdapter();
        assertEquals(0, drawer.getActivityRow().getActivityCount());
    }
}

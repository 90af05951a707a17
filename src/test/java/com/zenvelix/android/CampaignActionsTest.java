/*
 * Opens campaign 101 from the stub server and checks its outward actions: contribute, share, video
 * playback and reading the story, each by the intent or fragment it produces. A second test opens
 * the screen as a notification would, with an update in the intent, and waits for that update's
 * campaign title.
 */
package com.zenvelix.android;

import android.content.Intent;
import android.widget.ListView;

import com.zenvelix.android.activities.CampaignActivity;
import com.zenvelix.android.activities.FullscreenVideoActivity;
import com.zenvelix.android.activities.WebViewActivity;
import com.zenvelix.android.adapters.rows.CampaignHeaderRow;
import com.zenvelix.android.fragments.WebViewFragment;
import com.zenvelix.android.models.bus.TouchEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CampaignActionsTest {

    @Before
    public void setUp() throws Exception {
        StubApp.useStubServer();
    }

    @Test
    public void contributeShareStoryAndVideoLeaveForTheirScreens() throws Exception {
        final CampaignActivity activity = CampaignScreenTest.open("101");
        final ListView list = (ListView) activity.findViewById(R.id.campaign_listview);
        // The header row shows that the campaign has loaded; the actions below depend on it.
        StubApp.waitFor(() -> CampaignScreenTest.count(list, CampaignHeaderRow.class) == 1);
        StubApp.settle();

        activity.findViewById(R.id.fabulous_continue_button).performClick();
        // getNextStartedActivity takes the oldest started intent off the queue, so each check
        // reads the intent of the action just performed.
        Intent contribute = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), contribute.getComponent().getClassName());
        // Only the prefix is checked, so anything added after dvc=1 does not break the test.
        assertTrue(contribute.getStringExtra("url").startsWith(StubApp.server().url() + "/projects/101/contributions/new?dvc=1"));
        // Building the checkout screen from the intent checks that it hosts a WebViewFragment.
        WebViewActivity checkout = Robolectric.buildActivity(WebViewActivity.class, contribute).setup().get();
        StubApp.waitFor(() -> checkout.getSupportFragmentManager().findFragmentById(R.id.fragment_frame) instanceof WebViewFragment);

        activity.getSupportFragmentManager().findFragmentById(R.id.fragment_frame).onOptionsItemSelected(new RoboMenuItem(R.id.menu_share));
        // The started intent is a chooser, and the actual share intent travels inside it as
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the campaign title, a space, then its project URL on the stub server.
        assertEquals("Solar Lantern " + StubApp.server().url() + "/projects/solar-lantern", share.getStringExtra(Intent.EXTRA_TEXT));

        // The YouTube thumbnail carries the play overlay, and a tap on it plays the video.
        Archer.getInstance().getBus().post(new TouchEvent(1, 1, 1));
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullscreenVideoActivity.class.getName(), video.getComponent().getClassName());
        // Setting up the video screen from its intent checks that it starts without failing.
        Robolectric.buildActivity(FullscreenVideoActivity.class, video).setup();

        // Each header row is bound to a fresh view and its read_story button clicked, since the
        // list may not have that view laid out.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof CampaignHeaderRow) {
                list.getAdapter().getView(i, null, list).findViewById(R.id.read_story).performClick();
            }
        }
        StubApp.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_frame) instanceof WebViewFragment);
    }

    @Test
    public void anUpdateNotificationOpensTheUpdateWithItsCampaign() throws Exception {
        com.zenvelix.android.models.CampaignUpdate update = new com.zenvelix.android.models.CampaignUpdate();
        // The update id travels in the intent extras, just as a notification would send it.
        update.setId(501);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CampaignActivity.class)
                .putExtra("campaignId", "101").putExtra("launchWith", "campaignUpdate").putExtra("campaignUpdate", update);
        final CampaignActivity activity = Robolectric.buildActivity(CampaignActivity.class, intent).setup().get();
        // Waits until the update screen shows the title of campaign 101, which proves the campaign
        // was loaded along with the update.
        StubApp.waitFor(() -> activity.findViewById(R.id.update_campaign_title) != null
                && "Solar Lantern".equals(((android.widget.TextView) activity.findViewById(R.id.update_campaign_title)).getText().toString()));
    }
}

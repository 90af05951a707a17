/*
 * Sends event and screen-view hits to the app's analytics Tracker and logs each hit. The public
 * track methods resolve a scope, either a given screen name or one derived from a Fragment, and
 * pass it to sendEvent. sendEvent uses the scope as category, the event as action, and a label
 * such as a campaign title or a recommendation reason. The class also holds display labels for
 * sort keys and builds a following-status string from the followed categories in preferences.
 */
package com.zenvelix.android.helpers;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.zenvelix.android.Archer;
import com.zenvelix.android.interfaces.Labeled;
import com.zenvelix.android.models.Campaign;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AnalyticsTracker {

    private static AnalyticsTracker instance = new AnalyticsTracker();

    /**
     * Maps sort parameter keys to display labels; it is wrapped unmodifiable so callers cannot
     * change the shared map.
     */
    public static final Map<String, String> sortLabels;
    static {
        Map<String, String> labelMap = new HashMap<>();
        labelMap.put("popular_all", "Trending");
        labelMap.put("new", "New");
        labelMap.put("most_funded", "Most Funded");
        labelMap.put("countdown", "Ending Soon");
        sortLabels = Collections.unmodifiableMap(labelMap);
    }

    private AnalyticsTracker() {}

    private static void sendEvent(String category, String action, String label, int value) {
        Tracker tracker = Archer.getInstance().getTracker();
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder(category, action);
        eventBuilder.setLabel(label);
        // Only positive values are attached, so campaign events, which are sent with 0, carry no
        // value, while label events carry 1.
        if (value > 0) {
            eventBuilder.setValue(value);
        }
        tracker.send(eventBuilder.build());

        Log.i("GAV4_EVENT",
                "ec:" + category + " ea:" + action + " el:" + label + " ev:" + value);
    }

    public static void sendScreenView(String label) {
        Tracker tracker = Archer.getInstance().getTracker();
        // The screen name is set on the tracker before the send, so the view hit is recorded under
        // that label.
        tracker.setScreenName(label);
        tracker.send(new HitBuilders.AppViewBuilder().build());
        Log.i("GAV4_VIEW", "cd:" + label);
    }

    public static void trackCampaignTap(Fragment fragment, Campaign campaign) {
        // Recommended campaigns are reported as a separate event labelled with the recommendation
        // reason; a null campaign falls through to the plain tap event.
        if (campaign != null && campaign.getRecommendationReason() != null) {
            trackFragmentEventWithLabel(fragment, "Tap Recommended Campaign", campaign.getRecommendationReason());
        } else {
            trackFragmentEvent(fragment, "Tap Campaign");
        }
    }

    public static void trackCampaignAction(Fragment fragment, Campaign campaign, String action) {
        String scope = getScreenName(fragment);
        trackCampaignEvent(scope, action, campaign);
    }

    public static void trackFragmentEvent(Fragment fragment, String event) {
        String scope = getScreenName(fragment);
        trackEvent(scope, event);
    }

    public static void trackCampaignTap(String scope, Campaign campaign) {
        trackCampaignEvent(scope, "Tap Campaign", campaign);
    }

    public static void trackCampaignEvent(String scope, String event, Campaign campaign) {
        String campaignSlug;
        // A missing campaign or title gives an empty label rather than null.
        if (campaign != null && campaign.getTitle() != null) {
            campaignSlug = campaign.getTitle();
        } else {
            campaignSlug = "";
        }
        sendEvent(scope, event, campaignSlug, 0);
    }

    public static void trackFragmentEventWithLabel(Fragment fragment, String event, String label) {
        String scope = getScreenName(fragment);
        trackEventWithLabel(scope, event, label);
    }

    public static void trackEvent(String screenName, String event) {
        trackEventWithLabel(screenName, event, "");
    }

    public static void trackEventWithLabel(String screenName, String event, String label) {
        sendEvent(screenName, event, label, 1);
    }

    public static String getFollowingStatusText(String category) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Archer.getInstance());
        // Example: category "Art" gives "Art following" if it is among the followed categories,
        // and otherwise gives "Art not following".
        if (ViewUtils.getFollowedCategories(prefs).contains(category)) {
            category = category.concat(" ").concat("following");
        } else {
            category = category.concat(" ").concat("not following");
        }
        return category;
    }

    private static String getScreenName(Fragment fragment) {
        // A null fragment still produces an event, under a fixed error scope. Labeled fragments
        // supply their own label, and other fragments use their class's simple name.
        if (fragment == null) {
            return "ERROR: Null Fragment";
        } else if (fragment instanceof Labeled) {
            return ((Labeled) fragment).getLabel();
        }
        return fragment.getClass().getSimpleName();
    }
}

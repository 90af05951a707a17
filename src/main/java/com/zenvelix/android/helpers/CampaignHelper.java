/*
 * Parses and serializes Campaign JSON with a given Gson, posts comments, and turns a campaign's
 * funding end date into countdown text. getUrgencyStateAt sorts the time left into one of five
 * states. The plural-resource selectors and getTimeLeftCount each switch on that state for the
 * same date, so the wording and the number agree, and the format methods combine them through
 * getQuantityString. Public methods that take a date treat null as now, and a campaign with no end
 * date gets state 0 and zero days.
 */
package com.zenvelix.android.helpers;

import android.content.res.Resources;
import android.text.Html;
import android.text.format.DateUtils;

import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.models.Campaign;
import com.zenvelix.android.models.Me;
import com.zenvelix.android.models.PostComment;
import com.zenvelix.android.models.PostCommentBody;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class CampaignHelper {
    /**
     * Parses each string in input order into a new list; an empty input gives an empty list.
     */
    public static List<Campaign> parseCampaigns(ArrayList<String> campaignJsons, Gson gson) {
        List<Campaign> campaigns = new ArrayList<>();
        for (String json : campaignJsons) {
            // This is a Campaign! (Surprise!)
            campaigns.add(parseCampaign(gson, json));
        }
        return campaigns;
    }

    public static Campaign parseCampaign(Gson gson, String json) {
        // Gson throws on malformed JSON, and the exception propagates through parseCampaigns, so
        // one bad string aborts the whole list.
        return gson.fromJson(json, Campaign.class);
    }

    public static String serializeCampaign(Gson gson, Campaign campaign) {
        return gson.toJson(campaign, Campaign.class);
    }

    /**
     * Creates a formatted completion time string
     * @param campaign The campaign whose funding end date is to be used
     */
    public static String getEndedLabel(Campaign campaign) {
        // Returns null when the campaign has no funding end date; otherwise the date is formatted
        // with the localized pattern and inserted into the ended-label string.
        String endedLabel = null;
        if (campaign.getFundingEndsAt() != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    Archer.getInstance().getString(R.string.month_day_year_date_format));
            String endDateString = dateFormat.format(campaign.getFundingEndsAt());
            endedLabel = String.format(Archer.getInstance().getString(R.string.campaign_ended_label), endDateString);
        }
        return endedLabel;
    }

    public static void postComment(final String scope, String campaignSlug, String message) {
        final Bus bus = Archer.getInstance().getBus();
        final PostCommentBody body = new PostCommentBody();
        body.setComment(new PostComment(message, "false"));
        // The network call runs on the IO scheduler, and the subscriber is invoked on the main
        // thread.
        Archer.getInstance().getIggService().getApi()
                .createComment(
                        campaignSlug,
                        Me.getAccessToken(),
                        body
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // CommentPostedSubscriber parses the created comment and posts it as CommentPostedEvent.
                .subscribe(new CommentPostedSubscriber(bus));

        // This event is sent as soon as the request is subscribed, before the server answers, so
        // it counts attempts, including failed ones.
        AnalyticsTracker.trackEventWithLabel(scope, "Post Comment", campaignSlug);
    }

    public static CharSequence getTimeLeftText(Campaign campaign) {
        return formatTimeLeft(campaign, null);
    }

    public static CharSequence formatTimeLeft(Campaign campaign, Date onDate) {
        if (onDate == null) onDate = new Date();
        Resources res = Archer.getInstance().getResources();
        int pluralResId = getTimeLeftPluralResId(campaign, onDate);
        int count = getTimeLeftCount(campaign, onDate);
        // The count both selects the plural form and fills the format argument; Html.fromHtml
        // turns any markup in the resource into styled text.
        return Html.fromHtml(res.getQuantityString(pluralResId, count, count));
    }

    private static int getTimeLeftPluralResId(Campaign campaign, Date onDate) {
        // State 0 and any unmatched state fall to the days wording; state 3 means ended and state
        // 4 means under a minute.
        int es = getUrgencyStateAt(campaign, onDate);
        int rv;
        switch (es) {
            case 1:
                rv = R.plurals.hours_left;
                break;
            case 2:
                rv = R.plurals.minutes_left;
                break;
            case 3:
                rv = R.plurals.no_time_left;
                break;
            case 4:
                rv = R.plurals.less_than_one_minute_left;
                break;
            default:
                rv = R.plurals.days_left;
        }
        return rv;
    }

    public static CharSequence getTimeLeftCardText(Campaign campaign) {
        return formatTimeLeftCard(campaign, null);
    }

    /**
     * Works like formatTimeLeft but uses the card-sized plural resources.
     */
    public static CharSequence formatTimeLeftCard(Campaign campaign, Date onDate) {
        if (onDate == null) onDate = new Date();
        Resources res = Archer.getInstance().getResources();
        int pluralResId = getTimeLeftCardPluralResId(campaign, onDate);
        int count = getTimeLeftCount(campaign, onDate);
        return Html.fromHtml(res.getQuantityString(pluralResId, count, count));
    }

    private static int getTimeLeftCardPluralResId(Campaign campaign, Date onDate) {
        int es = getUrgencyStateAt(campaign, onDate);
        int rv;
        switch (es) {
            case 1:
                rv = R.plurals.hours_left_card;
                break;
            case 2:
                rv = R.plurals.minutes_left_card;
                break;
            case 3:
                rv = R.plurals.no_time_left_card;
                break;
            case 4:
                rv = R.plurals.less_than_one_minute_left_card;
                break;
            default:
                rv = R.plurals.days_left_card;
        }
        return rv;
    }

    public static CharSequence getTimeLeftSearchCardText(Campaign campaign) {
        return formatTimeLeftSearchCard(campaign, null);
    }

    /**
     * Same pattern again, with the search-card plural resources. All three selectors must keep the
     * same state-to-unit mapping as getTimeLeftCount.
     */
    public static CharSequence formatTimeLeftSearchCard(Campaign campaign, Date onDate) {
        if (onDate == null) onDate = new Date();
        Resources res = Archer.getInstance().getResources();
        int pluralResId = getTimeLeftSearchCardPluralResId(campaign, onDate);
        int count = getTimeLeftCount(campaign, onDate);
        return Html.fromHtml(res.getQuantityString(pluralResId, count, count));
    }

    private static int getTimeLeftSearchCardPluralResId(Campaign campaign, Date onDate) {
        int es = getUrgencyStateAt(campaign, onDate);
        int rv;
        switch (es) {
            case 1:
                rv = R.plurals.hours_left_search_card;
                break;
            case 2:
                rv = R.plurals.minutes_left_search_card;
                break;
            case 3:
                rv = R.plurals.no_time_left_search_card;
                break;
            case 4:
                rv = R.plurals.less_than_one_minute_left_search_card;
                break;
            default:
                rv = R.plurals.days_left_search_card;
        }
        return rv;
    }

    /**
     * Get how urgent the campaign is as of now, as a state from getUrgencyStateAt.
     */
    public static int getUrgencyState(Campaign campaign) {
        return getUrgencyStateAt(campaign, new Date());
    }

    /**
     * Get the number of days, hours or minutes left, depending on how urgent
     * the campaign is.
     */
    public static int getTimeLeftCount(Campaign campaign, Date onDate) {
        if (onDate == null) onDate = new Date();
        // Example: 2 hours 20 minutes left gives state 1, and getHoursLeft rounds that to 2. 30
        // seconds left gives state 4 with a fixed count of 1, so the text reads as under one
        // minute.
        int ts = getUrgencyStateAt(campaign, onDate),
                timeCount;
        switch (ts) {
            case 1:
                timeCount = getHoursLeft(campaign, onDate);
                break;
            case 2:
                timeCount = getMinutesLeft(campaign, onDate);
                break;
            case 3:
                timeCount = 0;
                break;
            case 4:
                timeCount = 1;
                break;
            default:
                timeCount = getDaysLeft(campaign, onDate);
        }
        return timeCount;
    }

    // 0: days left, 1: hours left, 2: minutes left, 3: ended, 4: less than a minute left.
    // Only the last three days count as urgent.
    public static int getUrgencyStateAt(Campaign campaign, Date when) {
        int ts = 0;
        if (when == null) when = new Date();
        if (campaign.getFundingEndsAt() != null) {
            long timeLeft = getMillisLeft(campaign, when);
            // getMillisLeft returns 0 both when the end date has passed and when it equals the
            // given time, so either case counts as ended.
            if (timeLeft == 0) {
                ts = 3;
            } else if (timeLeft <= DateUtils.DAY_IN_MILLIS * 3) {
                if (timeLeft >= DateUtils.HOUR_IN_MILLIS) {
                    ts = 1;
                } else if (timeLeft >= DateUtils.MINUTE_IN_MILLIS) {
                    ts = 2;
                } else {
                    ts = 4;
                }
            }
        }
        return ts;
    }

    public static int getTimeLeftUnitResIdAt(Campaign campaign, Date atDate) {
        atDate = atDate == null ? new Date() : atDate;
        int unitResId;
        // The ended and under-a-minute states are not matched here, so they fall back to the days
        // unit.
        switch (getUrgencyStateAt(campaign, atDate)) {
            case 1:
                unitResId = R.string.hours;
                break;
            case 2:
                unitResId = R.string.minutes;
                break;
            default:
                unitResId = R.string.days;
                break;
        }
        return unitResId;
    }

    public static int getTimeLeftUnitResId(Campaign campaign) {
        return getTimeLeftUnitResIdAt(campaign, null);
    }

    private static long getMillisLeft(Campaign campaign, Date when) {
        long timeLeft = 0;
        // The result is never negative: an end date before the given time gives 0.
        if (campaign.getFundingEndsAt() != null && !campaign.getFundingEndsAt().before(when)) {
            timeLeft = campaign.getFundingEndsAt().getTime() - when.getTime();
        }
        return timeLeft;
    }

    private static int getDaysLeft(Campaign campaign, Date when) {
        int daysLeft = 0;
        if (campaign.getFundingEndsAt() != null && !campaign.getFundingEndsAt().before(when)) {
            // The count is truncated: 4.9 days left gives 4. State 0 reaches this only with more
            // than 72 hours left, so the count is at least 3 there.
            daysLeft = (int) (getMillisLeft(campaign, when) / (float) DateUtils.DAY_IN_MILLIS);
        }
        return daysLeft;
    }

    private static int getHoursLeft(Campaign campaign, Date when) {
        int hoursLeft = 0;
        if (campaign.getFundingEndsAt() != null && !campaign.getFundingEndsAt().before(when)) {
            // Hours are rounded, not truncated: 71.6 hours gives 72 and 1.4 hours gives 1. State 1
            // guarantees at least one hour, so the count is never 0.
            hoursLeft = Math.round(getMillisLeft(campaign, when)
                    / (float) DateUtils.HOUR_IN_MILLIS);
        }
        return hoursLeft;
    }

    private static int getMinutesLeft(Campaign campaign, Date when) {
        int minutesLeft = 0;
        if (campaign.getFundingEndsAt() != null && !campaign.getFundingEndsAt().before(when)) {
            // Whole minutes are truncated and capped at 59. State 2 covers 1 minute up to just
            // under 60 minutes, so 59 minutes 59 seconds gives 59.
            minutesLeft = (int) Math.min(getMillisLeft(campaign, when) / DateUtils.MINUTE_IN_MILLIS,
                    59);
        }
        return minutesLeft;
    }

    /**
     * A null campaign gives an empty string; otherwise the slug is appended to the fixed project
     * path.
     */
    public static String getCampaignUrl(Campaign campaign) {
        if (campaign == null) {
            return "";
        } else {
            return "https://www.crowdfunding.example/projects/" + campaign.getSlug();
        }
    }
}

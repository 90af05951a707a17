/*
 * Arms one wake-up alarm per campaign that starts CampaignEndingService at 09:00 local time on a
 * day derived from the campaign's funding end. Each scheduled campaign is kept as JSON in default
 * shared preferences under "campaignEndingAlarm_" plus its id, so that rescheduleAll can cancel
 * and re-arm every stored campaign whose id is in the app's saved-campaign list when the receiver
 * gets a broadcast. Cancelling outside a reschedule also deletes the stored JSON. The
 * "notificationEnding" preference gates scheduling, and "alarm_successful" holds whether the
 * latest call armed or cancelled an alarm.
 */
package com.zenvelix.android.helpers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.zenvelix.android.Archer;
import com.zenvelix.android.models.Campaign;
import com.zenvelix.android.services.CampaignEndingService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Schedules, cancels and stores the alarms that signal campaign ending events, and reschedules
 * all of them when a broadcast is received.
 */
public class CampaignEndingHelper extends BroadcastReceiver {

    public static void cancelEndingAlarm(Context context, Gson gson, Campaign campaign) {
        cancelAlarm(context, gson, campaign, false);
    }

    /**
     * Cancels using the stored copy of the campaign, so a campaign that was never saved (or
     * already removed) finds nothing and no alarm is cancelled.
     */
    public static void cancelAlarmById(Context context, String campaignId) {
        Campaign campaign = loadCampaignById(campaignId);
        if (campaign != null) {
            cancelEndingAlarm(context, Archer.getGson(), campaign);
        }
    }

    public static void scheduleEndingAlarm(Context context, Gson gson, Campaign campaign) {
        // There might not be an ending date.  In that case, do nothing since this isn't
        // scheduleable anyway.
        if (campaign.getFundingEndsAt() != null) {
            Calendar alarmTime = computeAlarmTime(campaign.getFundingEndsAt());
            scheduleAlarm(context, gson, campaign, false, alarmTime);
        }
    }

    /**
     * Cancel and schedule both run with isReschedule true, so stored JSON survives the cancel
     * pass. A campaign is skipped only when its end has passed, not when its alarm time has.
     */
    public static void rescheduleAll(Context context, Gson gson) {
        // Cancel all.  This just makes sure we have a semi-clean state.  We don't bother with
        // deleting items from disk at this point.
        cancelAll(context, gson);

        for (Campaign campaign : loadSavedCampaigns(gson)) {
            Calendar alarmTime = computeAlarmTime(campaign.getFundingEndsAt());
            scheduleAlarm(context, gson, campaign, true, alarmTime);
        }
    }

    public static void cancelAll(Context context, Gson gson) {
        for (Campaign campaign : loadSavedCampaigns(gson)) {
            cancelAlarm(context, gson, campaign, true);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any broadcast delivered to this receiver rebuilds all stored alarms. The intent's
        // content is not read.
        rescheduleAll(context, Archer.getGson());
    }

    /**
     * Shifts the end instant by a whole-hour amount derived from the zone's raw offset, then keeps
     * only the resulting day and sets it to 09:00:00.000 in that zone. For a zone at -8 hours:
     * utcHourOffset = 8, 8 - 8 - 15 = -15, hoursBeforeEndTime = -63. An end at 23:59:59 on day D
     * becomes 00:00 on D+1, then 09:00 on D-2 after 63 hours back, which stays 09:00 on D-2.
     */
    public static Calendar computeAlarmTime(Date date, TimeZone defaultTimeZone) {
        Calendar doomsday = Calendar.getInstance();
        doomsday.setTime(date);
        doomsday.setTimeZone(defaultTimeZone);
        // alarmTime is the same object as doomsday, not a copy, so every change below mutates that
        // single calendar.
        Calendar alarmTime = doomsday;

        // Integer division truncates half-hour zones, so a +5:30 offset gives -5.
        int utcHourOffset = -(alarmTime.getTimeZone().getRawOffset() / 60 / 60 / 1000);
        int pstOffsetToAlarmTime = utcHourOffset - 8 - 15;
        // Values below -23 wrap by adding 24. For a +9 hour zone, -9 - 8 - 15 = -32 becomes -8, so
        // hoursBeforeEndTime is -56.
        if (pstOffsetToAlarmTime < -23) {
            pstOffsetToAlarmTime = 24 + pstOffsetToAlarmTime;
        }

        int hoursBeforeEndTime = pstOffsetToAlarmTime - 48;
        // This extra second lets an end at exactly 23:59:59 roll into the next day before the hour
        // shift picks the day.
        alarmTime.add(Calendar.SECOND, 1);
        alarmTime.add(Calendar.HOUR, hoursBeforeEndTime);
        // These setters replace the time of day but keep the date, so the end's own hour, minutes
        // and seconds matter only through which day the shift lands on.
        alarmTime.set(Calendar.HOUR_OF_DAY, 9); // 9AM
        alarmTime.set(Calendar.MINUTE, 0);
        alarmTime.set(Calendar.SECOND, 0);
        alarmTime.set(Calendar.MILLISECOND, 0);
        return alarmTime;
    }

    /**
     * Key under which the campaign's JSON is stored in default shared preferences.
     */
    public static String alarmKey(Campaign campaign) {
        return alarmKeyForId(campaign.getId());
    }

///////////////////////////////////////////////////////////////////////////
// private methods
///////////////////////////////////////////////////////////////////////////

    private static Calendar computeAlarmTime(Date date) {
        // Uses the device zone at call time, so alarms follow a zone change only when they are
        // recomputed, as in rescheduleAll.
        return computeAlarmTime(date, TimeZone.getDefault());
    }

    private static void scheduleAlarm(Context context,
                                      Gson gson,
                                      Campaign campaign,
                                      boolean isReschedule,
                                      Calendar alarmTime) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // An unset preference counts as enabled. When it is disabled, nothing is saved, armed or
        // flagged.
        if (prefs.getBoolean("notificationEnding", true)) {
            Calendar now = Calendar.getInstance();
            long nowMillis = now.getTimeInMillis();
            // The same Calendar is reused to turn the end date into millis, which is safe only
            // because nowMillis was read first.
            now.setTime(campaign.getFundingEndsAt());
            long endTimeMillis = now.getTimeInMillis();
            long alarmTimeMillis = alarmTime.getTimeInMillis();

            // A new schedule is saved and armed only if its alarm time is still ahead. A
            // reschedule arms even a past alarm time while the campaign has not ended, and
            // AlarmManager fires such an alarm right away.
            if (!isReschedule) {
                if (alarmTimeMillis >= nowMillis) {
                    // Save campaign so that the alarm can be rescheduled later.
                    saveCampaign(campaign, gson);
                } else {
                    // If the alarm time has already past *AND* we're not rescheduling, then don't bother.
                    return;
                }
            } else if (endTimeMillis < nowMillis) {
                // This campaign has expired so don't bother.
                return;
            }

            // cancelAlarm builds the same PendingIntent so that AlarmManager.cancel can match it.
            // The match depends on campaign.hashCode() giving the same request code both times.
            PendingIntent intent = createAlarmIntent(context, gson, campaign);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            // From KitKat onward, set() may be deferred and batched, so setExact is needed to fire
            // at the computed time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmTime.getTimeInMillis(), intent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, alarmTime.getTimeInMillis(), intent);
            }

            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("alarm_successful", true);
            editor.apply();
        }
    }

    private static void cancelAlarm(Context context, Gson gson, Campaign campaign, boolean isReschedule) {
        PendingIntent pendingIntent = createAlarmIntent(context, gson, campaign);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("alarm_successful", false);
        editor.apply();

        // During a reschedule the stored JSON must stay, because rescheduleAll reads it again to
        // re-arm the alarm.
        if (!isReschedule) {
            removeCampaign(campaign.getId());
        }
    }

    private static PendingIntent createAlarmIntent(Context context,
                                                   Gson gson,
                                                   Campaign campaign) {
        Intent endingIntent = new Intent(context, CampaignEndingService.class);
        endingIntent.putExtra("campaign", CampaignHelper.serializeCampaign(gson, campaign));
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so the
        // service gets the campaign as it was when the alarm was last set.
        return PendingIntent.getService(context, campaign.hashCode(), endingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static String alarmKeyForId(String campaignId) {
        return "campaignEndingAlarm_" + campaignId;
    }

    /**
     * Writes through the application instance rather than a caller's context, so it can be called
     * without one.
     */
    private static void saveCampaign(Campaign campaign, Gson gson) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Archer.getInstance());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(alarmKey(campaign), CampaignHelper.serializeCampaign(gson, campaign));
        editor.apply();
    }

    private static Campaign loadCampaignById(String campaignId) {
        return loadCampaign(campaignId, Archer.getGson());
    }

    private static Campaign loadCampaign(String campaignId,
                                         Gson gson) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Archer.getInstance());
        String campaignJson = prefs.getString(alarmKeyForId(campaignId), "");
        // The empty default means no stored campaign, which returns null.
        return !campaignJson.isEmpty() ? CampaignHelper.parseCampaign(gson, campaignJson) : null;
    }

    private static void removeCampaign(String campaignId) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Archer.getInstance());
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(alarmKeyForId(campaignId));
        editor.apply();
    }

    // Loads the stored campaigns for the IDs of the saved campaigns.
    private static List<Campaign> loadSavedCampaigns(Gson gson) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Archer.getInstance());
        List<Campaign> campaigns = new ArrayList<>();
        // Ids in the saved list without stored JSON are skipped, and stored JSON for ids missing
        // from that list is never loaded.
        for (String campaignId : Archer.getInstance().getSavedCampaigns()) {
            String campaignJson = prefs.getString(alarmKeyForId(campaignId), "");
            if (!campaignJson.isEmpty()) {
                Campaign parsedCampaign = CampaignHelper.parseCampaign(gson, campaignJson);
                campaigns.add(parsedCampaign);
            }
        }
        return campaigns;
    }
}

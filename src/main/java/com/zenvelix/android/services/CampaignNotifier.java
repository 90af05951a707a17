/*
 * Builds, posts and cancels the "campaign ending" notification. showEndingNotification loads the
 * campaign's medium image synchronously through Picasso, so it must run off the main thread.
 * buildNotification then makes a notification that opens CampaignActivity, and postNotification
 * posts it. Posting and cancelling both use the tag "campaignEnding" and record the outcome in the
 * default shared preferences under "notificationSuccessful". The campaign's hashCode is both the
 * PendingIntent request code and the notification id, so a later cancel must pass that same value.
 */
package com.zenvelix.android.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;

import com.squareup.picasso.Picasso;
import com.zenvelix.android.R;
import com.zenvelix.android.activities.CampaignActivity;
import com.zenvelix.android.models.Campaign;

import java.io.IOException;

import timber.log.Timber;

public final class CampaignNotifier {
  public static final String TAG = CampaignNotifier.class.getSimpleName();

  private CampaignNotifier() {

  }

  public static void showEndingNotification(Context context, Campaign c, Bundle bundle,
      Picasso picasso, long when) {
    Bitmap bigPicture = null;
    try {
      String url = c.getImageTypes().getMedium();
      // If the load throws IOException, the error is logged and the notification is still built
      // with a null bigPicture.
      bigPicture = picasso.load(url).get();
    } catch (IOException e) {
      Timber.e(e, "Failed to load bigPicture.");
    }

    buildNotification(context, c, bundle, when, bigPicture);
  }

  private static void buildNotification(Context context, Campaign c, Bundle bundle, long when,
      Bitmap bigPicture) {

    Resources res = context.getResources();
    String message = res.getString(R.string.campaign_ending_soon);

    Intent intent = new Intent(context, CampaignActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("campaignId", c.getId());
    intent.putExtra("googleEvent", "Open App From Saved Notification");
    // FLAG_UPDATE_CURRENT makes a repeat for the same campaign reuse the existing PendingIntent
    // with fresh extras, and bundle is passed as the activity start options.
    PendingIntent pendingIntent = PendingIntent.getActivity(context, c.hashCode(), intent,
        PendingIntent.FLAG_UPDATE_CURRENT, bundle);

    Notification notification = new NotificationCompat.Builder(context).setDefaults(Notification.DEFAULT_ALL)
        .setSmallIcon(R.drawable.ic_go_notification_white_small)
        .setContentTitle(c.getTitle())
        .setContentText(res.getString(R.string.touch_to_view))
        .setContentInfo(res.getString(R.string.ending_soon))
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setTicker(message)
        .setShowWhen(true)
        .setWhen(when)
        .setGroup("campaignEnding")
        .setCategory("recommendation").setContentIntent(pendingIntent).setColor(
            context.getResources().getColor(R.color.gogenta))
        .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bigPicture)
            .setBigContentTitle(c.getTitle())
            .setSummaryText(res.getString(R.string.touch_to_view)))
        .build();

    postNotification(context, notification, c.hashCode());
  }

  private static void postNotification(Context context, Notification notification, int id) {
    NotificationManager notificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    // Notifying again with the same tag and id replaces the earlier notification instead of adding
    // a second one.
    notificationManager.notify("campaignEnding", id, notification);
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("notificationSuccessful", true);
    // apply writes the flag in the background and does not report failure.
    editor.apply();
  }

  public static void cancelNotification(Context context, int id) {
    NotificationManager notificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    notificationManager.cancel("campaignEnding", id);
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("notificationSuccessful", false);
    editor.apply();
  }
}

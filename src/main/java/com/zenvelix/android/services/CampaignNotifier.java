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
import android.support.v4.app.bc;
import android.support.v4.app.be;

import com.d.c.ad;
import com.zenvelix.android.R;
import com.zenvelix.android.activities.CampaignActivity;
import com.zenvelix.android.models.Campaign;

import java.io.IOException;

public final class CampaignNotifier {
  public static final String TAG = CampaignNotifier.class.getSimpleName();

  private CampaignNotifier() {

  }

  /**
   * The image is loaded before building. An IOException only leaves bigPicture null, so the
   * notification is still posted without a picture.
   */
  public static void showEndingNotification(Context context, Campaign c, Bundle bundle,
      ad picasso, long when) {
    Bitmap bigPicture = null;
    Exception imageException = null;
    try {
      String url = c.getImageTypes().getMedium();
      bigPicture = picasso.a(url).d();
    } catch (IOException e) {
      imageException = e;
    }

    if (imageException != null) {
      g.a.a_2.a(imageException, "Failed to load bigPicture.");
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
    // c.hashCode() is both the request code and the notification id. With FLAG_UPDATE_CURRENT, a
    // repeat with the same hash updates the existing PendingIntent's extras.
    PendingIntent pendingIntent = PendingIntent.getActivity(context, c.hashCode(), intent,
        PendingIntent.FLAG_UPDATE_CURRENT, bundle);

    Notification notification = new be(context).b(-1)
        .a(R.drawable.ic_go_notification_white_small)
        .a((CharSequence) c.getTitle())
        .b((CharSequence) res.getString(R.string.touch_to_view))
        .d(res.getString(R.string.ending_soon))
        .c(0)
        .e(message)
        .a(true)
        .a(when)
        .b("campaignEnding")
        .a("recommendation").a(pendingIntent).d(
            context.getResources().getColor(R.color.gogenta))
        .a(new bc().a(bigPicture)
            .a(c.getTitle())
            .b(res.getString(R.string.touch_to_view)))
        .b();

    postNotification(context, notification, c.hashCode());
  }

  /**
   * Posts under the tag campaignEnding; cancelNotification must pass the same tag and id to remove
   * it.
   */
  private static void postNotification(Context context, Notification notification, int id) {
    NotificationManager notificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    notificationManager.notify("campaignEnding", id, notification);
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor editor = preferences.edit();
    // notificationSuccessful reflects the last post or cancel; apply writes to disk in the
    // background.
    editor.putBoolean("notificationSuccessful", true);
    editor.apply();
  }

  /**
   * Clears the flag even if no notification with this id was showing.
   */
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

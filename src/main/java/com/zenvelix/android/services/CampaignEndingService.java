/*
 * Shows a "campaign ending soon" notification for a campaign passed as JSON in the intent, then
 * cancels that campaign's alarm. onCreate injects the Gson and Picasso fields and takes a wake
 * lock that onDestroy releases, so the device stays awake while queued intents are handled one at
 * a time on the worker thread.
 */
package com.zenvelix.android.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.text.TextUtils;

import com.squareup.picasso.Picasso;
import com.google.gson.Gson;
import com.zenvelix.android.Archer;
import com.zenvelix.android.helpers.CampaignEndingHelper;
import com.zenvelix.android.helpers.CampaignHelper;
import com.zenvelix.android.models.Campaign;

import java.util.Calendar;

public class CampaignEndingService extends IntentService {

  public static final String TAG = CampaignEndingService.class.getSimpleName();
  private PowerManager.WakeLock wakeLock;
  Picasso picasso;
  Gson gson;

  public CampaignEndingService() {
    super("CampaignEndingIntentService");
  }

  @Override public void onCreate() {
    super.onCreate();
    Archer.getInstance().getComponent().inject(this);
    PowerManager manager = (PowerManager) getSystemService(Context.POWER_SERVICE);
    // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is taken, and ON_AFTER_RELEASE keeps
    // it on briefly after release.
    wakeLock =
        manager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK |
            PowerManager.ACQUIRE_CAUSES_WAKEUP |
            PowerManager.ON_AFTER_RELEASE, "CampaignEnding");
    wakeLock.acquire();
  }

  @Override public void onDestroy() {
    wakeLock.release();
    super.onDestroy();
  }

  @Override protected void onHandleIntent(Intent intent) {

    String campaignJson = intent.getStringExtra("campaign");
    // A missing or empty "campaign" extra ends the call with nothing shown.
    if (TextUtils.isEmpty(campaignJson)) {
      return;
    }

    Campaign c = CampaignHelper.parseCampaign(gson, campaignJson);

    Calendar cal = Calendar.getInstance();
    long currentTime = cal.getTimeInMillis();

    cal.setTime(c.getFundingEndsAt());
    long expirationTime = cal.getTimeInMillis();

    // If expired the time to notify has passed
    if (expirationTime < currentTime) {
      // A funding end at 1,000 ms when now is 2,000 ms returns here, so neither the notification
      // nor the alarm cancel happens.
      return;
    }

    CampaignNotifier.showEndingNotification(getBaseContext(), c, intent.getExtras(), picasso,
        expirationTime);
    // The alarm for this campaign id is cancelled only once the notification has been posted.
    CampaignEndingHelper.cancelAlarmById(Archer.getInstance(), c.getId());
  }
}

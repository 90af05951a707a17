package com.zenvelix.android.activities;

import com.zenvelix.android.helpers.AuthenticationLauncher;
import com.zenvelix.android.models.bus.NoHostErrorEvent;
import com.zenvelix.android.models.bus.NoInternetConnectionEvent;
import com.zenvelix.android.models.bus.RequestLoginToSaveCampaignEvent;

import java.lang.ref.WeakReference;

/**
 * Handles bus events for one BaseActivity; every handler does nothing once that activity has been
 * collected.
 */
public class ActivityEventHandler {

  private WeakReference<BaseActivity> activityRef;

  public ActivityEventHandler(BaseActivity activity) {
    this.activityRef = new WeakReference<BaseActivity>(activity);
  }

  @com.d.b.i
  public void onRequestLoginToSaveCampaign(RequestLoginToSaveCampaignEvent event) {
    BaseActivity activity = activityRef.get();
    if (activity != null) {
      // 104 is the request code BaseActivity handles to save the campaign after login
      AuthenticationLauncher.startAuthenticationForResult(activity,
          104, event.getCampaign());
    }
  }

  @com.d.b.i
  public void noInternetConnection(NoInternetConnectionEvent event) {
    BaseActivity activity = activityRef.get();
    if (activity != null) {
      c.a.a.a.a.c_2.a();
      // Reuses the single view inflated in BaseActivity.onCreate.
      c.a.a.a.a.c_2.a(activity, activity.noInternetView).c();
    }
  }

  @com.d.b.i
  public void noHostError(NoHostErrorEvent event) {
    BaseActivity activity = activityRef.get();
    if (activity != null) {
      // Only logs the URL; the activity itself is not touched.
      g.a.a_2.b("No host available calling: %s", event.getUrl());
    }
  }
}

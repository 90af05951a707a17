/*
 * Handles Otto bus events for a BaseActivity. It holds the activity only through a WeakReference,
 * so the handler never keeps a destroyed activity reachable. Each handler first resolves that
 * reference and does nothing if the activity is gone. A login-to-save request starts
 * authentication for a result, a no-internet event shows the activity's noInternetView as a
 * Crouton, and a no-host event is only logged.
 */
package com.zenvelix.android.activities;

import com.squareup.otto.Subscribe;
import com.zenvelix.android.helpers.AuthenticationLauncher;
import com.zenvelix.android.models.bus.NoHostErrorEvent;
import com.zenvelix.android.models.bus.NoInternetConnectionEvent;
import com.zenvelix.android.models.bus.RequestLoginToSaveCampaignEvent;

import java.lang.ref.WeakReference;

import timber.log.Timber;

import de.keyboardsurfer.android.widget.crouton.Crouton;

public class ActivityEventHandler {

  private WeakReference<BaseActivity> activityRef;

  public ActivityEventHandler(BaseActivity activity) {
    this.activityRef = new WeakReference<BaseActivity>(activity);
  }

  @Subscribe
  public void onRequestLoginToSaveCampaign(RequestLoginToSaveCampaignEvent event) {
    BaseActivity activity = activityRef.get();
    if (activity != null) {
      // 104 is the request code BaseActivity handles to save the campaign after login
      AuthenticationLauncher.startAuthenticationForResult(activity,
          104, event.getCampaign());
    }
  }

  @Subscribe
  public void noInternetConnection(NoInternetConnectionEvent event) {
    BaseActivity activity = activityRef.get();
    if (activity != null) {
      // Clearing the Crouton queue first means repeated no-internet events leave one banner
      // instead of a growing queue of identical ones.
      Crouton.cancelAllCroutons();
      Crouton.make(activity, activity.noInternetView).show();
    }
  }

  @Subscribe
  public void noHostError(NoHostErrorEvent event) {
    BaseActivity activity = activityRef.get();
    if (activity != null) {
      Timber.w("No host available calling: %s", event.getUrl());
    }
  }
}

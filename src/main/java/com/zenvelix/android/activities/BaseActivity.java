/*
 * Abstract base for activities that ties injection, bus registration and an API session timer to
 * the lifecycle. onCreate injects bus and service and builds the event handler and the no-internet
 * view that the handler shows. onResume resets an expired session and registers this activity and
 * the handler on the bus; onPause starts the session timer and unregisters both. onStart reports a
 * screen view, and onActivityResult saves the campaign returned by a successful login.
 */
package com.zenvelix.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.squareup.otto.Bus;
import com.urbanairship.google.PlayServicesUtils;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.helpers.AnalyticsTracker;
import com.zenvelix.android.models.IGGService;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends AppCompatActivity {

  Bus bus;
  IGGService service;

  View noInternetView;

  private ActivityEventHandler eventHandler;

  /**
   * Unsubscribed once in onDestroy; after that, CompositeSubscription unsubscribes any
   * subscription added to it at once.
   */
  protected final CompositeSubscription subscriptions = new CompositeSubscription();
  /**
   * When false, loadData sends no screen view. Because loadData unboxes this Boolean, it must
   * never be set to null.
   */
  protected Boolean refreshOnStart = true;

  public abstract String getRequestUrl();

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Fills bus and service; onResume dereferences bus, so this must happen before the first
    // onResume.
    Archer.getInstance().getComponent().inject(this);

    eventHandler = new ActivityEventHandler(this);

    // Inflated without a parent so ActivityEventHandler can hand it to Crouton as a standalone
    // view.
    noInternetView = getLayoutInflater().inflate(R.layout.partial_no_internet, null);
  }

  @Override
  protected void onStart() {
    super.onStart();

    if (PlayServicesUtils.isGooglePlayStoreAvailable()) {
      PlayServicesUtils.handleAnyPlayServicesError(this);
    }

    // Runs on every onStart, including a return from another activity, so the screen view is
    // reported each time.
    loadData();
  }

  protected void loadData() {
    if (refreshOnStart) {
      AnalyticsTracker.sendScreenView(getRequestUrl());
    }
  }

  @Override
  protected void onResume() {
    super.onResume();

    Archer.getInstance().getIggService().getApiSession().resetIfExpired();
    // onPause makes the matching unregister calls on the same two objects; keep both pairs in step.
    bus.register(this);
    bus.register(eventHandler);
  }

  @Override
  protected void onPause() {
    // The timer starts on pause and resetIfExpired checks it on resume, so time spent away from
    // the activity can expire the session.
    Archer.getInstance().getIggService().getApiSession().startTimer();
    bus.unregister(this);
    bus.unregister(eventHandler);
    super.onPause();
  }

  protected void toggleKeyboard() {
    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    // SHOW_FORCED together with HIDE_IMPLICIT_ONLY toggles the keyboard: it shows it when hidden
    // and hides it when shown.
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
  }

  protected void hideKeyboard() {
    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    // Nothing is hidden when no view has focus or the focused view has no window token.
    if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null && imm != null) {
      imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    subscriptions.unsubscribe();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (resultCode == RESULT_OK) {
      // 104: login was requested in order to save a campaign
      if (requestCode == 104) {
        // With RESULT_OK and code 104, data must be non-null and carry a parcelable "campaign"
        // extra, or this call fails.
        service.saveCampaign(data.getParcelableExtra("campaign"));
      }
    }
  }

  /** The height of the action bar from the theme, in pixels. */
  public int getActionBarHeight() {
    TypedValue value = new TypedValue();
    // Resolves the theme's actionBarSize to a complex dimension, then converts it with the display
    // metrics; for example, 56dp at density 2.0 gives 112 pixels.
    getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true);
    return TypedValue.complexToDimensionPixelSize(value.data, getResources().getDisplayMetrics());
  }
}

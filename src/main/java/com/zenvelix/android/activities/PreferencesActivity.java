/*
 * Hosts the preferences fragment and reacts to preference changes for as long as the activity
 * exists. Each change is posted on the app bus as an EnvironmentChangedEvent. A change to "env"
 * while an access token is stored first posts a sign-out event and shows a toast.
 */
package com.zenvelix.android.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.squareup.otto.Bus;

import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.fragments.PreferencesFragment;
import com.zenvelix.android.helpers.AccessTokenStore;
import com.zenvelix.android.models.bus.EnvironmentChangedEvent;
import com.zenvelix.android.models.bus.SignOutEvent;

public class PreferencesActivity extends BaseActivity
    implements SharedPreferences.OnSharedPreferenceChangeListener {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new PreferencesFragment()).commit();
    // Registered here until onDestroy, so this activity receives every change to the default
    // preferences while it exists.
    PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
  }

  @Override protected void onDestroy() {
    // Matches the registration in onCreate, so changes stop reaching this activity once it is
    // destroyed.
    PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
    super.onDestroy();
  }

  @Override public String getRequestUrl() {
    return "Preferences";
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    String token = AccessTokenStore.getAccessToken();
    Bus bus = Archer.getInstance().getBus();

    if (key.equals("env")) {
      // Only a non-empty token triggers the sign-out event and toast. The environment event below
      // is posted in every case.
      if (!token.isEmpty()) {
        bus.post(new SignOutEvent());
        Toast.makeText(Archer.getInstance().getApplicationContext(),
            Archer.getInstance().getString(R.string.toast_sign_out), Toast.LENGTH_LONG).show();
      }
    }
    bus.post(new EnvironmentChangedEvent(sharedPreferences, key));
  }
}

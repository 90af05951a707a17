/*
 * Pairs a SharedPreferences instance with a changed key, the same argument pair a preference
 * change listener receives, so subscribers can read the new value by that key.
 */
package com.zenvelix.android.models.bus;

import android.content.SharedPreferences;

public class EnvironmentChangedEvent {

  private SharedPreferences sharedPreferences;
  private String key;

  public EnvironmentChangedEvent(SharedPreferences sharedPreferences, String key) {
    this.sharedPreferences = sharedPreferences;
    this.key = key;
  }

  public SharedPreferences getSharedPreferences() {
    return sharedPreferences;
  }

  public String getKey() {
    return key;
  }
}

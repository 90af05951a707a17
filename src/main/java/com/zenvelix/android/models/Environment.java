/*
 * Holds the chosen environment type and the configured server URL. getInstance loads them once
 * from the default shared preferences. They are reloaded when an EnvironmentChangedEvent reaches
 * this instance through an Otto bus it is registered on. Each URL getter returns a fixed
 * production host or the configured server.
 */
package com.zenvelix.android.models;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.squareup.otto.Subscribe;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.models.bus.EnvironmentChangedEvent;

/**
 * The server environment the app talks to, chosen by the "env" preference. Production uses the
 * platform's hosts; "stage" and "test" use the server named by the "serverUrl" preference
 * (default R.string.test_server_url) for the API, the web pages and the video and map calls.
 */
public class Environment {

  private static Environment instance;

  private String type;
  private String serverUrl;

  /**
   * Synchronized, so only one instance is ever created even when the first calls come from two
   * threads at once.
   */
  public static synchronized Environment getInstance() {
    if (instance == null) {
      instance = new Environment();
      instance.load(PreferenceManager.getDefaultSharedPreferences(Archer.getInstance()));
    }
    return instance;
  }

  private void load(SharedPreferences preferences) {
    // Both defaults come from string resources, so a fresh install uses R.string.default_env and
    // R.string.test_server_url.
    type = preferences.getString("env", Archer.getInstance().getString(R.string.default_env));
    serverUrl = preferences.getString("serverUrl", Archer.getInstance().getString(R.string.test_server_url));
  }

  @Subscribe
  public void onEnvironmentChanged(EnvironmentChangedEvent event) {
    // Reloads from the preferences the event carries. URLs that callers read earlier are not
    // updated.
    load(event.getSharedPreferences());
  }

  public String getType() {
    return type;
  }

  public boolean production() {
    // Any type other than exactly "production", including "stage", "test" or an unknown value,
    // sends every getter to serverUrl.
    return "production".equals(type);
  }

  /** The web root, without a trailing slash. */
  public String getRootURL() {
    return production() ? "https://www.crowdfunding.example" : serverUrl;
  }

  public String getApiURL() {
    // Outside production the API sits under the configured server: a serverUrl of S gives S/v1.
    return production() ? "https://api.crowdfunding.example/v1" : serverUrl + "/v1";
  }

  public String getGeocodeURL() {
    // Outside production, the geocode, YouTube and Vimeo getters all return the same configured
    // server.
    return production() ? "https://maps.googleapis.com" : serverUrl;
  }

  public String getYoutubeURL() {
    return production() ? "https://www.googleapis.com" : serverUrl;
  }

  public String getVimeoURL() {
    return production() ? "https://vimeo.com" : serverUrl;
  }
}

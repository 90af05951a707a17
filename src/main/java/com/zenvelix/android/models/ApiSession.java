/*
 * Owns the cookie store of the shared OkHttpClient and swaps in an empty one when the session must
 * start over. startTimer records when the app went to the background. resetIfExpired compares the
 * current time against that record. A pausedAt of -1 means no pause is being timed.
 */
package com.zenvelix.android.models;

import com.squareup.okhttp.OkHttpClient;

import java.net.CookieManager;
import java.net.CookiePolicy;

/**
 * The API's cookie session on the shared OkHttpClient. A session left in the background for
 * longer than EXPIRY_MILLIS starts anew when the app comes back.
 */
public class ApiSession {

  /**
   * 30 × 60 × 1000 = 1,800,000 ms, which is thirty minutes.
   */
  static final long EXPIRY_MILLIS = 30 * 60 * 1000L;

  private final OkHttpClient client;
  private long pausedAt = -1;

  public ApiSession(OkHttpClient client) {
    this.client = client;
    reset();
  }

  /** Drops the session's cookies. */
  public void reset() {
    // A CookieManager built with a null store gets a new in-memory store, so earlier cookies are
    // gone. ACCEPT_ALL keeps every cookie the server sets.
    client.setCookieHandler(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
    pausedAt = -1;
  }

  /** Called when the app goes to the background. */
  public void startTimer() {
    pausedAt = System.currentTimeMillis();
  }

  public void resetIfExpired() {
    // Example: paused at T and resumed at T + 1,900,000 ms. The gap exceeds 1,800,000, so the
    // cookies are dropped. A gap of exactly 1,800,000 keeps them.
    if (pausedAt != -1 && System.currentTimeMillis() - pausedAt > EXPIRY_MILLIS) {
      reset();
    }
    // Always cleared, so a second call without a new startTimer never resets.
    pausedAt = -1;
  }
}

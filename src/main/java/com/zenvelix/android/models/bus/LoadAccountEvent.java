/*
 * Carries only the access token to use when loading an account.
 */
package com.zenvelix.android.models.bus;

public class LoadAccountEvent {

  private String accessToken;

  public LoadAccountEvent(String accessToken) {
    this.accessToken = accessToken;
  }

  public String getAccessToken() {
    return accessToken;
  }
}

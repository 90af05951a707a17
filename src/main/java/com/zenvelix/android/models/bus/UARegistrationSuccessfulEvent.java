package com.zenvelix.android.models.bus;

/**
 * Carries the channel ID of a successful UA registration.
 */
public class UARegistrationSuccessfulEvent {

  private String channelId;

  /**
   * The channel id is stored as given, with no null check.
   */
  public UARegistrationSuccessfulEvent(String channelId) {
    this.channelId = channelId;
  }

  public String getChannelId() {
    return channelId;
  }
}

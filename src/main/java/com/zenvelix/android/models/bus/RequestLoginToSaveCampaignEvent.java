/*
 * Holds only the campaign reference, the same object the poster passed, for whoever saves it after
 * login.
 */
package com.zenvelix.android.models.bus;

import com.zenvelix.android.models.Campaign;

/**
 * Posted when a signed-out user taps save; the campaign is saved once the login succeeds.
 */
public class RequestLoginToSaveCampaignEvent {
  private Campaign campaign;

  public RequestLoginToSaveCampaignEvent(Campaign campaign) {
    this.campaign = campaign;
  }

  public Campaign getCampaign() {
    return campaign;
  }
}

/*
 * Carries one loaded Campaign, set in the constructor and exposed only through a getter.
 */
package com.zenvelix.android.models.bus;

import com.zenvelix.android.models.Campaign;

public class CampaignLoadedEvent {

  private Campaign campaign;

  public CampaignLoadedEvent(Campaign campaign) {
    this.campaign = campaign;
  }

  public Campaign getCampaign() {
    return campaign;
  }
}

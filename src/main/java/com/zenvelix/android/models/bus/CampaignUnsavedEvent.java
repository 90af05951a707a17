package com.zenvelix.android.models.bus;

import com.zenvelix.android.models.Campaign;

/**
 * An event fired when a user unsaves a campaign.
 */
public class CampaignUnsavedEvent {

  private Campaign campaign;

  /**
   * Unlike CampaignSavedEvent, this is not an IggEvent and takes no predecessor.
   */
  public CampaignUnsavedEvent(Campaign campaign) {
    this.campaign = campaign;
  }

  public Campaign getCampaign() {
    return campaign;
  }

}

package com.zenvelix.android.models.bus;

import com.zenvelix.android.models.Campaign;

/**
 * An event fired when a user saves a campaign.
 */
public class CampaignSavedEvent extends IggEvent {

  private Campaign campaign;

  public CampaignSavedEvent(Campaign campaign) {
    // Uses IggEvent's no-argument constructor; this event takes no predecessor.
    super();
    this.campaign = campaign;
  }

  public Campaign getCampaign() {
    return campaign;
  }

}

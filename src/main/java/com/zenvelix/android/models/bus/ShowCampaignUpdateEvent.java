/*
 * Carries a CampaignUpdate to show; unlike most events here, the update can be replaced after
 * construction.
 */
package com.zenvelix.android.models.bus;

import com.zenvelix.android.models.CampaignUpdate;

public class ShowCampaignUpdateEvent {

  private CampaignUpdate campaignUpdate;

  public ShowCampaignUpdateEvent(CampaignUpdate campaignUpdate) {
    this.campaignUpdate = campaignUpdate;
  }

  public CampaignUpdate getCampaignUpdate() {
    return campaignUpdate;
  }

  /**
   * This is the only setter, so a subscriber that changes the update changes it for every later
   * reader of this instance.
   */
  public void setCampaignUpdate(CampaignUpdate campaignUpdate) {
    this.campaignUpdate = campaignUpdate;
  }
}

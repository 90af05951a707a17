package com.zenvelix.android.models.bus;

import com.zenvelix.android.models.CampaignUpdate;

/**
 * An event fired when a user clicks on a campaign update.
 */
public class CampaignUpdateClickedEvent {

  private final String campaignId;
  private final CampaignUpdate campaignUpdate;

  /**
   * Both values are stored as given. The id is a String here, while LoadCampaignUpdatesEvent takes
   * an int.
   */
  public CampaignUpdateClickedEvent(String campaignId, CampaignUpdate campaignUpdate) {
    this.campaignId = campaignId;
    this.campaignUpdate = campaignUpdate;
  }

  public CampaignUpdate getCampaignUpdate() {
    return campaignUpdate;
  }

  public String getCampaignId() {
    return campaignId;
  }
}

/*
 * Names a campaign id and a page of its updates to load.
 */
package com.zenvelix.android.models.bus;

public class LoadCampaignUpdatesEvent {

  private int campaignId;
  private int page;

  public LoadCampaignUpdatesEvent(int campaignId, int page) {
    this.campaignId = campaignId;
    this.page = page;
  }

  public int getCampaignId() {
    return campaignId;
  }

  public int getPage() {
    return page;
  }
}

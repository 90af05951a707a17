/*
 * Carries the campaign to open plus two analytics strings, all set only in the constructor;
 * nothing here checks them, so null values pass through to subscribers as given.
 */
package com.zenvelix.android.models.bus;

import com.zenvelix.android.models.Campaign;

/**
 * Asks the host to open a campaign; category and event name the analytics event of the tap.
 */
public class ShowCampaignEvent {
  private Campaign campaign;
  private String category;
  private String event;

  public ShowCampaignEvent(Campaign campaign, String category, String event) {
    this.campaign = campaign;
    this.category = category;
    this.event = event;
  }

  public Campaign getCampaign() {
    return campaign;
  }

  public String getCategory() {
    return category;
  }

  public String getEvent() {
    return event;
  }
}

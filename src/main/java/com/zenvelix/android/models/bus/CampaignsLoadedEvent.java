/*
 * Carries a list of loaded campaigns; the list is kept by reference as passed in.
 */
package com.zenvelix.android.models.bus;

import com.zenvelix.android.models.Campaign;

import java.util.List;

/**
 * An event fired when a list of campaigns is loaded.
 */
public class CampaignsLoadedEvent extends IggEvent {
  private List<Campaign> campaigns;

  public CampaignsLoadedEvent(List<Campaign> campaigns) {
    this.campaigns = campaigns;
  }

  /**
   * Passes the predecessor to the IggEvent constructor, while the one-argument form uses
   * IggEvent's no-argument constructor.
   */
  public CampaignsLoadedEvent(List<Campaign> campaigns, IggEvent predecessor) {
    super(predecessor);
    this.campaigns = campaigns;
  }

  public List<Campaign> getCampaigns() {
    return campaigns;
  }
}

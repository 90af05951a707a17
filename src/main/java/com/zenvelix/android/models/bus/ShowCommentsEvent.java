/*
 * Carries the Campaign whose comments should be shown.
 */
package com.zenvelix.android.models.bus;

import com.zenvelix.android.models.Campaign;

public class ShowCommentsEvent {

  private Campaign campaign;

  public ShowCommentsEvent(Campaign campaign) {
    this.campaign = campaign;
  }

  public Campaign getCampaign() {
    return campaign;
  }
}

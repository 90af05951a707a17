/*
 * Holds the id and title of a clicked campaign plus the simple class name of the row that raised
 * the click, which is used only to build an analytics label.
 */
package com.zenvelix.android.models.bus;

import android.text.TextUtils;

import com.zenvelix.android.adapters.rows.CompactDrawerCampaignRow;
import com.zenvelix.android.adapters.rows.DrawerCampaignRow;

/**
 * An event fired when a {@link com.zenvelix.android.models.Campaign Campaign}
 * is clicked.
 */
public class CampaignClickedEvent {

  private final String campaignId;
  private final String campaignTitle;
  private final String sourceClassName;

  public CampaignClickedEvent(String campaignId, String campaignTitle, String sourceClassName) {
    this.campaignId = campaignId;
    this.campaignTitle = campaignTitle;
    this.sourceClassName = sourceClassName;
  }

  /**
   * Compares the source name with the simple names of the two drawer row classes. For example,
   * "CompactDrawerCampaignRow" gives "Small Card" and "DrawerCampaignRow" gives "Large Card". Any
   * other name, including null, leaves the empty string.
   */
  public String getGALabel() {
    String label = "";
    if(TextUtils.equals(sourceClassName, CompactDrawerCampaignRow.class.getSimpleName())) {
      label = "Small Card";
    }
    else if(TextUtils.equals(sourceClassName, DrawerCampaignRow.class.getSimpleName())) {
      label = "Large Card";
    }
    return label;
  }

  public String getCampaignId() {
    return campaignId;
  }

  public String getCampaignTitle() {
    return campaignTitle;
  }
}

/*
 * Wraps the single campaign that a one-campaign API answer carries.
 */
package com.zenvelix.android.models;

import lombok.Getter;

/**
 * The API's answer for one campaign.
 */
@Getter
public class IGGCampaignResponse {
  private Campaign campaign;
}

/*
 * Carries one page of campaign updates; getList hands them to code that works on any IGGResponse
 * page, next to its pagination.
 */
package com.zenvelix.android.models;

import java.util.List;

import lombok.Getter;

/**
 * One page of campaignUpdates from the API.
 */
@Getter
public class IGGCampaignUpdatesResponse extends IGGResponse {
  private List<CampaignUpdate> campaignUpdates;

  @Override
  public List<CampaignUpdate> getList() {
    return campaignUpdates;
  }
}

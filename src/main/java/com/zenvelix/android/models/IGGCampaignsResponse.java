/*
 * Carries one page of campaigns, exposed through getList so generic paging code can read them.
 */
package com.zenvelix.android.models;

import java.util.List;

import lombok.Getter;

/**
 * One page of campaigns from the API.
 */
@Getter
public class IGGCampaignsResponse extends IGGResponse {
  private List<Campaign> campaigns;

  @Override
  public List<Campaign> getList() {
    return campaigns;
  }
}

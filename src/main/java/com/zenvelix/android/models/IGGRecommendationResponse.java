/*
 * Holds the recommended campaigns as one unpaged list, with no pagination block.
 */
package com.zenvelix.android.models;

import java.util.List;

import lombok.Getter;

/**
 * The campaigns recommended for a city and categories.
 */
@Getter
public class IGGRecommendationResponse {
  private List<Campaign> campaigns;
}

/*
 * getThumbnailUrl returns the large thumbnail, so callers don't depend on which size is used.
 */
package com.zenvelix.android.models;

import lombok.Getter;

/**
 * A video's details from the video API, for its thumbnail.
 */
@Getter
public class VimeoVideoInfo {
  private String thumbnailLarge;

  public String getThumbnailUrl() {
    return thumbnailLarge;
  }
}

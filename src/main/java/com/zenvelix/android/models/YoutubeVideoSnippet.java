/*
 * Mirrors the nesting of the video answer down to the high thumbnail's url; reaching it means
 * walking items, snippet, thumbnails, high and url, any of which may be absent.
 */
package com.zenvelix.android.models;

import java.util.List;

import lombok.Getter;

/**
 * The snippet of a video from the video API, for its thumbnail.
 */
@Getter
public class YoutubeVideoSnippet {
  private List<Item> items;

  @Getter
  public static class Item {
    private Snippet snippet;
  }

  @Getter
  public static class Snippet {
    private Thumbnails thumbnails;
  }

  @Getter
  public static class Thumbnails {
    private Thumbnail high;
  }

  @Getter
  public static class Thumbnail {
    private String url;
  }
}

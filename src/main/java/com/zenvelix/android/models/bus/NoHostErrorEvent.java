package com.zenvelix.android.models.bus;

/**
 * Posted when the host of a url cannot be reached.
 */
public class NoHostErrorEvent {

  private String url;

  /**
   * The url is stored as given, unparsed and unchecked.
   */
  public NoHostErrorEvent(String url) {
    this.url = url;
  }

  public String getUrl() {
    return url;
  }
}

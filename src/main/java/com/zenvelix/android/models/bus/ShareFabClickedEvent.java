/*
 * Carries the title used for analytics when the share button is clicked.
 */
package com.zenvelix.android.models.bus;

public class ShareFabClickedEvent {
  private final String gaTitle;

  public ShareFabClickedEvent(String gaTitle) {
    this.gaTitle = gaTitle;
  }

  public String getGaTitle() {
    return gaTitle;
  }
}

package com.zenvelix.android.models.bus;

/**
 * Used to scroll a list to the given position.
 */
public class ScrollEvent {
  /**
   * Position is stored unchecked; bounds are left to the receiver.
   */
  private int position;

  public ScrollEvent(int position) {
    this.position = position;
  }

  public int getPosition() {
    return position;
  }
}

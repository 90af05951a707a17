package com.zenvelix.android.models.bus;

/**
 * Fired when the completed status of a campaign changes.
 */
public class CompletedStatusChangedEvent {
  /**
   * Carries only this one flag; the earlier status is not included.
   */
  private final boolean completed;

  public CompletedStatusChangedEvent(boolean completed) {
    this.completed = completed;
  }

  public boolean isCompleted() {
    return completed;
  }
}

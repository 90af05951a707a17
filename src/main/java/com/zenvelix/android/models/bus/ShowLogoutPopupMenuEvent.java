package com.zenvelix.android.models.bus;

import android.view.View;

/**
 * Shows the logout popup menu for the given view.
 */
public class ShowLogoutPopupMenuEvent {
  /**
   * Holds the given View reference; no null check is made.
   */
  private final View view;

  public ShowLogoutPopupMenuEvent(View view) {
    this.view = view;
  }

  public View getView() {
    return view;
  }
}

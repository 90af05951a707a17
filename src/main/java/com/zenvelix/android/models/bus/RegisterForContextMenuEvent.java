package com.zenvelix.android.models.bus;

import android.view.View;

/**
 * Registers the given view for a context menu.
 */
public class RegisterForContextMenuEvent {
  /**
   * Keeps the View, and with it its Context, reachable while the event is referenced.
   */
  private final View view;

  public RegisterForContextMenuEvent(View view) {
    this.view = view;
  }

  public View getView() {
    return view;
  }
}

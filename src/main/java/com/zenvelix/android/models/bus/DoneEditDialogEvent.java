/*
 * Carries the text entered in an edit dialog.
 */
package com.zenvelix.android.models.bus;

public class DoneEditDialogEvent {

  private final String text;

  public DoneEditDialogEvent(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }
}

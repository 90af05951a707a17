/*
 * Carries a touch point's x and y coordinates and its masked action code, the same three values
 * read from a MotionEvent, all held in final fields.
 */
package com.zenvelix.android.models.bus;

public class TouchEvent {

  private final float x;
  private final float y;
  private final int actionMasked;

  public TouchEvent(float x, float y, int actionMasked) {
    this.x = x;
    this.y = y;
    this.actionMasked = actionMasked;
  }

  public float getX() {
    return x;
  }

  public float getY() {
    return y;
  }

  public int getActionMasked() {
    return actionMasked;
  }
}

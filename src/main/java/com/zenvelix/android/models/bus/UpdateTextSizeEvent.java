package com.zenvelix.android.models.bus;

/**
 * Updates the text size in applicable TextViews throughout the application.
 */
public class UpdateTextSizeEvent {
  private int unit;
  private float newSize;

  /**
   * The unit is an int code with the same argument order that TextView.setTextSize(int, float)
   * takes.
   */
  public UpdateTextSizeEvent(int unit, float newSize) {
    this.unit = unit;
    this.newSize = newSize;
  }

  public int getUnit() {
    return unit;
  }

  public float getNewSize() {
    return newSize;
  }
}

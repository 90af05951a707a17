/*
 * Carries one flag saying whether the hamburger icon should be shown.
 */
package com.zenvelix.android.models.bus;

public class ShowHamburgerEvent {

  private final boolean showHamburger;

  public ShowHamburgerEvent(boolean showHamburger) {
    this.showHamburger = showHamburger;
  }

  public boolean isShowHamburger() {
    return showHamburger;
  }
}

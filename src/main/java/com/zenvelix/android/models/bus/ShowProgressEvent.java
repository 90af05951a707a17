/*
 * Carries one flag saying whether progress should be shown or hidden.
 */
package com.zenvelix.android.models.bus;

public class ShowProgressEvent {

  private final boolean showProgress;

  public ShowProgressEvent(boolean showProgress) {
    this.showProgress = showProgress;
  }

  public boolean isShowProgress() {
    return showProgress;
  }
}

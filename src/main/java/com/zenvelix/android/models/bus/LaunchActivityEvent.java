/*
 * Carries the Intent that a subscriber should use to start an activity.
 */
package com.zenvelix.android.models.bus;

import android.content.Intent;

public class LaunchActivityEvent {

  private Intent intent;

  public LaunchActivityEvent(Intent intent) {
    this.intent = intent;
  }

  public Intent getIntent() {
    return intent;
  }
}

/*
 * Carries one activity count, set in the constructor and never changed afterwards, since there is
 * no setter.
 */
package com.zenvelix.android.models.bus;

public class ActivityNotificationEvent {

  private int activityCount;

  public ActivityNotificationEvent(int activityCount) {
    this.activityCount = activityCount;
  }

  public int getActivityCount() {
    return activityCount;
  }
}

/*
 * Body of a push-device registration; platform defaults to android, and equality compares all
 * three fields.
 */
package com.zenvelix.android.models;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * The device registered for pushes: its push channel and the app's visitor id.
 */
@Getter
@Setter
@EqualsAndHashCode
public class MobileDevice {
  private String channelId;
  private String visitorId;
  private String platform = "android";
}

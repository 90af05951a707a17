/*
 * Wraps one MobileDevice, with Lombok accessors, equals and hashCode.
 */
package com.zenvelix.android.models;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class MobileDeviceBody  {
  private MobileDevice mobileDevice;
}

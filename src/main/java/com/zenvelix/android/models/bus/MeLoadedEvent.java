/*
 * The same Me object is passed up as the Account, so getAccount and getMe return one instance.
 */
package com.zenvelix.android.models.bus;

import com.zenvelix.android.models.Me;

public class MeLoadedEvent extends AccountLoadedEvent {

  private Me me;

  public MeLoadedEvent(Me me) {
    super(me);
    this.me = me;
  }

  public Me getMe() {
    return me;
  }
}

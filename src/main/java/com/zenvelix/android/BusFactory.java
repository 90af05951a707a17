package com.zenvelix.android;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

/**
 * Each get() call asks the module again, so each call yields a new MainThreadBus.
 */
public final class BusFactory implements Factory<Bus> {
  private final AppModule module;

  public BusFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public Bus get() {
    Bus result = module.provideBus();
    // A null result throws here instead of being injected.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<Bus> create(AppModule module) {
    return new BusFactory(module);
  }
}

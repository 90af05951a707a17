package com.zenvelix.android;

/**
 * Each get() call asks the module again, so each call yields a new MainThreadBus.
 */
public final class BusFactory implements dagger.internal.Factory<com.squareup.otto.Bus> {
  private final AppModule module;

  public BusFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public com.squareup.otto.Bus get() {
    com.squareup.otto.Bus result = module.provideBus();
    // A null result throws here instead of being injected.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static dagger.internal.Factory<com.squareup.otto.Bus> create(AppModule module) {
    return new BusFactory(module);
  }
}

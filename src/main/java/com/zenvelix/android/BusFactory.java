package com.zenvelix.android;

/**
 * Each b() call asks the module again, so each call yields a new MainThreadBus.
 */
public final class BusFactory implements b.a.a_2<com.d.b.b_2> {
  private final AppModule module;

  public BusFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public com.d.b.b_2 b() {
    com.d.b.b_2 result = module.provideBus();
    // A null result throws here instead of being injected.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static b.a.a_2<com.d.b.b_2> create(AppModule module) {
    return new BusFactory(module);
  }
}

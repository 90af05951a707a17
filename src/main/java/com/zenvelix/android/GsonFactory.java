package com.zenvelix.android;

import com.google.gson.Gson;

/**
 * Calls provideGson on every b() call, so each result is a separately configured Gson.
 */
public final class GsonFactory implements b.a.a_2<Gson> {
  private final AppModule module;

  public GsonFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public Gson b() {
    Gson result = module.provideGson();
    // A null result throws instead of being injected.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static b.a.a_2<Gson> create(AppModule module) {
    return new GsonFactory(module);
  }
}

package com.zenvelix.android;

import com.google.gson.Gson;

import dagger.internal.Factory;

/**
 * Calls provideGson on every get() call, so each result is a separately configured Gson.
 */
public final class GsonFactory implements Factory<Gson> {
  private final AppModule module;

  public GsonFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public Gson get() {
    Gson result = module.provideGson();
    // A null result throws instead of being injected.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<Gson> create(AppModule module) {
    return new GsonFactory(module);
  }
}

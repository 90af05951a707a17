/*
 * Supplies OkHttpClient objects from AppModule.provideOkHttpClient, turning a null result into a
 * NullPointerException.
 */
package com.zenvelix.android;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;

/**
 * Every get() call builds a new client with its own interceptor, timeout and cache.
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  public OkHttpClientFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public OkHttpClient get() {
    // Nothing is cached, so two get() calls give two clients. Each client builds its own Cache and
    // needs Archer.getInstance() already set.
    OkHttpClient result = module.provideOkHttpClient();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<OkHttpClient> create(AppModule module) {
    return new OkHttpClientFactory(module);
  }
}

/*
 * Supplies ApiSession objects for injection. get() takes an OkHttpClient from the injected
 * provider and hands it to AppModule.provideApiSession. Callers receive either a session or a
 * NullPointerException, never null.
 */
package com.zenvelix.android;

import com.squareup.okhttp.OkHttpClient;
import com.zenvelix.android.models.ApiSession;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an ApiSession from the client provider on every get() call, with no caching.
 */
public final class ApiSessionFactory implements Factory<ApiSession> {
  private final AppModule module;
  private final Provider<OkHttpClient> provider;

  public ApiSessionFactory(AppModule module, Provider<OkHttpClient> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public ApiSession get() {
    // The client is requested again on each call, so with OkHttpClientFactory as the provider
    // every session gets its own freshly built client.
    ApiSession result = module.provideApiSession(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ApiSession> create(AppModule module, Provider<OkHttpClient> provider) {
    return new ApiSessionFactory(module, provider);
  }
}

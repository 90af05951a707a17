package com.zenvelix.android;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.Picasso;

/**
 * Builds a rest adapter from the client provider on every get() call. Building it needs
 * Archer.getInstance() to be set.
 */
public final class RestAdapterFactory implements dagger.internal.Factory<Picasso> {
  private final AppModule module;
  private final javax.inject.Provider<OkHttpClient> provider;

  public RestAdapterFactory(AppModule module, javax.inject.Provider<OkHttpClient> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public Picasso get() {
    Picasso result = module.provideRestAdapter(provider.get());
    // A null result throws instead of being handed to callers.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static dagger.internal.Factory<Picasso> create(AppModule module, javax.inject.Provider<OkHttpClient> provider) {
    return new RestAdapterFactory(module, provider);
  }
}

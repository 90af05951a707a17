/*
 * Dagger factory that produces the Picasso instance by fetching an OkHttpClient from its provider
 * and passing it to the module's providePicasso method.
 */
package com.zenvelix.android;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the Picasso image loader from the client provider on every get() call. Building it needs
 * Archer.getInstance() to be set.
 */
public final class PicassoFactory implements Factory<Picasso> {
  private final AppModule module;
  private final Provider<OkHttpClient> provider;

  public PicassoFactory(AppModule module, Provider<OkHttpClient> provider) {
    // These asserts run only when assertions are enabled, so a null argument otherwise surfaces
    // later as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public Picasso get() {
    // The client is fetched before the module call, so whether clients are shared depends on how
    // the client provider is scoped.
    Picasso result = module.providePicasso(provider.get());
    // A null result throws instead of being handed to callers.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Static entry point that does nothing but call the constructor.
   */
  public static Factory<Picasso> create(AppModule module, Provider<OkHttpClient> provider) {
    return new PicassoFactory(module, provider);
  }
}

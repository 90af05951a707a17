package com.zenvelix.android;

import com.google.gson.Gson;

import retrofit.converter.GsonConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wraps the Gson from the provider in a new GsonConverter on every get() call.
 */
public final class GsonConverterFactory implements Factory<GsonConverter> {
  private final AppModule module;
  private final Provider<Gson> provider;

  public GsonConverterFactory(AppModule module, Provider<Gson> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public GsonConverter get() {
    // Converter and Gson come from separate get() calls, so they share a Gson instance only if the
    // provider returns the same one.
    GsonConverter result = module.provideGsonConverter(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<GsonConverter> create(AppModule module, Provider<Gson> provider) {
    return new GsonConverterFactory(module, provider);
  }
}

package com.zenvelix.android;

import com.google.gson.Gson;

import retrofit.converter.GsonConverter;

/**
 * Wraps the Gson from the provider in a new GsonConverter on every b() call.
 */
public final class GsonConverterFactory implements b.a.a_2<GsonConverter> {
  private final AppModule module;
  private final d.a.a_2<Gson> provider;

  public GsonConverterFactory(AppModule module, d.a.a_2<Gson> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public GsonConverter b() {
    // Converter and Gson come from separate b() calls, so they share a Gson instance only if the
    // provider returns the same one.
    GsonConverter result = module.provideGsonConverter(provider.b());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static b.a.a_2<GsonConverter> create(AppModule module, d.a.a_2<Gson> provider) {
    return new GsonConverterFactory(module, provider);
  }
}

package com.zenvelix.android;

import com.d.a.aa;

/**
 * Every b() call builds a new client with its own interceptor, timeout and cache.
 */
public final class OkHttpClientFactory implements b.a.a_2<aa> {
  private final AppModule module;

  public OkHttpClientFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public aa b() {
    aa result = module.provideOkHttpClient();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static b.a.a_2<aa> create(AppModule module) {
    return new OkHttpClientFactory(module);
  }
}

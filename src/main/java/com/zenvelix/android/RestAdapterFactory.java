package com.zenvelix.android;

import com.d.a.aa;
import com.d.c.ad;

/**
 * Builds a rest adapter from the client provider on every b() call. Building it needs
 * Archer.getInstance() to be set.
 */
public final class RestAdapterFactory implements b.a.a_2<ad> {
  private final AppModule module;
  private final d.a.a_2<aa> provider;

  public RestAdapterFactory(AppModule module, d.a.a_2<aa> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public ad b() {
    ad result = module.provideRestAdapter(provider.b());
    // A null result throws instead of being handed to callers.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static b.a.a_2<ad> create(AppModule module, d.a.a_2<aa> provider) {
    return new RestAdapterFactory(module, provider);
  }
}

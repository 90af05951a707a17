package com.zenvelix.android;

import com.zenvelix.android.models.IGGService;

/**
 * Creates a new IGGService on every b() call, built with the bus the provider returns for that
 * call.
 */
public final class IGGServiceFactory implements b.a.a_2<IGGService> {
  private final AppModule module;
  private final d.a.a_2<com.d.b.b_2> provider;

  public IGGServiceFactory(AppModule module, d.a.a_2<com.d.b.b_2> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public IGGService b() {
    IGGService result = module.provideIggService(provider.b());
    // A null result fails here rather than when Archer.onCreate first calls service.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static b.a.a_2<IGGService> create(AppModule module, d.a.a_2<com.d.b.b_2> provider) {
    return new IGGServiceFactory(module, provider);
  }
}

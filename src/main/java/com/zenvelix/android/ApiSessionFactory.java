package com.zenvelix.android;

import com.d.a.aa;
import com.zenvelix.android.models.ApiSession;

/**
 * Builds an ApiSession from the client provider on every b() call, with no caching.
 */
public final class ApiSessionFactory implements b.a.a_2<ApiSession> {
  private final AppModule module;
  private final d.a.a_2<aa> provider;

  public ApiSessionFactory(AppModule module, d.a.a_2<aa> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public ApiSession b() {
    ApiSession result = module.provideApiSession(provider.b());
    // A null result fails at once here instead of when the session is first used.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static b.a.a_2<ApiSession> create(AppModule module, d.a.a_2<aa> provider) {
    return new ApiSessionFactory(module, provider);
  }
}

package com.zenvelix.android;

/**
 * Builds an ApiErrorHandler on every b() call, using whatever the bus provider returns for that
 * call.
 */
public final class EventHandlerFactory implements b.a.a_2<ApiErrorHandler> {
  private final AppModule module;
  private final d.a.a_2<com.d.b.b_2> provider;

  public EventHandlerFactory(AppModule module, d.a.a_2<com.d.b.b_2> provider) {
    // The asserts run only when assertions are enabled. Otherwise a null argument surfaces later,
    // in b().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public ApiErrorHandler b() {
    ApiErrorHandler result = module.provideEventHandler(provider.b());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static b.a.a_2<ApiErrorHandler> create(AppModule module, d.a.a_2<com.d.b.b_2> provider) {
    return new EventHandlerFactory(module, provider);
  }
}

package com.zenvelix.android;

/**
 * Builds an ApiErrorHandler on every get() call, using whatever the bus provider returns for that
 * call.
 */
public final class EventHandlerFactory implements dagger.internal.Factory<ApiErrorHandler> {
  private final AppModule module;
  private final javax.inject.Provider<com.squareup.otto.Bus> provider;

  public EventHandlerFactory(AppModule module, javax.inject.Provider<com.squareup.otto.Bus> provider) {
    // The asserts run only when assertions are enabled. Otherwise a null argument surfaces later,
    // in get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public ApiErrorHandler get() {
    ApiErrorHandler result = module.provideEventHandler(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static dagger.internal.Factory<ApiErrorHandler> create(AppModule module, javax.inject.Provider<com.squareup.otto.Bus> provider) {
    return new EventHandlerFactory(module, provider);
  }
}

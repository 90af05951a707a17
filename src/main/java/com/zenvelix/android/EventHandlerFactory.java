package com.zenvelix.android;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an ApiErrorHandler on every get() call, using whatever the bus provider returns for that
 * call.
 */
public final class EventHandlerFactory implements Factory<ApiErrorHandler> {
  private final AppModule module;
  private final Provider<Bus> provider;

  public EventHandlerFactory(AppModule module, Provider<Bus> provider) {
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

  public static Factory<ApiErrorHandler> create(AppModule module, Provider<Bus> provider) {
    return new EventHandlerFactory(module, provider);
  }
}

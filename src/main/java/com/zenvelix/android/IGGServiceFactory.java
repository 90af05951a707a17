/*
 * Supplies IGGService objects. get() takes a bus from the provider, passes it to
 * AppModule.provideIggService, and throws NullPointerException if the module returns null.
 */
package com.zenvelix.android;

import com.squareup.otto.Bus;
import com.zenvelix.android.models.IGGService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new IGGService on every get() call, built with the bus the provider returns for that
 * call.
 */
public final class IGGServiceFactory implements Factory<IGGService> {
  private final AppModule module;
  private final Provider<Bus> provider;

  public IGGServiceFactory(AppModule module, Provider<Bus> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public IGGService get() {
    // When the provider is BusFactory, each service gets a bus of its own, so services from
    // separate calls do not share subscribers.
    IGGService result = module.provideIggService(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<IGGService> create(AppModule module, Provider<Bus> provider) {
    return new IGGServiceFactory(module, provider);
  }
}

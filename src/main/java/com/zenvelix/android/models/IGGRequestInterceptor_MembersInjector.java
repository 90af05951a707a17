/*
 * Sets an IGGRequestInterceptor's service and gson fields from two providers. Each provider is
 * asked afresh on every injection, so whether interceptors share one instance depends only on how
 * those providers are scoped.
 */
package com.zenvelix.android.models;

import com.google.gson.Gson;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of an IGGRequestInterceptor, each from its own provider.
 */
public final class IGGRequestInterceptor_MembersInjector implements MembersInjector<IGGRequestInterceptor> {
  private final Provider<IGGService> serviceProvider;
  private final Provider<Gson> gsonProvider;

  public IGGRequestInterceptor_MembersInjector(Provider<IGGService> serviceProvider, Provider<Gson> gsonProvider) {
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(IGGRequestInterceptor instance) {
    // A null target fails at once with a NullPointerException, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
    instance.gson = gsonProvider.get();
  }

  /**
   * Static factory that only wraps the two providers; nothing is fetched from them until
   * injectMembers runs.
   */
  public static MembersInjector<IGGRequestInterceptor> create(Provider<IGGService> serviceProvider, Provider<Gson> gsonProvider) {
    return new IGGRequestInterceptor_MembersInjector(serviceProvider, gsonProvider);
  }
}

/*
 * Fills the injectable fields of an IGGService from five Dagger providers. The static create
 * method, or the constructor, stores one provider per field. Each injectMembers call then asks
 * every provider for a value and assigns it to the matching field of the given instance.
 */
package com.zenvelix.android.models;

import com.google.gson.Gson;
import com.zenvelix.android.ApiErrorHandler;
import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit.converter.GsonConverter;

public final class IGGService_MembersInjector implements MembersInjector<IGGService> {
  private final Provider<Gson> gsonProvider;
  private final Provider<GsonConverter> gsonConverterProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<ApiErrorHandler> iggErrorHandlerProvider;
  private final Provider<ApiSession> apiSessionProvider;

  public IGGService_MembersInjector(Provider<Gson> gsonProvider,
      Provider<GsonConverter> gsonConverterProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ApiErrorHandler> iggErrorHandlerProvider,
      Provider<ApiSession> apiSessionProvider) {
    // Java only checks these asserts when assertions are enabled. Otherwise a null provider is
    // stored here and fails later, with a NullPointerException when injectMembers calls get on it.
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert gsonConverterProvider != null;
    this.gsonConverterProvider = gsonConverterProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert iggErrorHandlerProvider != null;
    this.iggErrorHandlerProvider = iggErrorHandlerProvider;
    assert apiSessionProvider != null;
    this.apiSessionProvider = apiSessionProvider;
  }

  @Override
  public void injectMembers(IGGService instance) {
    // Rejects a null target before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are called in this order, once per injection. If one throws, the fields assigned
    // before it stay set and the later ones are left as they were.
    instance.gson = gsonProvider.get();
    instance.gsonConverter = gsonConverterProvider.get();
    instance.okHttpClient = okHttpClientProvider.get();
    instance.iggErrorHandler = iggErrorHandlerProvider.get();
    instance.apiSession = apiSessionProvider.get();
  }

  /**
   * Static factory that returns the same injector the constructor builds from these five
   * providers.
   */
  public static MembersInjector<IGGService> create(
      Provider<Gson> gsonProvider,
      Provider<GsonConverter> gsonConverterProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ApiErrorHandler> iggErrorHandlerProvider,
      Provider<ApiSession> apiSessionProvider) {
    return new IGGService_MembersInjector(gsonProvider, gsonConverterProvider, okHttpClientProvider, iggErrorHandlerProvider, apiSessionProvider);
  }
}

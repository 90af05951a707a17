/*
 * Supplies a campaign dashboard fragment's collaborators after the shared BaseFragment fields: the
 * network service, JSON handling through both a Retrofit converter and a plain Gson, and the
 * Picasso image loader. Each dependency has its own provider, so whether objects are shared is
 * decided by how those providers were built.
 */
package com.zenvelix.android.fragments;

import com.squareup.picasso.Picasso;
import com.google.gson.Gson;
import com.zenvelix.android.models.IGGService;
import retrofit.converter.GsonConverter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of a CampaignDashboardFragment, running the BaseFragment injection first.
 */
public final class CampaignDashboardFragmentMembersInjector implements MembersInjector<CampaignDashboardFragment> {
  private final MembersInjector<BaseFragment> memberInjector;
  private final Provider<IGGService> serviceProvider;
  private final Provider<GsonConverter> gsonConverterProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Picasso> imageLoaderProvider;

  public CampaignDashboardFragmentMembersInjector(
      MembersInjector<BaseFragment> memberInjector,
      Provider<IGGService> serviceProvider,
      Provider<GsonConverter> gsonConverterProvider,
      Provider<Gson> gsonProvider,
      Provider<Picasso> imageLoaderProvider) {
    this.memberInjector = memberInjector;
    this.serviceProvider = serviceProvider;
    this.gsonConverterProvider = gsonConverterProvider;
    this.gsonProvider = gsonProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(CampaignDashboardFragment instance) {
    // The check comes before delegation, so the error names the null fragment instead of appearing
    // later at a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BaseFragment fields are set first, so they are in place even if one of the providers
    // below throws.
    memberInjector.injectMembers(instance);
    // Fields are written in declaration order, and each get() may build a new object, depending on
    // the provider.
    instance.service = serviceProvider.get();
    instance.gsonConverter = gsonConverterProvider.get();
    instance.gson = gsonProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static MembersInjector<CampaignDashboardFragment> create(
      MembersInjector<BaseFragment> memberInjector,
      Provider<IGGService> serviceProvider,
      Provider<GsonConverter> gsonConverterProvider,
      Provider<Gson> gsonProvider,
      Provider<Picasso> imageLoaderProvider) {
    return new CampaignDashboardFragmentMembersInjector(memberInjector, serviceProvider, gsonConverterProvider, gsonProvider, imageLoaderProvider);
  }
}

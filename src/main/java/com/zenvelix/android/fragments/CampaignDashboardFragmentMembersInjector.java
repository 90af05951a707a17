package com.zenvelix.android.fragments;

import com.squareup.picasso.Picasso;
import com.google.gson.Gson;
import com.zenvelix.android.models.IGGService;
import retrofit.converter.GsonConverter;

/**
 * Fills the injected fields of a CampaignDashboardFragment, running the BaseFragment injection first.
 */
public final class CampaignDashboardFragmentMembersInjector implements dagger.MembersInjector<CampaignDashboardFragment> {
  private final dagger.MembersInjector<BaseFragment> memberInjector;
  private final javax.inject.Provider<IGGService> serviceProvider;
  private final javax.inject.Provider<GsonConverter> gsonConverterProvider;
  private final javax.inject.Provider<Gson> gsonProvider;
  private final javax.inject.Provider<Picasso> imageLoaderProvider;

  public CampaignDashboardFragmentMembersInjector(
      dagger.MembersInjector<BaseFragment> memberInjector,
      javax.inject.Provider<IGGService> serviceProvider,
      javax.inject.Provider<GsonConverter> gsonConverterProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Picasso> imageLoaderProvider) {
    this.memberInjector = memberInjector;
    this.serviceProvider = serviceProvider;
    this.gsonConverterProvider = gsonConverterProvider;
    this.gsonProvider = gsonProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(CampaignDashboardFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    memberInjector.injectMembers(instance);
    instance.service = serviceProvider.get();
    instance.gsonConverter = gsonConverterProvider.get();
    instance.gson = gsonProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static dagger.MembersInjector<CampaignDashboardFragment> create(
      dagger.MembersInjector<BaseFragment> memberInjector,
      javax.inject.Provider<IGGService> serviceProvider,
      javax.inject.Provider<GsonConverter> gsonConverterProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Picasso> imageLoaderProvider) {
    return new CampaignDashboardFragmentMembersInjector(memberInjector, serviceProvider, gsonConverterProvider, gsonProvider, imageLoaderProvider);
  }
}

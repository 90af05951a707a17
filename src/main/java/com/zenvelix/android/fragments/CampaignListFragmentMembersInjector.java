package com.zenvelix.android.fragments;

import com.google.gson.Gson;
import com.zenvelix.android.models.IGGService;
import retrofit.converter.GsonConverter;

/**
 * Fills the injected fields of a CampaignListFragment after the PaginatedListFragment injection.
 */
public final class CampaignListFragmentMembersInjector implements dagger.MembersInjector<CampaignListFragment> {
  private final dagger.MembersInjector<PaginatedListFragment> memberInjector;
  private final javax.inject.Provider<IGGService> iggServiceProvider;
  private final javax.inject.Provider<com.squareup.otto.Bus> busProvider;
  private final javax.inject.Provider<GsonConverter> gsonConverterProvider;
  private final javax.inject.Provider<Gson> gsonProvider;

  public CampaignListFragmentMembersInjector(
      dagger.MembersInjector<PaginatedListFragment> memberInjector,
      javax.inject.Provider<IGGService> iggServiceProvider,
      javax.inject.Provider<com.squareup.otto.Bus> busProvider,
      javax.inject.Provider<GsonConverter> gsonConverterProvider,
      javax.inject.Provider<Gson> gsonProvider) {
      // With assertions disabled, a null argument is kept and surfaces only as a
      // NullPointerException when injectMembers uses that provider.
      assert memberInjector != null;
    this.memberInjector = memberInjector;
      assert iggServiceProvider != null;
    this.iggServiceProvider = iggServiceProvider;
      assert busProvider != null;
    this.busProvider = busProvider;
      assert gsonConverterProvider != null;
    this.gsonConverterProvider = gsonConverterProvider;
      assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(CampaignListFragment instance) {
      // Fails fast on a null fragment, before the base injector runs.
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
    // Base fields first, then service, bus, gsonConverter and gson, in that order.
    memberInjector.injectMembers(instance);
    instance.service = iggServiceProvider.get();
    instance.bus = busProvider.get();
    instance.gsonConverter = gsonConverterProvider.get();
    instance.gson = gsonProvider.get();
  }

  public static dagger.MembersInjector<CampaignListFragment> create(dagger.MembersInjector<PaginatedListFragment> memberInjector,
      javax.inject.Provider<IGGService> iggServiceProvider,
      javax.inject.Provider<com.squareup.otto.Bus> busProvider,
      javax.inject.Provider<GsonConverter> gsonConverterProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new CampaignListFragmentMembersInjector(memberInjector, iggServiceProvider, busProvider, gsonConverterProvider, gsonProvider);
  }
}

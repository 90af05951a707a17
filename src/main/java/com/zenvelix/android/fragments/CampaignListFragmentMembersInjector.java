package com.zenvelix.android.fragments;

import com.google.gson.Gson;
import com.zenvelix.android.models.IGGService;
import retrofit.converter.GsonConverter;

/**
 * Fills the injected fields of a CampaignListFragment after the PaginatedListFragment injection.
 */
public final class CampaignListFragmentMembersInjector implements b.a_2<CampaignListFragment> {
  private final b.a_2<PaginatedListFragment> memberInjector;
  private final d.a.a_2<IGGService> iggServiceProvider;
  private final d.a.a_2<com.d.b.b_2> busProvider;
  private final d.a.a_2<GsonConverter> gsonConverterProvider;
  private final d.a.a_2<Gson> gsonProvider;

  public CampaignListFragmentMembersInjector(
      b.a_2<PaginatedListFragment> memberInjector,
      d.a.a_2<IGGService> iggServiceProvider,
      d.a.a_2<com.d.b.b_2> busProvider,
      d.a.a_2<GsonConverter> gsonConverterProvider,
      d.a.a_2<Gson> gsonProvider) {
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
    instance.service = iggServiceProvider.b();
    instance.bus = busProvider.b();
    instance.gsonConverter = gsonConverterProvider.b();
    instance.gson = gsonProvider.b();
  }

  public static b.a_2<CampaignListFragment> create(b.a_2<PaginatedListFragment> memberInjector,
      d.a.a_2<IGGService> iggServiceProvider,
      d.a.a_2<com.d.b.b_2> busProvider,
      d.a.a_2<GsonConverter> gsonConverterProvider,
      d.a.a_2<Gson> gsonProvider) {
    return new CampaignListFragmentMembersInjector(memberInjector, iggServiceProvider, busProvider, gsonConverterProvider, gsonProvider);
  }
}

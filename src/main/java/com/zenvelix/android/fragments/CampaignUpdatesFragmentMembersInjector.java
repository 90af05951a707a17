package com.zenvelix.android.fragments;

import com.google.gson.Gson;
import com.zenvelix.android.models.IGGService;
import retrofit.converter.GsonConverter;

/**
 * Sets gson, iggService and gsonConverter on a CampaignUpdatesFragment after the
 * PaginatedListFragment injection.
 */
public final class CampaignUpdatesFragmentMembersInjector implements b.a_2<CampaignUpdatesFragment> {
  private final b.a_2<PaginatedListFragment> memberInjector;
  private final d.a.a_2<Gson> gsonProvider;
  private final d.a.a_2<IGGService> iggServiceProvider;
  private final d.a.a_2<GsonConverter> gsonConverterProvider;

  public CampaignUpdatesFragmentMembersInjector(
      b.a_2<PaginatedListFragment> memberInjector,
      d.a.a_2<Gson> gsonProvider,
      d.a.a_2<IGGService> iggServiceProvider,
      d.a.a_2<GsonConverter> gsonConverterProvider) {
      // Checked only with assertions enabled. Otherwise a null provider fails on first use in
      // injectMembers.
      assert memberInjector != null;
    this.memberInjector = memberInjector;
      assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
      assert iggServiceProvider != null;
    this.iggServiceProvider = iggServiceProvider;
      assert gsonConverterProvider != null;
    this.gsonConverterProvider = gsonConverterProvider;
  }

  @Override
  public void injectMembers(CampaignUpdatesFragment instance) {
      // A null fragment is refused before any field is written.
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
    // Base fields are assigned before this type's three fields.
    memberInjector.injectMembers(instance);
    instance.gson = gsonProvider.b();
    instance.iggService = iggServiceProvider.b();
    instance.gsonConverter = gsonConverterProvider.b();
  }

  public static b.a_2<CampaignUpdatesFragment> create(b.a_2<PaginatedListFragment> memberInjector,
      d.a.a_2<Gson> gsonProvider,
      d.a.a_2<IGGService> iggServiceProvider,
      d.a.a_2<GsonConverter> gsonConverterProvider) {
    return new CampaignUpdatesFragmentMembersInjector(memberInjector, gsonProvider, iggServiceProvider, gsonConverterProvider);
  }
}

/*
 * Fills a CampaignUpdatesFragment's gson, iggService and gsonConverter fields from three
 * Providers. The wrapped PaginatedListFragment injector runs first. The fragment uses all three
 * fields in onCreateView and in its fetch, so this must run before them, which the fragment
 * ensures by injecting in onCreate.
 */
package com.zenvelix.android.fragments;

import com.google.gson.Gson;
import com.zenvelix.android.models.IGGService;
import retrofit.converter.GsonConverter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CampaignUpdatesFragmentMembersInjector implements MembersInjector<CampaignUpdatesFragment> {
  private final MembersInjector<PaginatedListFragment> memberInjector;
  private final Provider<Gson> gsonProvider;
  private final Provider<IGGService> iggServiceProvider;
  private final Provider<GsonConverter> gsonConverterProvider;

  public CampaignUpdatesFragmentMembersInjector(
      MembersInjector<PaginatedListFragment> memberInjector,
      Provider<Gson> gsonProvider,
      Provider<IGGService> iggServiceProvider,
      Provider<GsonConverter> gsonConverterProvider) {
      // These run only with assertions enabled; otherwise null providers are accepted and fail at
      // injection.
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
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
    // Superclass fields first, then the three fields this subclass declares.
    memberInjector.injectMembers(instance);
    instance.gson = gsonProvider.get();
    instance.iggService = iggServiceProvider.get();
    instance.gsonConverter = gsonConverterProvider.get();
  }

  public static MembersInjector<CampaignUpdatesFragment> create(MembersInjector<PaginatedListFragment> memberInjector,
      Provider<Gson> gsonProvider,
      Provider<IGGService> iggServiceProvider,
      Provider<GsonConverter> gsonConverterProvider) {
    // Static factory; the provider order must match the constructor's, Gson before IGGService
    // before GsonConverter.
    return new CampaignUpdatesFragmentMembersInjector(memberInjector, gsonProvider, iggServiceProvider, gsonConverterProvider);
  }
}

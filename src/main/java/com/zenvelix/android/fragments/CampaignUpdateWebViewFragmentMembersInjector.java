package com.zenvelix.android.fragments;

import com.zenvelix.android.models.IGGService;
import retrofit.converter.GsonConverter;

/**
 * Sets iggService and gsonConverter on a CampaignUpdateWebViewFragment after the BaseFragment
 * injection.
 */
public final class CampaignUpdateWebViewFragmentMembersInjector implements dagger.MembersInjector<CampaignUpdateWebViewFragment> {
  private final dagger.MembersInjector<BaseFragment> memberInjector;
  private final javax.inject.Provider<IGGService> iggServiceProvider;
  private final javax.inject.Provider<GsonConverter> gsonConverterProvider;

  public CampaignUpdateWebViewFragmentMembersInjector(
      dagger.MembersInjector<BaseFragment> memberInjector,
      javax.inject.Provider<IGGService> iggServiceProvider,
      javax.inject.Provider<GsonConverter> gsonConverterProvider) {
      // Checked only when assertions are enabled. Otherwise a null provider is kept and fails
      // inside injectMembers.
      assert memberInjector != null;
    this.memberInjector = memberInjector;
      assert iggServiceProvider != null;
    this.iggServiceProvider = iggServiceProvider;
      assert gsonConverterProvider != null;
    this.gsonConverterProvider = gsonConverterProvider;
  }

  @Override
  public void injectMembers(CampaignUpdateWebViewFragment instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
    // Runs first, so base fields are set before this type's own.
    memberInjector.injectMembers(instance);
    instance.iggService = iggServiceProvider.get();
    instance.gsonConverter = gsonConverterProvider.get();
  }

  public static dagger.MembersInjector<CampaignUpdateWebViewFragment> create(dagger.MembersInjector<BaseFragment> memberInjector,
      javax.inject.Provider<IGGService> iggServiceProvider,
      javax.inject.Provider<GsonConverter> gsonConverterProvider) {
    return new CampaignUpdateWebViewFragmentMembersInjector(memberInjector, iggServiceProvider, gsonConverterProvider);
  }
}

package com.zenvelix.android.fragments;

import com.zenvelix.android.models.IGGService;
import retrofit.converter.GsonConverter;

/**
 * Sets iggService and gsonConverter on a CampaignUpdateWebViewFragment after the BaseFragment
 * injection.
 */
public final class CampaignUpdateWebViewFragmentMembersInjector implements b.a_2<CampaignUpdateWebViewFragment> {
  private final b.a_2<BaseFragment> memberInjector;
  private final d.a.a_2<IGGService> iggServiceProvider;
  private final d.a.a_2<GsonConverter> gsonConverterProvider;

  public CampaignUpdateWebViewFragmentMembersInjector(
      b.a_2<BaseFragment> memberInjector,
      d.a.a_2<IGGService> iggServiceProvider,
      d.a.a_2<GsonConverter> gsonConverterProvider) {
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
    instance.iggService = iggServiceProvider.b();
    instance.gsonConverter = gsonConverterProvider.b();
  }

  public static b.a_2<CampaignUpdateWebViewFragment> create(b.a_2<BaseFragment> memberInjector,
      d.a.a_2<IGGService> iggServiceProvider,
      d.a.a_2<GsonConverter> gsonConverterProvider) {
    return new CampaignUpdateWebViewFragmentMembersInjector(memberInjector, iggServiceProvider, gsonConverterProvider);
  }
}

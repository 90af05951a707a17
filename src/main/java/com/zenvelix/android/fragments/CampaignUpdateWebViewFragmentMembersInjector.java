/*
 * Fills the IGGService and GsonConverter fields of a CampaignUpdateWebViewFragment from two
 * Providers, after the wrapped BaseFragment injector has handled the base-class fields. Providers
 * are called again on every injection.
 */
package com.zenvelix.android.fragments;

import com.zenvelix.android.models.IGGService;
import retrofit.converter.GsonConverter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CampaignUpdateWebViewFragmentMembersInjector implements MembersInjector<CampaignUpdateWebViewFragment> {
  private final MembersInjector<BaseFragment> memberInjector;
  private final Provider<IGGService> iggServiceProvider;
  private final Provider<GsonConverter> gsonConverterProvider;

  public CampaignUpdateWebViewFragmentMembersInjector(
      MembersInjector<BaseFragment> memberInjector,
      Provider<IGGService> iggServiceProvider,
      Provider<GsonConverter> gsonConverterProvider) {
      // Assertions only take effect when enabled at runtime, so a null provider may be stored and
      // fail later during injection.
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
    // Base-class injection comes first; this class then writes only its own two fields.
    memberInjector.injectMembers(instance);
    instance.iggService = iggServiceProvider.get();
    instance.gsonConverter = gsonConverterProvider.get();
  }

  public static MembersInjector<CampaignUpdateWebViewFragment> create(MembersInjector<BaseFragment> memberInjector,
      Provider<IGGService> iggServiceProvider,
      Provider<GsonConverter> gsonConverterProvider) {
    // Equivalent to calling the constructor with the same three arguments.
    return new CampaignUpdateWebViewFragmentMembersInjector(memberInjector, iggServiceProvider, gsonConverterProvider);
  }
}

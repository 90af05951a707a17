package com.zenvelix.android.fragments;

import com.d.c.ad;
import com.google.gson.Gson;
import com.zenvelix.android.models.IGGService;
import retrofit.converter.GsonConverter;

/**
 * Fills the injected fields of a CampaignFragment, running the BaseFragment injection first.
 */
public final class CampaignFragmentMembersInjector implements b.a_2<CampaignFragment> {
  private final b.a_2<BaseFragment> memberInjector;
  private final d.a.a_2<IGGService> iggServiceProvider;
  private final d.a.a_2<GsonConverter> gsonConverterProvider;
  private final d.a.a_2<Gson> gsonProvider;
  private final d.a.a_2<ad> imageLoaderProvider;

  public CampaignFragmentMembersInjector(
      b.a_2<BaseFragment> memberInjector,
      d.a.a_2<IGGService> iggServiceProvider,
      d.a.a_2<GsonConverter> gsonConverterProvider,
      d.a.a_2<Gson> gsonProvider,
      d.a.a_2<ad> imageLoaderProvider) {
      // These asserts run only when assertions are enabled. Otherwise a null provider is stored
      // and fails with a NullPointerException at the first injectMembers call.
      assert memberInjector != null;
    this.memberInjector = memberInjector;
      assert iggServiceProvider != null;
    this.iggServiceProvider = iggServiceProvider;
      assert gsonConverterProvider != null;
    this.gsonConverterProvider = gsonConverterProvider;
      assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
      assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(CampaignFragment instance) {
      // A null fragment is rejected before any provider is touched.
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
    // Base type's fields are assigned before this type's own four fields.
    memberInjector.injectMembers(instance);
    instance.iggService = iggServiceProvider.b();
    instance.gsonConverter = gsonConverterProvider.b();
    instance.gson = gsonProvider.b();
    instance.picasso = imageLoaderProvider.b();
  }

  public static b.a_2<CampaignFragment> create(b.a_2<BaseFragment> memberInjector,
      d.a.a_2<IGGService> iggServiceProvider,
      d.a.a_2<GsonConverter> gsonConverterProvider,
      d.a.a_2<Gson> gsonProvider,
      d.a.a_2<ad> imageLoaderProvider) {
    return new CampaignFragmentMembersInjector(memberInjector, iggServiceProvider, gsonConverterProvider, gsonProvider, imageLoaderProvider);
  }
}

package com.zenvelix.android.fragments;

import com.squareup.picasso.Picasso;
import com.google.gson.Gson;
import com.zenvelix.android.models.IGGService;
import retrofit.converter.GsonConverter;

/**
 * Fills the injected fields of a CampaignFragment, running the BaseFragment injection first.
 */
public final class CampaignFragmentMembersInjector implements dagger.MembersInjector<CampaignFragment> {
  private final dagger.MembersInjector<BaseFragment> memberInjector;
  private final javax.inject.Provider<IGGService> iggServiceProvider;
  private final javax.inject.Provider<GsonConverter> gsonConverterProvider;
  private final javax.inject.Provider<Gson> gsonProvider;
  private final javax.inject.Provider<Picasso> imageLoaderProvider;

  public CampaignFragmentMembersInjector(
      dagger.MembersInjector<BaseFragment> memberInjector,
      javax.inject.Provider<IGGService> iggServiceProvider,
      javax.inject.Provider<GsonConverter> gsonConverterProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Picasso> imageLoaderProvider) {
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
    instance.iggService = iggServiceProvider.get();
    instance.gsonConverter = gsonConverterProvider.get();
    instance.gson = gsonProvider.get();
    instance.picasso = imageLoaderProvider.get();
  }

  public static dagger.MembersInjector<CampaignFragment> create(dagger.MembersInjector<BaseFragment> memberInjector,
      javax.inject.Provider<IGGService> iggServiceProvider,
      javax.inject.Provider<GsonConverter> gsonConverterProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Picasso> imageLoaderProvider) {
    return new CampaignFragmentMembersInjector(memberInjector, iggServiceProvider, gsonConverterProvider, gsonProvider, imageLoaderProvider);
  }
}

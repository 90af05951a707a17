/*
 * Fills the injectable fields of a CampaignFragment. The wrapped BaseFragment injector runs first.
 * Then the service, the Gson converter, the Gson instance and the Picasso image loader are each
 * taken from their own Provider and written straight into the fragment's fields. The injector
 * keeps only the providers, so every injectMembers call asks each provider again.
 */
package com.zenvelix.android.fragments;

import com.squareup.picasso.Picasso;
import com.google.gson.Gson;
import com.zenvelix.android.models.IGGService;
import retrofit.converter.GsonConverter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CampaignFragmentMembersInjector implements MembersInjector<CampaignFragment> {
  private final MembersInjector<BaseFragment> memberInjector;
  private final Provider<IGGService> iggServiceProvider;
  private final Provider<GsonConverter> gsonConverterProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Picasso> imageLoaderProvider;

  public CampaignFragmentMembersInjector(
      MembersInjector<BaseFragment> memberInjector,
      Provider<IGGService> iggServiceProvider,
      Provider<GsonConverter> gsonConverterProvider,
      Provider<Gson> gsonProvider,
      Provider<Picasso> imageLoaderProvider) {
      // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
      // stored here and fails later, inside injectMembers.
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
      // A null fragment is rejected before any provider is asked, so no provider work is wasted on
      // it.
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
    // Fields declared by BaseFragment are filled by the wrapped injector before this class sets
    // its own four fields.
    memberInjector.injectMembers(instance);
    instance.iggService = iggServiceProvider.get();
    instance.gsonConverter = gsonConverterProvider.get();
    instance.gson = gsonProvider.get();
    instance.picasso = imageLoaderProvider.get();
  }

  public static MembersInjector<CampaignFragment> create(MembersInjector<BaseFragment> memberInjector,
      Provider<IGGService> iggServiceProvider,
      Provider<GsonConverter> gsonConverterProvider,
      Provider<Gson> gsonProvider,
      Provider<Picasso> imageLoaderProvider) {
    // Forwards its arguments unchanged, in the same order, to the constructor.
    return new CampaignFragmentMembersInjector(memberInjector, iggServiceProvider, gsonConverterProvider, gsonProvider, imageLoaderProvider);
  }
}

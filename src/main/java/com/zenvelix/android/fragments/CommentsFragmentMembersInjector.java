/*
 * Fills the injectable fields of a CommentsFragment. The PaginatedListFragment injector runs
 * first. Then the Gson converter, the Gson instance, the service and the Picasso image loader are
 * each taken from their own Provider and stored in the fragment. Each injectMembers call asks
 * every provider again.
 */
package com.zenvelix.android.fragments;

import com.squareup.picasso.Picasso;
import com.google.gson.Gson;
import com.zenvelix.android.models.IGGService;
import retrofit.converter.GsonConverter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentsFragmentMembersInjector implements MembersInjector<CommentsFragment> {
  private final MembersInjector<PaginatedListFragment> memberInjector;
  private final Provider<GsonConverter> gsonConverterProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<IGGService> iggServiceProvider;
  private final Provider<Picasso> imageLoaderProvider;

  public CommentsFragmentMembersInjector(
      MembersInjector<PaginatedListFragment> memberInjector,
      Provider<GsonConverter> gsonConverterProvider,
      Provider<Gson> gsonProvider,
      Provider<IGGService> iggServiceProvider,
      Provider<Picasso> imageLoaderProvider) {
      // Assertions are off unless enabled at runtime, so these null checks may not run and a null
      // provider can reach injectMembers.
      assert memberInjector != null;
    this.memberInjector = memberInjector;
      assert gsonConverterProvider != null;
    this.gsonConverterProvider = gsonConverterProvider;
      assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
      assert iggServiceProvider != null;
    this.iggServiceProvider = iggServiceProvider;
      assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(CommentsFragment instance) {
      // Rejects a null target before touching any provider.
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
    // Handles the PaginatedListFragment fields first; the four assignments after it cover only
    // CommentsFragment's own fields.
    memberInjector.injectMembers(instance);
    instance.gsonConverter = gsonConverterProvider.get();
    instance.gson = gsonProvider.get();
    // The service lands in the field named service in this fragment.
    instance.service = iggServiceProvider.get();
    instance.picasso = imageLoaderProvider.get();
  }

  public static MembersInjector<CommentsFragment> create(MembersInjector<PaginatedListFragment> memberInjector,
      Provider<GsonConverter> gsonConverterProvider,
      Provider<Gson> gsonProvider,
      Provider<IGGService> iggServiceProvider,
      Provider<Picasso> imageLoaderProvider) {
    // Forwards the five arguments to the constructor without change.
    return new CommentsFragmentMembersInjector(memberInjector, gsonConverterProvider, gsonProvider, iggServiceProvider, imageLoaderProvider);
  }
}

package com.zenvelix.android.fragments;

import com.d.c.ad;
import com.google.gson.Gson;
import com.zenvelix.android.models.IGGService;
import retrofit.converter.GsonConverter;

/**
 * Sets gsonConverter, gson, service and picasso on a CommentsFragment after the
 * PaginatedListFragment injection.
 */
public final class CommentsFragmentMembersInjector implements b.a_2<CommentsFragment> {
  private final b.a_2<PaginatedListFragment> memberInjector;
  private final d.a.a_2<GsonConverter> gsonConverterProvider;
  private final d.a.a_2<Gson> gsonProvider;
  private final d.a.a_2<IGGService> iggServiceProvider;
  private final d.a.a_2<ad> imageLoaderProvider;

  public CommentsFragmentMembersInjector(
      b.a_2<PaginatedListFragment> memberInjector,
      d.a.a_2<GsonConverter> gsonConverterProvider,
      d.a.a_2<Gson> gsonProvider,
      d.a.a_2<IGGService> iggServiceProvider,
      d.a.a_2<ad> imageLoaderProvider) {
      // These asserts are skipped when assertions are disabled, so a null provider surfaces later
      // as a NullPointerException in injectMembers.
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
      // A null fragment is refused before any field is written.
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
    // Base type first, then the four fields in declaration order.
    memberInjector.injectMembers(instance);
    instance.gsonConverter = gsonConverterProvider.b();
    instance.gson = gsonProvider.b();
    instance.service = iggServiceProvider.b();
    instance.picasso = imageLoaderProvider.b();
  }

  public static b.a_2<CommentsFragment> create(b.a_2<PaginatedListFragment> memberInjector,
      d.a.a_2<GsonConverter> gsonConverterProvider,
      d.a.a_2<Gson> gsonProvider,
      d.a.a_2<IGGService> iggServiceProvider,
      d.a.a_2<ad> imageLoaderProvider) {
    return new CommentsFragmentMembersInjector(memberInjector, gsonConverterProvider, gsonProvider, iggServiceProvider, imageLoaderProvider);
  }
}

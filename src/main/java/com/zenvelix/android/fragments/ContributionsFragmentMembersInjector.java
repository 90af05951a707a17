package com.zenvelix.android.fragments;

import com.google.gson.Gson;
import com.zenvelix.android.models.IGGService;
import retrofit.converter.GsonConverter;

/**
 * Sets gson, gsonConverter and service on a ContributionsFragment after the PaginatedListFragment
 * injection.
 */
public final class ContributionsFragmentMembersInjector implements b.a_2<ContributionsFragment> {
  private final b.a_2<PaginatedListFragment> memberInjector;
  private final d.a.a_2<Gson> gsonProvider;
  private final d.a.a_2<GsonConverter> gsonConverterProvider;
  private final d.a.a_2<IGGService> iggServiceProvider;

  public ContributionsFragmentMembersInjector(
      b.a_2<PaginatedListFragment> memberInjector,
      d.a.a_2<Gson> gsonProvider,
      d.a.a_2<GsonConverter> gsonConverterProvider,
      d.a.a_2<IGGService> iggServiceProvider) {
      // Checked only with assertions enabled. Otherwise a null provider fails on first use in
      // injectMembers.
      assert memberInjector != null;
    this.memberInjector = memberInjector;
      assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
      assert gsonConverterProvider != null;
    this.gsonConverterProvider = gsonConverterProvider;
      assert iggServiceProvider != null;
    this.iggServiceProvider = iggServiceProvider;
  }

  @Override
  public void injectMembers(ContributionsFragment instance) {
      // A null fragment throws before the base injector runs.
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
    // Base fields are assigned before this type's three fields.
    memberInjector.injectMembers(instance);
    instance.gson = gsonProvider.b();
    instance.gsonConverter = gsonConverterProvider.b();
    instance.service = iggServiceProvider.b();
  }

  public static b.a_2<ContributionsFragment> create(b.a_2<PaginatedListFragment> memberInjector,
      d.a.a_2<Gson> gsonProvider,
      d.a.a_2<GsonConverter> gsonConverterProvider,
      d.a.a_2<IGGService> iggServiceProvider) {
    return new ContributionsFragmentMembersInjector(memberInjector, gsonProvider, gsonConverterProvider, iggServiceProvider);
  }
}

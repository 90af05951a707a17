/*
 * Fills a ContributionsFragment's gson, gsonConverter and service fields from three Providers. The
 * wrapped PaginatedListFragment injector runs before them. The providers are asked again each time
 * injectMembers runs.
 */
package com.zenvelix.android.fragments;

import com.google.gson.Gson;
import com.zenvelix.android.models.IGGService;
import retrofit.converter.GsonConverter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContributionsFragmentMembersInjector implements MembersInjector<ContributionsFragment> {
  private final MembersInjector<PaginatedListFragment> memberInjector;
  private final Provider<Gson> gsonProvider;
  private final Provider<GsonConverter> gsonConverterProvider;
  private final Provider<IGGService> iggServiceProvider;

  public ContributionsFragmentMembersInjector(
      MembersInjector<PaginatedListFragment> memberInjector,
      Provider<Gson> gsonProvider,
      Provider<GsonConverter> gsonConverterProvider,
      Provider<IGGService> iggServiceProvider) {
      // With assertions disabled at runtime these checks are skipped, and a null provider fails
      // only when injectMembers calls get on it.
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
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
    // Base-class injection runs first; the subclass fields follow in the order the providers were
    // given to the constructor.
    memberInjector.injectMembers(instance);
    instance.gson = gsonProvider.get();
    instance.gsonConverter = gsonConverterProvider.get();
    instance.service = iggServiceProvider.get();
  }

  public static MembersInjector<ContributionsFragment> create(MembersInjector<PaginatedListFragment> memberInjector,
      Provider<Gson> gsonProvider,
      Provider<GsonConverter> gsonConverterProvider,
      Provider<IGGService> iggServiceProvider) {
    // Static factory equal to the constructor call with the same four arguments.
    return new ContributionsFragmentMembersInjector(memberInjector, gsonProvider, gsonConverterProvider, iggServiceProvider);
  }
}

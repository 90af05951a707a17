package com.zenvelix.android.fragments;

import com.zenvelix.android.models.IGGService;

/**
 * Fills the service of an ActivitiesFragment, running the PaginatedFragment injection first.
 */
public final class ActivitiesFragmentMembersInjector implements dagger.MembersInjector<ActivitiesFragment> {
  private final dagger.MembersInjector<PaginatedFragment> memberInjector;
  private final javax.inject.Provider<IGGService> serviceProvider;

  public ActivitiesFragmentMembersInjector(dagger.MembersInjector<PaginatedFragment> memberInjector,
      javax.inject.Provider<IGGService> serviceProvider) {
    this.memberInjector = memberInjector;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(ActivitiesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    memberInjector.injectMembers(instance);
    instance.service = serviceProvider.get();
  }

  public static dagger.MembersInjector<ActivitiesFragment> create(dagger.MembersInjector<PaginatedFragment> memberInjector,
      javax.inject.Provider<IGGService> serviceProvider) {
    return new ActivitiesFragmentMembersInjector(memberInjector, serviceProvider);
  }
}

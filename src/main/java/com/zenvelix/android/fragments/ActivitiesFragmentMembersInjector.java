/*
 * Dagger-style injector for ActivitiesFragment that adds one field on top of the inherited
 * injection, so the fragment gets everything PaginatedFragment needs plus its own service.
 */
package com.zenvelix.android.fragments;

import com.zenvelix.android.models.IGGService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the service of an ActivitiesFragment, running the PaginatedFragment injection first.
 */
public final class ActivitiesFragmentMembersInjector implements MembersInjector<ActivitiesFragment> {
  private final MembersInjector<PaginatedFragment> memberInjector;
  private final Provider<IGGService> serviceProvider;

  public ActivitiesFragmentMembersInjector(MembersInjector<PaginatedFragment> memberInjector,
      Provider<IGGService> serviceProvider) {
    this.memberInjector = memberInjector;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(ActivitiesFragment instance) {
    // The null check comes before delegating, so a null fragment fails with this message and not
    // inside the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first; if it throws, service is left unset.
    memberInjector.injectMembers(instance);
    // get() is called on every injection, so whether fragments share one service depends on the
    // provider.
    instance.service = serviceProvider.get();
  }

  public static MembersInjector<ActivitiesFragment> create(MembersInjector<PaginatedFragment> memberInjector,
      Provider<IGGService> serviceProvider) {
    return new ActivitiesFragmentMembersInjector(memberInjector, serviceProvider);
  }
}

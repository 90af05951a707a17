package com.zenvelix.android.fragments;

import retrofit.converter.GsonConverter;

/**
 * Sets converter on a PaginatedFragment after the BaseFragment members. A null instance throws
 * NullPointerException.
 */
public final class PaginatedFragmentMembersInjector implements dagger.MembersInjector<PaginatedFragment> {
  private final dagger.MembersInjector<BaseFragment> parentInjector;
  private final javax.inject.Provider<GsonConverter> converterProvider;

  public PaginatedFragmentMembersInjector(dagger.MembersInjector<BaseFragment> parentInjector, javax.inject.Provider<GsonConverter> converterProvider) {  
    // These asserts only run when assertions are enabled.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert converterProvider != null;
    this.converterProvider = converterProvider;
  }

  @Override
  public void injectMembers(PaginatedFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.converter = converterProvider.get();
  }

  public static dagger.MembersInjector<PaginatedFragment> create(dagger.MembersInjector<BaseFragment> parentInjector, javax.inject.Provider<GsonConverter> converterProvider) {  
    return new PaginatedFragmentMembersInjector(parentInjector, converterProvider);
  }
}

/*
 * Dagger members injector for PaginatedFragment: it fills the BaseFragment fields through the
 * parent injector first, then sets converter from its provider. create is a static factory for it.
 */
package com.zenvelix.android.fragments;

import retrofit.converter.GsonConverter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaginatedFragmentMembersInjector implements MembersInjector<PaginatedFragment> {
  private final MembersInjector<BaseFragment> parentInjector;
  private final Provider<GsonConverter> converterProvider;

  /**
   * The asserts run only when Java assertions are enabled; otherwise the arguments are stored
   * without a check.
   */
  public PaginatedFragmentMembersInjector(MembersInjector<BaseFragment> parentInjector, Provider<GsonConverter> converterProvider) {  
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
    // Parent fields are injected before this class's own field, so the base setup is in place
    // first.
    parentInjector.injectMembers(instance);
    instance.converter = converterProvider.get();
  }

  public static MembersInjector<PaginatedFragment> create(MembersInjector<BaseFragment> parentInjector, Provider<GsonConverter> converterProvider) {  
    return new PaginatedFragmentMembersInjector(parentInjector, converterProvider);
  }
}

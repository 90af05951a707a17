package com.zenvelix.android.fragments;

import retrofit.converter.GsonConverter;

/**
 * Sets converter on a PaginatedFragment after the BaseFragment members. A null instance throws
 * NullPointerException.
 */
public final class PaginatedFragmentMembersInjector implements b.a_2<PaginatedFragment> {
  private final b.a_2<BaseFragment> parentInjector;
  private final d.a.a_2<GsonConverter> converterProvider;

  public PaginatedFragmentMembersInjector(b.a_2<BaseFragment> parentInjector, d.a.a_2<GsonConverter> converterProvider) {  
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
    instance.converter = converterProvider.b();
  }

  public static b.a_2<PaginatedFragment> create(b.a_2<BaseFragment> parentInjector, d.a.a_2<GsonConverter> converterProvider) {  
    return new PaginatedFragmentMembersInjector(parentInjector, converterProvider);
  }
}

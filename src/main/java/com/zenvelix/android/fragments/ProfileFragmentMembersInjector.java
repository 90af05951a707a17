package com.zenvelix.android.fragments;

import com.zenvelix.android.models.IGGService;

import retrofit.converter.GsonConverter;

/**
 * Sets service, converter and gson on a ProfileFragment after the PaginatedListFragment members. A
 * null instance throws NullPointerException.
 */
public final class ProfileFragmentMembersInjector implements b.a_2<ProfileFragment> {
  private final b.a_2<PaginatedListFragment> parentInjector;
  private final d.a.a_2<IGGService> serviceProvider;
  private final d.a.a_2<GsonConverter> converterProvider;
  private final d.a.a_2<com.google.gson.f_2> gsonProvider;

  public ProfileFragmentMembersInjector(b.a_2<PaginatedListFragment> parentInjector, d.a.a_2<IGGService> serviceProvider, d.a.a_2<GsonConverter> converterProvider, d.a.a_2<com.google.gson.f_2> gsonProvider) {  
    // These null checks take effect only when assertions are enabled. Without them, a null
    // provider is accepted here.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert converterProvider != null;
    this.converterProvider = converterProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(ProfileFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent members are injected before this fragment's own fields.
    parentInjector.injectMembers(instance);
    instance.service = serviceProvider.b();
    instance.converter = converterProvider.b();
    instance.gson = gsonProvider.b();
  }

  public static b.a_2<ProfileFragment> create(b.a_2<PaginatedListFragment> parentInjector, d.a.a_2<IGGService> serviceProvider, d.a.a_2<GsonConverter> converterProvider, d.a.a_2<com.google.gson.f_2> gsonProvider) {  
    return new ProfileFragmentMembersInjector(parentInjector, serviceProvider, converterProvider, gsonProvider);
  }
}

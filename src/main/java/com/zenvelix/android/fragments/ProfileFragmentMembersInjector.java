package com.zenvelix.android.fragments;

import com.zenvelix.android.models.IGGService;

import retrofit.converter.GsonConverter;

/**
 * Sets service, converter and gson on a ProfileFragment after the PaginatedListFragment members. A
 * null instance throws NullPointerException.
 */
public final class ProfileFragmentMembersInjector implements dagger.MembersInjector<ProfileFragment> {
  private final dagger.MembersInjector<PaginatedListFragment> parentInjector;
  private final javax.inject.Provider<IGGService> serviceProvider;
  private final javax.inject.Provider<GsonConverter> converterProvider;
  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  public ProfileFragmentMembersInjector(dagger.MembersInjector<PaginatedListFragment> parentInjector, javax.inject.Provider<IGGService> serviceProvider, javax.inject.Provider<GsonConverter> converterProvider, javax.inject.Provider<com.google.gson.Gson> gsonProvider) {  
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
    instance.service = serviceProvider.get();
    instance.converter = converterProvider.get();
    instance.gson = gsonProvider.get();
  }

  public static dagger.MembersInjector<ProfileFragment> create(dagger.MembersInjector<PaginatedListFragment> parentInjector, javax.inject.Provider<IGGService> serviceProvider, javax.inject.Provider<GsonConverter> converterProvider, javax.inject.Provider<com.google.gson.Gson> gsonProvider) {  
    return new ProfileFragmentMembersInjector(parentInjector, serviceProvider, converterProvider, gsonProvider);
  }
}

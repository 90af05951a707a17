/*
 * Dagger members injector for ProfileFragment: after the parent injector fills the
 * PaginatedListFragment fields, it sets the service, converter and gson fields from their
 * providers. create is the factory that builds it from those four dependencies.
 */
package com.zenvelix.android.fragments;

import com.google.gson.Gson;
import com.zenvelix.android.models.IGGService;

import retrofit.converter.GsonConverter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragmentMembersInjector implements MembersInjector<ProfileFragment> {
  private final MembersInjector<PaginatedListFragment> parentInjector;
  private final Provider<IGGService> serviceProvider;
  private final Provider<GsonConverter> converterProvider;
  private final Provider<Gson> gsonProvider;

  /**
   * Each dependency is kept as a provider, and get is called at every injection rather than once
   * here.
   */
  public ProfileFragmentMembersInjector(MembersInjector<PaginatedListFragment> parentInjector, Provider<IGGService> serviceProvider, Provider<GsonConverter> converterProvider, Provider<Gson> gsonProvider) {  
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
    // The parent runs first so inherited fields are set before the fragment's own; the fields are
    // package-visible, which lets this class assign them directly.
    parentInjector.injectMembers(instance);
    instance.service = serviceProvider.get();
    instance.converter = converterProvider.get();
    instance.gson = gsonProvider.get();
  }

  public static MembersInjector<ProfileFragment> create(MembersInjector<PaginatedListFragment> parentInjector, Provider<IGGService> serviceProvider, Provider<GsonConverter> converterProvider, Provider<Gson> gsonProvider) {  
    return new ProfileFragmentMembersInjector(parentInjector, serviceProvider, converterProvider, gsonProvider);
  }
}

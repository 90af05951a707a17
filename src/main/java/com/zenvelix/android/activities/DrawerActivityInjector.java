package com.zenvelix.android.activities;

import com.squareup.picasso.Picasso;
import com.zenvelix.android.models.IGGService;

import retrofit.converter.GsonConverter;

/**
 * Injects a DrawerActivity: inherited fields through fragmentActivityInjector, then bus4,
 * adHolder, gsonConverter and iggService from their providers.
 */
public final class DrawerActivityInjector  implements dagger.MembersInjector {
  
  private final dagger.MembersInjector<FragmentNavigationActivity> fragmentActivityInjector;
  
  private final javax.inject.Provider<com.squareup.otto.Bus> busProvider;
  
  private final javax.inject.Provider<Picasso> clientProvider;
  
  private final javax.inject.Provider<GsonConverter> converterProvider;
  
  private final javax.inject.Provider<IGGService> serviceProvider;
  
  @Override
  public void injectMembers(Object instance) {
    injectActivity((DrawerActivity) instance);
  }
  
  public DrawerActivityInjector(
      dagger.MembersInjector<FragmentNavigationActivity> fragmentActivityInjector,
      javax.inject.Provider<com.squareup.otto.Bus> busProvider,
      javax.inject.Provider<Picasso> clientProvider,
      javax.inject.Provider<GsonConverter> converterProvider,
      javax.inject.Provider<IGGService> serviceProvider) {
    
    assert fragmentActivityInjector != null;
    this.fragmentActivityInjector = fragmentActivityInjector;
    
    assert busProvider != null;
    this.busProvider = busProvider;
    
    // Like every assert here, this check is skipped unless assertions are enabled.
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    
    assert converterProvider != null;
    this.converterProvider = converterProvider;
    
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    
  }
  
  public void injectActivity(DrawerActivity activity) {  
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    // Must run first so the inherited fields are in place before the DrawerActivity ones.
    fragmentActivityInjector.injectMembers(activity);
    activity.bus4 = busProvider.get();
    // adHolder takes the client provider's value.
    activity.adHolder = clientProvider.get();
    activity.gsonConverter = converterProvider.get();
    activity.iggService = serviceProvider.get();
    
  }
  
  public static dagger.MembersInjector<DrawerActivity> create(
      dagger.MembersInjector<FragmentNavigationActivity> fragmentActivityInjector,
      javax.inject.Provider<com.squareup.otto.Bus> busProvider,
      javax.inject.Provider<Picasso> clientProvider,
      javax.inject.Provider<GsonConverter> converterProvider,
      javax.inject.Provider<IGGService> serviceProvider) {
    
    return new DrawerActivityInjector(
        fragmentActivityInjector,
        busProvider,
        clientProvider,
        converterProvider,
        serviceProvider);
  }
  
  
}

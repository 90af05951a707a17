/*
 * Dagger members injector for DrawerActivity. The FragmentNavigationActivity injector fills every
 * inherited field through its chain. Then five providers are read in a fixed order: bus, picasso,
 * the Retrofit Gson converter, and the IGG service.
 */
package com.zenvelix.android.activities;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;
import com.zenvelix.android.models.IGGService;

import retrofit.converter.GsonConverter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a DrawerActivity: inherited fields through fragmentActivityInjector, then bus,
 * picasso, gsonConverter and iggService from their providers.
 */
public final class DrawerActivityInjector  implements MembersInjector {
  
  private final MembersInjector<FragmentNavigationActivity> fragmentActivityInjector;
  
  private final Provider<Bus> busProvider;
  
  private final Provider<Picasso> picassoProvider;
  
  /**
   * Feeds the gsonConverter field, which is distinct from the Gson instance the inherited chain
   * sets.
   */
  private final Provider<GsonConverter> converterProvider;
  
  /**
   * Feeds iggService on DrawerActivity, assigned alongside the service field the base injection
   * sets.
   */
  private final Provider<IGGService> serviceProvider;
  
  @Override
  public void injectMembers(Object instance) {
    // Untyped entry point used by Dagger; a non-DrawerActivity fails with a ClassCastException.
    injectActivity((DrawerActivity) instance);
  }
  
  public DrawerActivityInjector(
      MembersInjector<FragmentNavigationActivity> fragmentActivityInjector,
      Provider<Bus> busProvider,
      Provider<Picasso> picassoProvider,
      Provider<GsonConverter> converterProvider,
      Provider<IGGService> serviceProvider) {
    
    // Assertions guard the constructor only when enabled; otherwise a null provider fails at its
    // first get() during injection.
    assert fragmentActivityInjector != null;
    this.fragmentActivityInjector = fragmentActivityInjector;
    
    assert busProvider != null;
    this.busProvider = busProvider;
    
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    
    assert converterProvider != null;
    this.converterProvider = converterProvider;
    
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    
  }
  
  public void injectActivity(DrawerActivity activity) {  
    // A null activity is rejected before the chain or any provider is called.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    // The chain runs first, so the assignments below take effect after, and override, anything the
    // inherited injectors set.
    fragmentActivityInjector.injectMembers(activity);
    activity.bus = busProvider.get();
    activity.picasso = picassoProvider.get();
    activity.gsonConverter = converterProvider.get();
    activity.iggService = serviceProvider.get();
    
  }
  
  /**
   * Factory with the constructor's five parameters, in the same order; it returns a new injector
   * per call.
   */
  public static MembersInjector<DrawerActivity> create(
      MembersInjector<FragmentNavigationActivity> fragmentActivityInjector,
      Provider<Bus> busProvider,
      Provider<Picasso> picassoProvider,
      Provider<GsonConverter> converterProvider,
      Provider<IGGService> serviceProvider) {
    
    return new DrawerActivityInjector(
        fragmentActivityInjector,
        busProvider,
        picassoProvider,
        converterProvider,
        serviceProvider);
  }
  
  
}

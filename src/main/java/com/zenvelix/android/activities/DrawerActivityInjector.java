package com.zenvelix.android.activities;

import com.d.c.ad;
import com.zenvelix.android.models.IGGService;

import retrofit.converter.GsonConverter;

/**
 * Injects a DrawerActivity: inherited fields through fragmentActivityInjector, then bus4,
 * adHolder, gsonConverter and iggService from their providers.
 */
public final class DrawerActivityInjector  implements b.a_2 {
  
  private final b.a_2<FragmentNavigationActivity> fragmentActivityInjector;
  
  private final d.a.a_2<com.d.b.b_2> busProvider;
  
  private final d.a.a_2<ad> clientProvider;
  
  private final d.a.a_2<GsonConverter> converterProvider;
  
  private final d.a.a_2<IGGService> serviceProvider;
  
  @Override
  public void injectMembers(Object instance) {
    injectActivity((DrawerActivity) instance);
  }
  
  public DrawerActivityInjector(
      b.a_2<FragmentNavigationActivity> fragmentActivityInjector,
      d.a.a_2<com.d.b.b_2> busProvider,
      d.a.a_2<ad> clientProvider,
      d.a.a_2<GsonConverter> converterProvider,
      d.a.a_2<IGGService> serviceProvider) {
    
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
    activity.bus4 = busProvider.b();
    // adHolder takes the client provider's value.
    activity.adHolder = clientProvider.b();
    activity.gsonConverter = converterProvider.b();
    activity.iggService = serviceProvider.b();
    
  }
  
  public static b.a_2<DrawerActivity> create(
      b.a_2<FragmentNavigationActivity> fragmentActivityInjector,
      d.a.a_2<com.d.b.b_2> busProvider,
      d.a.a_2<ad> clientProvider,
      d.a.a_2<GsonConverter> converterProvider,
      d.a.a_2<IGGService> serviceProvider) {
    
    return new DrawerActivityInjector(
        fragmentActivityInjector,
        busProvider,
        clientProvider,
        converterProvider,
        serviceProvider);
  }
  
  
}

/*
 * Dagger members injector for BaseActivity. It runs the AppCompatActivity injector first, then
 * sets bus and service from their providers. The constructor and create take the same three
 * dependencies.
 */
package com.zenvelix.android.activities;

import android.support.v7.app.AppCompatActivity;

import com.squareup.otto.Bus;
import com.zenvelix.android.models.IGGService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets bus and service on a BaseActivity after the AppCompatActivity injector has run.
 */
public final class BaseActivityInjector  implements MembersInjector {
  
  private final MembersInjector<AppCompatActivity> supertypeInjector;
  
  private final Provider<Bus> busProvider;
  
  private final Provider<IGGService> serviceProvider;
  
  @Override
  public void injectMembers(Object instance) {
    // Untyped entry point; anything that is not a BaseActivity fails with a ClassCastException.
    injectActivity((BaseActivity) instance);
  }
  
  public BaseActivityInjector(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<Bus> busProvider,
      Provider<IGGService> serviceProvider) {
    
    // The asserts only run when assertions are enabled, so a null provider is not always caught at
    // construction.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    
    assert busProvider != null;
    this.busProvider = busProvider;
    
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    
  }
  
  public void injectActivity(BaseActivity activity) {  
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    // Supertype fields are filled first, then this class's own two fields.
    supertypeInjector.injectMembers(activity);
    activity.bus = busProvider.get();
    // Each injection asks the providers again; whether instances are shared between activities
    // depends on the provider.
    activity.service = serviceProvider.get();
    
  }
  
  public static MembersInjector<BaseActivity> create(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<Bus> busProvider,
      Provider<IGGService> serviceProvider) {
    
    return new BaseActivityInjector(
        supertypeInjector,
        busProvider,
        serviceProvider);
  }
  
  
}

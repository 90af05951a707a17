/*
 * Dagger members injector for AuthenticationActivity. It hands the instance to the BaseActivity
 * injector, then sets bus from its own provider.
 */
package com.zenvelix.android.activities;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills an AuthenticationActivity: first the fields baseActivityInjector sets, then bus.
 */
public final class AuthenticationActivityInjector  implements MembersInjector {
  
  private final MembersInjector<BaseActivity> baseActivityInjector;
  
  private final Provider<Bus> busProvider;
  
  @Override
  public void injectMembers(Object instance) {
    // Dagger calls this untyped entry point; an instance that is not an AuthenticationActivity
    // fails here with a ClassCastException.
    injectActivity((AuthenticationActivity) instance);
  }
  
  public AuthenticationActivityInjector(
      MembersInjector<BaseActivity> baseActivityInjector,
      Provider<Bus> busProvider) {
    
    // These asserts run only with assertions enabled; otherwise a null argument surfaces later as
    // a NullPointerException inside injectActivity.
    assert baseActivityInjector != null;
    this.baseActivityInjector = baseActivityInjector;
    
    assert busProvider != null;
    this.busProvider = busProvider;
    
  }
  
  public void injectActivity(AuthenticationActivity activity) {  
    // A null activity is rejected before any delegate is called, so no partial injection happens.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    // Inherited fields go first, so bus is always assigned last.
    baseActivityInjector.injectMembers(activity);
    activity.bus = busProvider.get();
    
  }
  
  /**
   * Factory that takes the same two dependencies as the constructor and returns a new injector on
   * each call.
   */
  public static MembersInjector<AuthenticationActivity> create(
      MembersInjector<BaseActivity> baseActivityInjector,
      Provider<Bus> busProvider) {
    
    return new AuthenticationActivityInjector(
        baseActivityInjector,
        busProvider);
  }
  
  
}

package com.zenvelix.android.activities;

/**
 * Fills an AuthenticationActivity: first the fields baseActivityInjector sets, then bus2.
 */
public final class AuthenticationActivityInjector  implements dagger.MembersInjector {
  
  private final dagger.MembersInjector<BaseActivity> baseActivityInjector;
  
  private final javax.inject.Provider<com.squareup.otto.Bus> busProvider;
  
  @Override
  public void injectMembers(Object instance) {
    // Any instance that is not an AuthenticationActivity throws ClassCastException here.
    injectActivity((AuthenticationActivity) instance);
  }
  
  public AuthenticationActivityInjector(
      dagger.MembersInjector<BaseActivity> baseActivityInjector,
      javax.inject.Provider<com.squareup.otto.Bus> busProvider) {
    
    assert baseActivityInjector != null;
    this.baseActivityInjector = baseActivityInjector;
    
    assert busProvider != null;
    this.busProvider = busProvider;
    
  }
  
  public void injectActivity(AuthenticationActivity activity) {  
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    // Inherited fields go first, so bus2 is always assigned last.
    baseActivityInjector.injectMembers(activity);
    activity.bus = busProvider.get();
    
  }
  
  public static dagger.MembersInjector<AuthenticationActivity> create(
      dagger.MembersInjector<BaseActivity> baseActivityInjector,
      javax.inject.Provider<com.squareup.otto.Bus> busProvider) {
    
    return new AuthenticationActivityInjector(
        baseActivityInjector,
        busProvider);
  }
  
  
}

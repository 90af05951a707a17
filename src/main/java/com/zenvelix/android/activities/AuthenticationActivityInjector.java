package com.zenvelix.android.activities;

/**
 * Fills an AuthenticationActivity: first the fields baseActivityInjector sets, then bus2.
 */
public final class AuthenticationActivityInjector  implements b.a_2 {
  
  private final b.a_2<BaseActivity> baseActivityInjector;
  
  private final d.a.a_2<com.d.b.b_2> busProvider;
  
  @Override
  public void injectMembers(Object instance) {
    // Any instance that is not an AuthenticationActivity throws ClassCastException here.
    injectActivity((AuthenticationActivity) instance);
  }
  
  public AuthenticationActivityInjector(
      b.a_2<BaseActivity> baseActivityInjector,
      d.a.a_2<com.d.b.b_2> busProvider) {
    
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
    activity.bus2 = busProvider.b();
    
  }
  
  public static b.a_2<AuthenticationActivity> create(
      b.a_2<BaseActivity> baseActivityInjector,
      d.a.a_2<com.d.b.b_2> busProvider) {
    
    return new AuthenticationActivityInjector(
        baseActivityInjector,
        busProvider);
  }
  
  
}

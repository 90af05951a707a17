package com.zenvelix.android.activities;

/**
 * Injects a FullscreenVideoActivity: inherited fields via baseActivityInjector, then gson and
 * bus5, without going through the FragmentNavigationActivity injector.
 */
public final class FullscreenVideoActivityInjector  implements b.a_2 {
  
  private final b.a_2<BaseActivity> baseActivityInjector;
  
  private final d.a.a_2<com.google.gson.f_2> gsonProvider;
  
  private final d.a.a_2<com.d.b.b_2> busProvider;
  
  @Override
  public void injectMembers(Object instance) {
    // Any other instance type throws ClassCastException here.
    injectActivity((FullscreenVideoActivity) instance);
  }
  
  public FullscreenVideoActivityInjector(
      b.a_2<BaseActivity> baseActivityInjector,
      d.a.a_2<com.google.gson.f_2> gsonProvider,
      d.a.a_2<com.d.b.b_2> busProvider) {
    
    assert baseActivityInjector != null;
    this.baseActivityInjector = baseActivityInjector;
    
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    
    assert busProvider != null;
    this.busProvider = busProvider;
    
  }
  
  public void injectActivity(FullscreenVideoActivity activity) {  
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    // Inherited fields come before gson and bus5.
    baseActivityInjector.injectMembers(activity);
    activity.gson = gsonProvider.b();
    activity.bus5 = busProvider.b();
    
  }
  
  public static b.a_2<FullscreenVideoActivity> create(
      b.a_2<BaseActivity> baseActivityInjector,
      d.a.a_2<com.google.gson.f_2> gsonProvider,
      d.a.a_2<com.d.b.b_2> busProvider) {
    
    return new FullscreenVideoActivityInjector(
        baseActivityInjector,
        gsonProvider,
        busProvider);
  }
  
  
}

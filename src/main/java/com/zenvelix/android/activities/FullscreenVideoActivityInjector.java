package com.zenvelix.android.activities;

/**
 * Injects a FullscreenVideoActivity: inherited fields via baseActivityInjector, then gson and
 * bus5, without going through the FragmentNavigationActivity injector.
 */
public final class FullscreenVideoActivityInjector  implements dagger.MembersInjector {
  
  private final dagger.MembersInjector<BaseActivity> baseActivityInjector;
  
  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;
  
  private final javax.inject.Provider<com.squareup.otto.Bus> busProvider;
  
  @Override
  public void injectMembers(Object instance) {
    // Any other instance type throws ClassCastException here.
    injectActivity((FullscreenVideoActivity) instance);
  }
  
  public FullscreenVideoActivityInjector(
      dagger.MembersInjector<BaseActivity> baseActivityInjector,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<com.squareup.otto.Bus> busProvider) {
    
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
    activity.gson = gsonProvider.get();
    activity.bus = busProvider.get();
    
  }
  
  public static dagger.MembersInjector<FullscreenVideoActivity> create(
      dagger.MembersInjector<BaseActivity> baseActivityInjector,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<com.squareup.otto.Bus> busProvider) {
    
    return new FullscreenVideoActivityInjector(
        baseActivityInjector,
        gsonProvider,
        busProvider);
  }
  
  
}

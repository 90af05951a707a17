/*
 * Dagger members injector for FullscreenVideoActivity. It fills the inherited fields through the
 * BaseActivity injector, then sets gson and bus from their own providers.
 */
package com.zenvelix.android.activities;

import com.google.gson.Gson;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a FullscreenVideoActivity: inherited fields via baseActivityInjector, then gson and
 * bus, without going through the FragmentNavigationActivity injector.
 */
public final class FullscreenVideoActivityInjector  implements MembersInjector {
  
  private final MembersInjector<BaseActivity> baseActivityInjector;
  
  private final Provider<Gson> gsonProvider;
  
  private final Provider<Bus> busProvider;
  
  @Override
  public void injectMembers(Object instance) {
    // Dagger's untyped entry point; an instance that is not a FullscreenVideoActivity fails with a
    // ClassCastException.
    injectActivity((FullscreenVideoActivity) instance);
  }
  
  public FullscreenVideoActivityInjector(
      MembersInjector<BaseActivity> baseActivityInjector,
      Provider<Gson> gsonProvider,
      Provider<Bus> busProvider) {
    
    // The asserts are active only with assertions enabled; otherwise a null provider throws later
    // in injectActivity.
    assert baseActivityInjector != null;
    this.baseActivityInjector = baseActivityInjector;
    
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    
    assert busProvider != null;
    this.busProvider = busProvider;
    
  }
  
  public void injectActivity(FullscreenVideoActivity activity) {  
    // A null activity is rejected before any delegate or provider runs.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    // Inherited fields come before gson and bus.
    baseActivityInjector.injectMembers(activity);
    activity.gson = gsonProvider.get();
    // This assignment comes after the base injection, so the value from busProvider here is the
    // one left on the activity.
    activity.bus = busProvider.get();
    
  }
  
  /**
   * Factory taking the constructor's three dependencies in the same order; it builds a new
   * injector on each call.
   */
  public static MembersInjector<FullscreenVideoActivity> create(
      MembersInjector<BaseActivity> baseActivityInjector,
      Provider<Gson> gsonProvider,
      Provider<Bus> busProvider) {
    
    return new FullscreenVideoActivityInjector(
        baseActivityInjector,
        gsonProvider,
        busProvider);
  }
  
  
}

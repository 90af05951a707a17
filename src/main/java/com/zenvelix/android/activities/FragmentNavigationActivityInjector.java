/*
 * Dagger members injector for FragmentNavigationActivity. It runs the BaseActivity injector, then
 * sets gson from its provider.
 */
package com.zenvelix.android.activities;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentNavigationActivityInjector  implements MembersInjector {
  
  private final MembersInjector<BaseActivity> baseActivityInjector;
  
  private final Provider<Gson> gsonProvider;
  
  @Override
  public void injectMembers(Object instance) {
    // Untyped entry point; any other type fails with a ClassCastException.
    injectActivity((FragmentNavigationActivity) instance);
  }
  
  public FragmentNavigationActivityInjector(
      MembersInjector<BaseActivity> baseActivityInjector,
      Provider<Gson> gsonProvider) {
    
    // The asserts only check arguments when assertions are enabled.
    assert baseActivityInjector != null;
    this.baseActivityInjector = baseActivityInjector;
    
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    
  }
  
  public void injectActivity(FragmentNavigationActivity activity) {  
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    // Inherited fields are set first, so gson is always the last field assigned.
    baseActivityInjector.injectMembers(activity);
    activity.gson = gsonProvider.get();
    
  }
  
  /**
   * Factory with the constructor's parameters; it returns a new injector on each call.
   */
  public static MembersInjector<FragmentNavigationActivity> create(
      MembersInjector<BaseActivity> baseActivityInjector,
      Provider<Gson> gsonProvider) {
    
    return new FragmentNavigationActivityInjector(
        baseActivityInjector,
        gsonProvider);
  }
  
  
}

package com.zenvelix.android.activities;

/**
 * Sets gson on a FragmentNavigationActivity after baseActivityInjector has run.
 */
public final class FragmentNavigationActivityInjector  implements dagger.MembersInjector {
  
  private final dagger.MembersInjector<BaseActivity> baseActivityInjector;
  
  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;
  
  @Override
  public void injectMembers(Object instance) {
    injectActivity((FragmentNavigationActivity) instance);
  }
  
  public FragmentNavigationActivityInjector(
      dagger.MembersInjector<BaseActivity> baseActivityInjector,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    
    assert baseActivityInjector != null;
    this.baseActivityInjector = baseActivityInjector;
    
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    
  }
  
  public void injectActivity(FragmentNavigationActivity activity) {  
    // Explicit null check; the asserts above run only when assertions are enabled.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    baseActivityInjector.injectMembers(activity);
    // Set last, after the inherited fields.
    activity.gson = gsonProvider.get();
    
  }
  
  public static dagger.MembersInjector<FragmentNavigationActivity> create(
      dagger.MembersInjector<BaseActivity> baseActivityInjector,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    
    return new FragmentNavigationActivityInjector(
        baseActivityInjector,
        gsonProvider);
  }
  
  
}

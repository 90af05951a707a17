package com.zenvelix.android.activities;

/**
 * Sets gson on a FragmentNavigationActivity after baseActivityInjector has run.
 */
public final class FragmentNavigationActivityInjector  implements b.a_2 {
  
  private final b.a_2<BaseActivity> baseActivityInjector;
  
  private final d.a.a_2<com.google.gson.f_2> gsonProvider;
  
  @Override
  public void injectMembers(Object instance) {
    injectActivity((FragmentNavigationActivity) instance);
  }
  
  public FragmentNavigationActivityInjector(
      b.a_2<BaseActivity> baseActivityInjector,
      d.a.a_2<com.google.gson.f_2> gsonProvider) {
    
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
    activity.gson = gsonProvider.b();
    
  }
  
  public static b.a_2<FragmentNavigationActivity> create(
      b.a_2<BaseActivity> baseActivityInjector,
      d.a.a_2<com.google.gson.f_2> gsonProvider) {
    
    return new FragmentNavigationActivityInjector(
        baseActivityInjector,
        gsonProvider);
  }
  
  
}

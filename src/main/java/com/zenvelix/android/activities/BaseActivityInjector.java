package com.zenvelix.android.activities;

import android.support.v7.app.w;

import com.zenvelix.android.models.IGGService;

/**
 * Sets bus and service on a BaseActivity after the w-level injector has run.
 */
public final class BaseActivityInjector  implements b.a_2 {
  
  private final b.a_2<w> baseActivityInjector;
  
  private final d.a.a_2<com.d.b.b_2> busProvider;
  
  private final d.a.a_2<IGGService> serviceProvider;
  
  @Override
  public void injectMembers(Object instance) {
    injectActivity((BaseActivity) instance);
  }
  
  public BaseActivityInjector(
      b.a_2<w> baseActivityInjector,
      d.a.a_2<com.d.b.b_2> busProvider,
      d.a.a_2<IGGService> serviceProvider) {
    
    // These checks run only with assertions enabled; otherwise a null provider is stored and fails
    // at the first injection.
    assert baseActivityInjector != null;
    this.baseActivityInjector = baseActivityInjector;
    
    assert busProvider != null;
    this.busProvider = busProvider;
    
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    
  }
  
  public void injectActivity(BaseActivity activity) {  
    // Rejects null up front instead of failing inside a provider call.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    baseActivityInjector.injectMembers(activity);
    activity.bus = busProvider.b();
    activity.service = serviceProvider.b();
    
  }
  
  public static b.a_2<BaseActivity> create(
      b.a_2<w> baseActivityInjector,
      d.a.a_2<com.d.b.b_2> busProvider,
      d.a.a_2<IGGService> serviceProvider) {
    
    return new BaseActivityInjector(
        baseActivityInjector,
        busProvider,
        serviceProvider);
  }
  
  
}

package com.zenvelix.android.activities;

/**
 * Sets bus3 on a CampaignActivity after fragmentActivityInjector has filled the inherited fields.
 */
public final class CampaignActivityInjector  implements b.a_2 {
  
  private final b.a_2<FragmentNavigationActivity> fragmentActivityInjector;
  
  private final d.a.a_2<com.d.b.b_2> busProvider;
  
  @Override
  public void injectMembers(Object instance) {
    // Any other instance type throws ClassCastException here.
    injectActivity((CampaignActivity) instance);
  }
  
  public CampaignActivityInjector(
      b.a_2<FragmentNavigationActivity> fragmentActivityInjector,
      d.a.a_2<com.d.b.b_2> busProvider) {
    
    assert fragmentActivityInjector != null;
    this.fragmentActivityInjector = fragmentActivityInjector;
    
    assert busProvider != null;
    this.busProvider = busProvider;
    
  }
  
  public void injectActivity(CampaignActivity activity) {  
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    // Inherited fields are set before bus3.
    fragmentActivityInjector.injectMembers(activity);
    activity.bus3 = busProvider.b();
    
  }
  
  public static b.a_2<CampaignActivity> create(
      b.a_2<FragmentNavigationActivity> fragmentActivityInjector,
      d.a.a_2<com.d.b.b_2> busProvider) {
    
    return new CampaignActivityInjector(
        fragmentActivityInjector,
        busProvider);
  }
  
  
}

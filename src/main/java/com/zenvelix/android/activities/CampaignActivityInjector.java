package com.zenvelix.android.activities;

/**
 * Sets bus3 on a CampaignActivity after fragmentActivityInjector has filled the inherited fields.
 */
public final class CampaignActivityInjector  implements dagger.MembersInjector {
  
  private final dagger.MembersInjector<FragmentNavigationActivity> fragmentActivityInjector;
  
  private final javax.inject.Provider<com.squareup.otto.Bus> busProvider;
  
  @Override
  public void injectMembers(Object instance) {
    // Any other instance type throws ClassCastException here.
    injectActivity((CampaignActivity) instance);
  }
  
  public CampaignActivityInjector(
      dagger.MembersInjector<FragmentNavigationActivity> fragmentActivityInjector,
      javax.inject.Provider<com.squareup.otto.Bus> busProvider) {
    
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
    activity.bus = busProvider.get();
    
  }
  
  public static dagger.MembersInjector<CampaignActivity> create(
      dagger.MembersInjector<FragmentNavigationActivity> fragmentActivityInjector,
      javax.inject.Provider<com.squareup.otto.Bus> busProvider) {
    
    return new CampaignActivityInjector(
        fragmentActivityInjector,
        busProvider);
  }
  
  
}

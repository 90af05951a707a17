/*
 * Dagger members injector for CampaignActivity. It delegates the inherited fields to the
 * FragmentNavigationActivity injector, then sets bus.
 */
package com.zenvelix.android.activities;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets bus on a CampaignActivity after fragmentActivityInjector has filled the inherited fields.
 */
public final class CampaignActivityInjector  implements MembersInjector {
  
  private final MembersInjector<FragmentNavigationActivity> fragmentActivityInjector;
  
  private final Provider<Bus> busProvider;
  
  @Override
  public void injectMembers(Object instance) {
    // Dagger calls this entry point; anything other than a CampaignActivity fails with a
    // ClassCastException.
    injectActivity((CampaignActivity) instance);
  }
  
  public CampaignActivityInjector(
      MembersInjector<FragmentNavigationActivity> fragmentActivityInjector,
      Provider<Bus> busProvider) {
    
    // The asserts take effect only with assertions enabled; a null dependency otherwise shows up
    // at injection time.
    assert fragmentActivityInjector != null;
    this.fragmentActivityInjector = fragmentActivityInjector;
    
    assert busProvider != null;
    this.busProvider = busProvider;
    
  }
  
  public void injectActivity(CampaignActivity activity) {  
    // A null activity throws before any field is touched.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    // Inherited fields are set before bus.
    fragmentActivityInjector.injectMembers(activity);
    activity.bus = busProvider.get();
    
  }
  
  /**
   * Factory with the constructor's two parameters; it returns a new injector each time.
   */
  public static MembersInjector<CampaignActivity> create(
      MembersInjector<FragmentNavigationActivity> fragmentActivityInjector,
      Provider<Bus> busProvider) {
    
    return new CampaignActivityInjector(
        fragmentActivityInjector,
        busProvider);
  }
  
  
}

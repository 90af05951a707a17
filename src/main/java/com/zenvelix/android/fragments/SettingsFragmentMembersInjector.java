/*
 * Dagger members injector for SettingsFragment: the BaseFragment fields are injected first through
 * the parent injector, then gson is set from its provider.
 */
package com.zenvelix.android.fragments;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragmentMembersInjector implements MembersInjector<SettingsFragment> {
  private final MembersInjector<BaseFragment> parentInjector;
  private final Provider<Gson> gsonProvider;

  public SettingsFragmentMembersInjector(MembersInjector<BaseFragment> parentInjector, Provider<Gson> gsonProvider) {  
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(SettingsFragment instance) {  
    // A null fragment fails at once with NullPointerException, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.gson = gsonProvider.get();
  }

  /**
   * Static factory that only forwards both arguments to the constructor.
   */
  public static MembersInjector<SettingsFragment> create(MembersInjector<BaseFragment> parentInjector, Provider<Gson> gsonProvider) {  
    return new SettingsFragmentMembersInjector(parentInjector, gsonProvider);
  }
}

package com.zenvelix.android.fragments;

/**
 * Sets gson on a SettingsFragment after the BaseFragment members. A null instance throws
 * NullPointerException.
 */
public final class SettingsFragmentMembersInjector implements dagger.MembersInjector<SettingsFragment> {
  private final dagger.MembersInjector<BaseFragment> parentInjector;
  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  public SettingsFragmentMembersInjector(dagger.MembersInjector<BaseFragment> parentInjector, javax.inject.Provider<com.google.gson.Gson> gsonProvider) {  
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(SettingsFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent members are injected before the fragment's own field.
    parentInjector.injectMembers(instance);
    instance.gson = gsonProvider.get();
  }

  public static dagger.MembersInjector<SettingsFragment> create(dagger.MembersInjector<BaseFragment> parentInjector, javax.inject.Provider<com.google.gson.Gson> gsonProvider) {  
    return new SettingsFragmentMembersInjector(parentInjector, gsonProvider);
  }
}

package com.zenvelix.android.fragments;

/**
 * Sets gson on a SettingsFragment after the BaseFragment members. A null instance throws
 * NullPointerException.
 */
public final class SettingsFragmentMembersInjector implements b.a_2<SettingsFragment> {
  private final b.a_2<BaseFragment> parentInjector;
  private final d.a.a_2<com.google.gson.f_2> gsonProvider;

  public SettingsFragmentMembersInjector(b.a_2<BaseFragment> parentInjector, d.a.a_2<com.google.gson.f_2> gsonProvider) {  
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
    instance.gson = gsonProvider.b();
  }

  public static b.a_2<SettingsFragment> create(b.a_2<BaseFragment> parentInjector, d.a.a_2<com.google.gson.f_2> gsonProvider) {  
    return new SettingsFragmentMembersInjector(parentInjector, gsonProvider);
  }
}

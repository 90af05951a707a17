/*
 * Dagger member injector for NavigationDrawerAdapter. After the BaseAdapter injector runs, it sets
 * bus and imageLoader from their providers. The adapter builds its header rows from these two
 * fields right after its inject call, so both must be set by the time injectMembers returns.
 */
package com.zenvelix.android.adapters;

import android.widget.BaseAdapter;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;
import javax.inject.Provider;
import dagger.MembersInjector;

public final class NavigationDrawerAdapter_MembersInjector implements MembersInjector<NavigationDrawerAdapter> {
  private final MembersInjector<BaseAdapter> membersInjector;
  private final Provider<Bus> busProvider;
  private final Provider<Picasso> imageLoaderProvider;

  public NavigationDrawerAdapter_MembersInjector(MembersInjector<BaseAdapter> membersInjector, Provider<Bus> busProvider, Provider<Picasso> imageLoaderProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    // The asserts on this and the neighbouring lines take effect only when assertions are enabled.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(NavigationDrawerAdapter instance) {  
    // Null targets are rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    instance.bus = busProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static MembersInjector<NavigationDrawerAdapter> create(MembersInjector<BaseAdapter> membersInjector, Provider<Bus> busProvider, Provider<Picasso> imageLoaderProvider) {    
    return new NavigationDrawerAdapter_MembersInjector(membersInjector, busProvider, imageLoaderProvider);
  }
}

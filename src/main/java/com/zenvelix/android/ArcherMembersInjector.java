package com.zenvelix.android;

import android.app.Application;

import com.google.gson.Gson;
import com.zenvelix.android.models.IGGService;

import retrofit.converter.GsonConverter;

/**
 * Fills Archer's four injected fields. Application-level members are injected first.
 */
public final class ArcherMembersInjector implements dagger.MembersInjector<Archer> {
  private final dagger.MembersInjector<Application> appInjector;
  private final javax.inject.Provider<IGGService> iggServiceProvider;
  private final javax.inject.Provider<com.squareup.otto.Bus> busProvider;
  private final javax.inject.Provider<GsonConverter> gsonConverterProvider;
  private final javax.inject.Provider<Gson> gsonProvider;

  public ArcherMembersInjector(dagger.MembersInjector<Application> appInjector, javax.inject.Provider<IGGService> iggServiceProvider, javax.inject.Provider<com.squareup.otto.Bus> busProvider, javax.inject.Provider<GsonConverter> gsonConverterProvider, javax.inject.Provider<Gson> gsonProvider) {    assert appInjector != null;
    this.appInjector = appInjector;
    assert iggServiceProvider != null;
    this.iggServiceProvider = iggServiceProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert gsonConverterProvider != null;
    this.gsonConverterProvider = gsonConverterProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(Archer instance) {
    if (instance == null) {
      // A null target fails immediately with a message instead of a bare NullPointerException on
      // the first field.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    appInjector.injectMembers(instance);
    // Each provider's get() is called once per injection. Archer.onCreate uses bus and service right
    // after this returns. The factories throw rather than return null, so these fields are never
    // left null by a successful injection.
    instance.service = iggServiceProvider.get();
    instance.bus = busProvider.get();
    instance.gsonConverter = gsonConverterProvider.get();
    instance.gson = gsonProvider.get();
  }

  public static dagger.MembersInjector<Archer> create(dagger.MembersInjector<Application> appInjector, javax.inject.Provider<IGGService> iggServiceProvider, javax.inject.Provider<com.squareup.otto.Bus> busProvider, javax.inject.Provider<GsonConverter> gsonConverterProvider, javax.inject.Provider<Gson> gsonProvider) {  
      return new ArcherMembersInjector(appInjector, iggServiceProvider, busProvider, gsonConverterProvider, gsonProvider);
  }
}

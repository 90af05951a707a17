package com.zenvelix.android;

import android.app.Application;

import com.google.gson.Gson;
import com.zenvelix.android.models.IGGService;

import retrofit.converter.GsonConverter;

/**
 * Fills Archer's four injected fields. Application-level members are injected first.
 */
public final class ArcherMembersInjector implements b.a_2<Archer> {
  private final b.a_2<Application> appInjector;
  private final d.a.a_2<IGGService> iggServiceProvider;
  private final d.a.a_2<com.d.b.b_2> busProvider;
  private final d.a.a_2<GsonConverter> gsonConverterProvider;
  private final d.a.a_2<Gson> gsonProvider;

  public ArcherMembersInjector(b.a_2<Application> appInjector, d.a.a_2<IGGService> iggServiceProvider, d.a.a_2<com.d.b.b_2> busProvider, d.a.a_2<GsonConverter> gsonConverterProvider, d.a.a_2<Gson> gsonProvider) {    assert appInjector != null;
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
    // Each provider's b() is called once per injection. Archer.onCreate uses bus and service right
    // after this returns. The factories throw rather than return null, so these fields are never
    // left null by a successful injection.
    instance.service = iggServiceProvider.b();
    instance.bus = busProvider.b();
    instance.gsonConverter = gsonConverterProvider.b();
    instance.gson = gsonProvider.b();
  }

  public static b.a_2<Archer> create(b.a_2<Application> appInjector, d.a.a_2<IGGService> iggServiceProvider, d.a.a_2<com.d.b.b_2> busProvider, d.a.a_2<GsonConverter> gsonConverterProvider, d.a.a_2<Gson> gsonProvider) {  
      return new ArcherMembersInjector(appInjector, iggServiceProvider, busProvider, gsonConverterProvider, gsonProvider);
  }
}

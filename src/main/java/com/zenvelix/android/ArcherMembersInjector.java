/*
 * Fills the injectable fields of an Archer instance. injectMembers first delegates to the
 * Application injector, then takes one value from each of the four providers and assigns it to the
 * matching package-private field. A null instance is rejected with a NullPointerException before
 * any provider runs.
 */
package com.zenvelix.android;

import android.app.Application;

import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.zenvelix.android.models.IGGService;

import retrofit.converter.GsonConverter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArcherMembersInjector implements MembersInjector<Archer> {
  private final MembersInjector<Application> appInjector;
  private final Provider<IGGService> iggServiceProvider;
  private final Provider<Bus> busProvider;
  private final Provider<GsonConverter> gsonConverterProvider;
  private final Provider<Gson> gsonProvider;

  /**
   * The asserts only check when assertions are enabled. Otherwise a null argument fails later,
   * inside injectMembers.
   */
  public ArcherMembersInjector(MembersInjector<Application> appInjector, Provider<IGGService> iggServiceProvider, Provider<Bus> busProvider, Provider<GsonConverter> gsonConverterProvider, Provider<Gson> gsonProvider) {    assert appInjector != null;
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
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Application's own members are filled first, then the Archer fields.
    appInjector.injectMembers(instance);
    // Each provider's get() is called once per injection. Archer.onCreate uses bus and service right
    // after this returns. The factories throw rather than return null, so these fields are never
    // left null by a successful injection.
    instance.service = iggServiceProvider.get();
    instance.bus = busProvider.get();
    instance.gsonConverter = gsonConverterProvider.get();
    instance.gson = gsonProvider.get();
  }

  /**
   * A static shorthand for the constructor, taking the same five arguments in the same order.
   */
  public static MembersInjector<Archer> create(MembersInjector<Application> appInjector, Provider<IGGService> iggServiceProvider, Provider<Bus> busProvider, Provider<GsonConverter> gsonConverterProvider, Provider<Gson> gsonProvider) {  
      return new ArcherMembersInjector(appInjector, iggServiceProvider, busProvider, gsonConverterProvider, gsonProvider);
  }
}

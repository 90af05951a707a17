package com.zenvelix.android.services;

import android.app.IntentService;

import com.squareup.picasso.Picasso;
import com.google.gson.Gson;

public final class CampaignEndingServiceInjector
    implements dagger.MembersInjector<CampaignEndingService> {
  private final dagger.MembersInjector<IntentService> membersInjector;
  private final javax.inject.Provider<Picasso> picassoProvider;
  private final javax.inject.Provider<Gson> gsonProvider;

  @Override public void injectMembers(CampaignEndingService instance) {
    injectService(instance);
  }

  /**
   * Argument order is members injector, gson, picasso; the asserts only check when assertions are
   * enabled.
   */
  public CampaignEndingServiceInjector(
      dagger.MembersInjector<IntentService> membersInjector,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Picasso> picassoProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Throws on null. Superclass members are injected before gson and picasso, each taken from its
   * provider on every call.
   */
  public void injectService(CampaignEndingService service) {
    if (service == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(service);
    service.gson = gsonProvider.get();
    service.picasso = picassoProvider.get();
  }

  public static dagger.MembersInjector<CampaignEndingService> create(
      dagger.MembersInjector<IntentService> membersInjector,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Picasso> picassoProvider) {
    return new CampaignEndingServiceInjector(membersInjector, gsonProvider, picassoProvider);
  }
}

package com.zenvelix.android.services;

import android.app.IntentService;

import com.d.c.ad;
import com.google.gson.f_2;

public final class CampaignEndingServiceInjector
    implements b.a_2<CampaignEndingService> {
  private final b.a_2<IntentService> membersInjector;
  private final d.a.a_2<ad> picassoProvider;
  private final d.a.a_2<f_2> gsonProvider;

  @Override public void injectMembers(CampaignEndingService instance) {
    injectService(instance);
  }

  /**
   * Argument order is members injector, gson, picasso; the asserts only check when assertions are
   * enabled.
   */
  public CampaignEndingServiceInjector(
      b.a_2<IntentService> membersInjector,
      d.a.a_2<f_2> gsonProvider,
      d.a.a_2<ad> picassoProvider) {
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
    service.gson = gsonProvider.b();
    service.picasso = picassoProvider.b();
  }

  public static b.a_2<CampaignEndingService> create(
      b.a_2<IntentService> membersInjector,
      d.a.a_2<f_2> gsonProvider,
      d.a.a_2<ad> picassoProvider) {
    return new CampaignEndingServiceInjector(membersInjector, gsonProvider, picassoProvider);
  }
}

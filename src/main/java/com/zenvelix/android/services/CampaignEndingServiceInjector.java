/*
 * Fills a CampaignEndingService's fields: the IntentService members first, then gson and picasso,
 * each taken from its provider once per injection. create() and the public constructor build the
 * same injector, and both take the Gson provider before the Picasso one.
 */
package com.zenvelix.android.services;

import android.app.IntentService;

import com.squareup.picasso.Picasso;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CampaignEndingServiceInjector
    implements MembersInjector<CampaignEndingService> {
  private final MembersInjector<IntentService> membersInjector;
  private final Provider<Picasso> picassoProvider;
  private final Provider<Gson> gsonProvider;

  @Override public void injectMembers(CampaignEndingService instance) {
    injectService(instance);
  }

  public CampaignEndingServiceInjector(
      MembersInjector<IntentService> membersInjector,
      Provider<Gson> gsonProvider,
      Provider<Picasso> picassoProvider) {
    // These checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  public void injectService(CampaignEndingService service) {
    if (service == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype members are injected before the service's own fields are set.
    membersInjector.injectMembers(service);
    service.gson = gsonProvider.get();
    service.picasso = picassoProvider.get();
  }

  public static MembersInjector<CampaignEndingService> create(
      MembersInjector<IntentService> membersInjector,
      Provider<Gson> gsonProvider,
      Provider<Picasso> picassoProvider) {
    return new CampaignEndingServiceInjector(membersInjector, gsonProvider, picassoProvider);
  }
}

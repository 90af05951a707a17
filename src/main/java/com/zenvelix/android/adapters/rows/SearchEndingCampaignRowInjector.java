/*
 * Sets the eventBus field of a SearchEndingCampaignRow from a Dagger Provider of Bus, letting a
 * directly constructed row receive the bus afterwards.
 */
package com.zenvelix.android.adapters.rows;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchEndingCampaignRowInjector implements MembersInjector {
  private final Provider<Bus> provider;

  @Override
  public void injectMembers(Object instance) {
    // Anything other than a SearchEndingCampaignRow makes this cast throw ClassCastException.
    injectSearchEndingCampaignRow((SearchEndingCampaignRow) instance);
  }

  public SearchEndingCampaignRowInjector(Provider<Bus> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public void injectSearchEndingCampaignRow(SearchEndingCampaignRow instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried once per injected row.
    instance.eventBus = provider.get();
  }

  public static MembersInjector<SearchEndingCampaignRow> create(Provider<Bus> provider) {
    return new SearchEndingCampaignRowInjector(provider);
  }
}

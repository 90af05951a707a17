package com.zenvelix.android.adapters.rows;

import com.d.b.b_2;

/**
 * Sets SearchEndingCampaignRow's eventBus field from the provider.
 */
public final class SearchEndingCampaignRowInjector implements b.a_2 {
  private final d.a.a_2<b_2> provider;

  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException for any object that isn't a SearchEndingCampaignRow.
    injectSearchEndingCampaignRow((SearchEndingCampaignRow) instance);
  }

  public SearchEndingCampaignRowInjector(d.a.a_2<b_2> provider) {
    // The assert only runs when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public void injectSearchEndingCampaignRow(SearchEndingCampaignRow instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = provider.b();
  }

  public static b.a_2<SearchEndingCampaignRow> create(d.a.a_2<b_2> provider) {
    return new SearchEndingCampaignRowInjector(provider);
  }
}

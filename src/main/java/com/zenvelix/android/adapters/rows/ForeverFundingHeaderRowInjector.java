package com.zenvelix.android.adapters.rows;

import com.d.c.ad;

/**
 * Sets ForeverFundingHeaderRow's imageLoader field from the provider.
 */
public final class ForeverFundingHeaderRowInjector
    implements b.a_2 {
  private final d.a.a_2<ad> provider;

  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException for any object that isn't a ForeverFundingHeaderRow.
    injectForeverFundingHeaderRow((ForeverFundingHeaderRow) instance);
  }

  public ForeverFundingHeaderRowInjector(d.a.a_2<ad> provider) {
    // The assert only runs when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public void injectForeverFundingHeaderRow(ForeverFundingHeaderRow instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageLoader = provider.b();
  }

  public static b.a_2<ForeverFundingHeaderRow> create(d.a.a_2<ad> provider) {
    return new ForeverFundingHeaderRowInjector(provider);
  }
}

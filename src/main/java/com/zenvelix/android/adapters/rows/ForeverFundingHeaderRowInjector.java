/*
 * Sets the imageLoader field of a ForeverFundingHeaderRow from a Dagger Provider of Picasso, where
 * the other injectors in this package supply a Bus.
 */
package com.zenvelix.android.adapters.rows;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForeverFundingHeaderRowInjector
    implements MembersInjector {
  private final Provider<Picasso> provider;

  @Override
  public void injectMembers(Object instance) {
    // The cast makes a wrongly typed instance throw ClassCastException.
    injectForeverFundingHeaderRow((ForeverFundingHeaderRow) instance);
  }

  public ForeverFundingHeaderRowInjector(Provider<Picasso> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public void injectForeverFundingHeaderRow(ForeverFundingHeaderRow instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The loader is fetched on each injection; with a singleton binding, every row gets the same
    // Picasso.
    instance.imageLoader = provider.get();
  }

  public static MembersInjector<ForeverFundingHeaderRow> create(Provider<Picasso> provider) {
    return new ForeverFundingHeaderRowInjector(provider);
  }
}

/*
 * Dagger members injector that sets a TransparentSectionRow's bus field from the bus provider.
 */
package com.zenvelix.android.adapters.rows;

import dagger.MembersInjector;
import com.squareup.otto.Bus;
import javax.inject.Provider;

public final class TransparentSectionRowInjector implements MembersInjector<TransparentSectionRow> {
  private final Provider<Bus> busProvider;

  public TransparentSectionRowInjector(Provider<Bus> busProvider) {
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override public void injectMembers(TransparentSectionRow instance) {
    // A null row throws here with a clear message, before any field write could fail.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so whether rows share one bus depends on how
    // the provider is scoped.
    instance.bus = busProvider.get();
  }

  public static MembersInjector<com.zenvelix.android.adapters.rows.TransparentSectionRow> create(Provider<Bus> busProvider) {
    return new TransparentSectionRowInjector(busProvider);
  }
}

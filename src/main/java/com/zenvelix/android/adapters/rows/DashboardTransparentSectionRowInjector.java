/*
 * Sets the bus field of a DashboardTransparentSectionRow from a Dagger Provider of Bus, for rows
 * whose members are filled in after they are constructed.
 */
package com.zenvelix.android.adapters.rows;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardTransparentSectionRowInjector
    implements MembersInjector {
  private final Provider<Bus> provider;

  @Override
  public void injectMembers(Object instance) {
    // Casting here makes any non-matching instance throw ClassCastException.
    injectDashboardTransparentSectionRow((DashboardTransparentSectionRow) instance);
  }

  public DashboardTransparentSectionRowInjector(Provider<Bus> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public void injectDashboardTransparentSectionRow(DashboardTransparentSectionRow instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider afresh; whether rows share one Bus depends on how Bus is bound.
    instance.bus = provider.get();
  }

  public static MembersInjector<DashboardTransparentSectionRow> create(
      Provider<Bus> provider) {
    return new DashboardTransparentSectionRowInjector(provider);
  }
}

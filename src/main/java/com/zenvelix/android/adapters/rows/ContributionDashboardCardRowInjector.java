/*
 * Fills the eventBus field of a ContributionDashboardCardRow from a Dagger Provider of Bus, so a
 * row constructed directly can receive the bus afterwards.
 */
package com.zenvelix.android.adapters.rows;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContributionDashboardCardRowInjector
    implements MembersInjector {
  private final Provider<Bus> provider;

  @Override
  public void injectMembers(Object instance) {
    // The untyped entry point casts, so passing any other type throws ClassCastException.
    injectContributionDashboardCardRow((ContributionDashboardCardRow) instance);
  }

  public ContributionDashboardCardRowInjector(
      Provider<Bus> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public void injectContributionDashboardCardRow(ContributionDashboardCardRow instance) {
    // Null is rejected with a descriptive NullPointerException instead of the bare one the field
    // write would raise.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = provider.get();
  }

  public static MembersInjector<ContributionDashboardCardRow> create(
      Provider<Bus> provider) {
    return new ContributionDashboardCardRowInjector(provider);
  }
}

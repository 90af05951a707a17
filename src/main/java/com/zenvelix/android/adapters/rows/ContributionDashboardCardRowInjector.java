package com.zenvelix.android.adapters.rows;

import com.d.b.b_2;

/**
 * Sets ContributionDashboardCardRow's eventBus field from the provider.
 */
public final class ContributionDashboardCardRowInjector
    implements b.a_2 {
  private final d.a.a_2<b_2> provider;

  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException for any object that isn't a ContributionDashboardCardRow.
    injectContributionDashboardCardRow((ContributionDashboardCardRow) instance);
  }

  public ContributionDashboardCardRowInjector(
      d.a.a_2<b_2> provider) {
    // The assert only runs when assertions are enabled, so a null provider otherwise fails at
    // injection time.
    assert provider != null;
    this.provider = provider;
  }

  public void injectContributionDashboardCardRow(ContributionDashboardCardRow instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = provider.b();
  }

  public static b.a_2<ContributionDashboardCardRow> create(
      d.a.a_2<b_2> provider) {
    return new ContributionDashboardCardRowInjector(provider);
  }
}

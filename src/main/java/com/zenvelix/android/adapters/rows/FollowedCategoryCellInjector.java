/*
 * Sets the bus field of a FollowedCategoryCell from a Dagger Provider of Bus, so the cell can
 * receive its event bus after it is constructed.
 */
package com.zenvelix.android.adapters.rows;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowedCategoryCellInjector implements MembersInjector {
  private final Provider<Bus> provider;

  @Override
  public void injectMembers(Object instance) {
    injectFollowedCategoryCell((FollowedCategoryCell) instance);
  }

  public FollowedCategoryCellInjector(Provider<Bus> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public void injectFollowedCategoryCell(FollowedCategoryCell instance) {
    // Null is rejected with an explicit message before any provider lookup happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = provider.get();
  }

  public static MembersInjector<FollowedCategoryCell> create(Provider<Bus> provider) {
    return new FollowedCategoryCellInjector(provider);
  }
}

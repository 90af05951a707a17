package com.zenvelix.android.adapters.rows;

import com.d.b.b_2;

/**
 * Sets FollowedCategoryCell's bus field from the provider.
 */
public final class FollowedCategoryCellInjector implements b.a_2 {
  private final d.a.a_2<b_2> provider;

  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException for any object that isn't a FollowedCategoryCell.
    injectFollowedCategoryCell((FollowedCategoryCell) instance);
  }

  public FollowedCategoryCellInjector(d.a.a_2<b_2> provider) {
    // The assert only runs when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public void injectFollowedCategoryCell(FollowedCategoryCell instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = provider.b();
  }

  public static b.a_2<FollowedCategoryCell> create(d.a.a_2<b_2> provider) {
    return new FollowedCategoryCellInjector(provider);
  }
}

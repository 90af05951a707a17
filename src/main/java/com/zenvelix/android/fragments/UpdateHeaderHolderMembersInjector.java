/*
 * Fills the bus and imageLoader fields of a CampaignUpdateWebViewFragment.UpdateHeaderHolder from
 * two Providers. No superclass injector is wrapped here, so only these two fields are set.
 */
package com.zenvelix.android.fragments;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateHeaderHolderMembersInjector implements MembersInjector<CampaignUpdateWebViewFragment.UpdateHeaderHolder> {
  private final Provider<Bus> busProvider;
  private final Provider<Picasso> imageLoaderProvider;

  /**
   * The asserts work only with assertions enabled at runtime; otherwise a null provider is kept
   * and fails at injection.
   */
  public UpdateHeaderHolderMembersInjector(Provider<Bus> busProvider, Provider<Picasso> imageLoaderProvider) {
      assert busProvider != null;
    this.busProvider = busProvider;
      assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(CampaignUpdateWebViewFragment.UpdateHeaderHolder instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
    // A fresh get is made on each provider for every holder injected.
    instance.bus = busProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static MembersInjector<CampaignUpdateWebViewFragment.UpdateHeaderHolder> create(Provider<Bus> busProvider, Provider<Picasso> imageLoaderProvider) {
    // Static factory that forwards both providers to the constructor.
    return new UpdateHeaderHolderMembersInjector(busProvider, imageLoaderProvider);
  }
}

package com.zenvelix.android.fragments;

import com.squareup.picasso.Picasso;

/**
 * There is no base injector: only bus and imageLoader are set on the holder.
 */
public final class UpdateHeaderHolderMembersInjector implements dagger.MembersInjector<CampaignUpdateWebViewFragment.UpdateHeaderHolder> {
  private final javax.inject.Provider<com.squareup.otto.Bus> busProvider;
  private final javax.inject.Provider<Picasso> imageLoaderProvider;

  public UpdateHeaderHolderMembersInjector(javax.inject.Provider<com.squareup.otto.Bus> busProvider, javax.inject.Provider<Picasso> imageLoaderProvider) {
      assert busProvider != null;
    this.busProvider = busProvider;
      assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(CampaignUpdateWebViewFragment.UpdateHeaderHolder instance) {
      // A null holder is rejected with a NullPointerException and is never partially injected.
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
    instance.bus = busProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static dagger.MembersInjector<CampaignUpdateWebViewFragment.UpdateHeaderHolder> create(javax.inject.Provider<com.squareup.otto.Bus> busProvider, javax.inject.Provider<Picasso> imageLoaderProvider) {
    return new UpdateHeaderHolderMembersInjector(busProvider, imageLoaderProvider);
  }
}

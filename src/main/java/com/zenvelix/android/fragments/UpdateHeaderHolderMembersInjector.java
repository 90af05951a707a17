package com.zenvelix.android.fragments;

import com.d.c.ad;

/**
 * There is no base injector: only bus and imageLoader are set on the holder.
 */
public final class UpdateHeaderHolderMembersInjector implements b.a_2<CampaignUpdateWebViewFragment.UpdateHeaderHolder> {
  private final d.a.a_2<com.d.b.b_2> busProvider;
  private final d.a.a_2<ad> imageLoaderProvider;

  public UpdateHeaderHolderMembersInjector(d.a.a_2<com.d.b.b_2> busProvider, d.a.a_2<ad> imageLoaderProvider) {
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
    instance.bus = busProvider.b();
    instance.imageLoader = imageLoaderProvider.b();
  }

  public static b.a_2<CampaignUpdateWebViewFragment.UpdateHeaderHolder> create(d.a.a_2<com.d.b.b_2> busProvider, d.a.a_2<ad> imageLoaderProvider) {
    return new UpdateHeaderHolderMembersInjector(busProvider, imageLoaderProvider);
  }
}

package com.zenvelix.android.fragments;

import com.squareup.picasso.Picasso;

/**
 * Sets imageLoader on a LoginWallFragment after the BaseFragment injection.
 */
public final class LoginWallFragmentMembersInjector implements dagger.MembersInjector<LoginWallFragment> {
  private final dagger.MembersInjector<BaseFragment> memberInjector;
  private final javax.inject.Provider<Picasso> imageLoaderProvider;

  public LoginWallFragmentMembersInjector(
      dagger.MembersInjector<BaseFragment> memberInjector,
      javax.inject.Provider<Picasso> imageLoaderProvider) {
      // Checked only with assertions enabled. Otherwise a null provider fails later in
      // injectMembers.
      assert memberInjector != null;
    this.memberInjector = memberInjector;
      assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(LoginWallFragment instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
    memberInjector.injectMembers(instance);
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static dagger.MembersInjector<LoginWallFragment> create(dagger.MembersInjector<BaseFragment> memberInjector, javax.inject.Provider<Picasso> imageLoaderProvider) {
    return new LoginWallFragmentMembersInjector(memberInjector, imageLoaderProvider);
  }
}

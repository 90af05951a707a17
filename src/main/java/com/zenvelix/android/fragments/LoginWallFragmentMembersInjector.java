/*
 * Sets a LoginWallFragment's imageLoader from a Picasso Provider, once the wrapped BaseFragment
 * injector has handled the inherited fields.
 */
package com.zenvelix.android.fragments;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginWallFragmentMembersInjector implements MembersInjector<LoginWallFragment> {
  private final MembersInjector<BaseFragment> memberInjector;
  private final Provider<Picasso> imageLoaderProvider;

  public LoginWallFragmentMembersInjector(
      MembersInjector<BaseFragment> memberInjector,
      Provider<Picasso> imageLoaderProvider) {
      // Only checked when the JVM runs with assertions on; a null provider otherwise fails later
      // inside injectMembers.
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
    // Inherited fields first, then the one field this class declares.
    memberInjector.injectMembers(instance);
    instance.imageLoader = imageLoaderProvider.get();
  }

  /**
   * Forwards both arguments to the constructor unchanged.
   */
  public static MembersInjector<LoginWallFragment> create(MembersInjector<BaseFragment> memberInjector, Provider<Picasso> imageLoaderProvider) {
    return new LoginWallFragmentMembersInjector(memberInjector, imageLoaderProvider);
  }
}

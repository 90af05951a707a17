/*
 * Sets a LoginFragment's imageLoader from a Picasso Provider, after the wrapped BaseFragment
 * injector has filled the base-class fields.
 */
package com.zenvelix.android.fragments;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragmentMembersInjector implements MembersInjector<LoginFragment> {
  private final MembersInjector<BaseFragment> memberInjector;
  private final Provider<Picasso> imageLoaderProvider;

  public LoginFragmentMembersInjector(
      MembersInjector<BaseFragment> memberInjector,
      Provider<Picasso> imageLoaderProvider) {
      // These asserts only act when assertions are enabled at runtime; otherwise a null is stored.
      assert memberInjector != null;
    this.memberInjector = memberInjector;
      assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(LoginFragment instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
    // The BaseFragment fields are injected first, then the single Picasso field.
    memberInjector.injectMembers(instance);
    instance.imageLoader = imageLoaderProvider.get();
  }

  /**
   * Passes both arguments straight to the constructor.
   */
  public static MembersInjector<LoginFragment> create(MembersInjector<BaseFragment> memberInjector, Provider<Picasso> imageLoaderProvider) {
    return new LoginFragmentMembersInjector(memberInjector, imageLoaderProvider);
  }
}

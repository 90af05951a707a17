package com.zenvelix.android.fragments;

import com.d.c.ad;

/**
 * Sets imageLoader on a LoginFragment after the BaseFragment injection.
 */
public final class LoginFragmentMembersInjector implements b.a_2<LoginFragment> {
  private final b.a_2<BaseFragment> memberInjector;
  private final d.a.a_2<ad> imageLoaderProvider;

  public LoginFragmentMembersInjector(
      b.a_2<BaseFragment> memberInjector,
      d.a.a_2<ad> imageLoaderProvider) {
      // Checked only with assertions enabled. Otherwise a null provider fails in injectMembers.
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
    memberInjector.injectMembers(instance);
    instance.imageLoader = imageLoaderProvider.b();
  }

  public static b.a_2<LoginFragment> create(b.a_2<BaseFragment> memberInjector, d.a.a_2<ad> imageLoaderProvider) {
    return new LoginFragmentMembersInjector(memberInjector, imageLoaderProvider);
  }
}

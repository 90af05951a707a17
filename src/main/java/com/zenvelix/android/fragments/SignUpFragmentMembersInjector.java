package com.zenvelix.android.fragments;

import com.d.c.ad;
import com.zenvelix.android.models.IGGService;

/**
 * Sets service and imageLoader on a SignUpFragment after the BaseFragment members. A null instance
 * throws NullPointerException.
 */
public final class SignUpFragmentMembersInjector implements b.a_2<SignUpFragment> {
  private final b.a_2<BaseFragment> parentInjector;
  private final d.a.a_2<IGGService> serviceProvider;
  private final d.a.a_2<ad> imageLoaderProvider;

  /**
   * The null asserts run only with assertions enabled. Without them, a null provider is stored and
   * fails only when injection uses it.
   */
  public SignUpFragmentMembersInjector(b.a_2<BaseFragment> parentInjector, d.a.a_2<IGGService> serviceProvider, d.a.a_2<ad> imageLoaderProvider) {  
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(SignUpFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.service = serviceProvider.b();
    instance.imageLoader = imageLoaderProvider.b();
  }

  public static b.a_2<SignUpFragment> create(b.a_2<BaseFragment> parentInjector, d.a.a_2<IGGService> serviceProvider, d.a.a_2<ad> imageLoaderProvider) {  
    return new SignUpFragmentMembersInjector(parentInjector, serviceProvider, imageLoaderProvider);
  }
}

/*
 * Dagger members injector for SignUpFragment: it runs the BaseFragment injector, then sets the
 * service and the Picasso image loader from their providers, in that order.
 */
package com.zenvelix.android.fragments;

import com.squareup.picasso.Picasso;
import com.zenvelix.android.models.IGGService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpFragmentMembersInjector implements MembersInjector<SignUpFragment> {
  private final MembersInjector<BaseFragment> parentInjector;
  private final Provider<IGGService> serviceProvider;
  private final Provider<Picasso> imageLoaderProvider;

  /**
   * The parent injector and both providers are held for the injector's lifetime; the asserts check
   * them only when assertions are enabled.
   */
  public SignUpFragmentMembersInjector(MembersInjector<BaseFragment> parentInjector, Provider<IGGService> serviceProvider, Provider<Picasso> imageLoaderProvider) {  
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
    // Parent fields are injected first; each provider's get is called once per injection.
    parentInjector.injectMembers(instance);
    instance.service = serviceProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  /**
   * Static factory that forwards all three arguments to the constructor.
   */
  public static MembersInjector<SignUpFragment> create(MembersInjector<BaseFragment> parentInjector, Provider<IGGService> serviceProvider, Provider<Picasso> imageLoaderProvider) {  
    return new SignUpFragmentMembersInjector(parentInjector, serviceProvider, imageLoaderProvider);
  }
}

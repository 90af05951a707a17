/*
 * Injector that gives a BaseFragment its bus from the provider each time injectMembers is called.
 */
package com.zenvelix.android.fragments;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills a BaseFragment's bus after its supertype's members.
 */
public final class BaseFragmentMembersInjector implements MembersInjector<BaseFragment> {
  private final MembersInjector<?> supertypeInjector;
  private final Provider<Bus> busProvider;

  public BaseFragmentMembersInjector(MembersInjector<?> supertypeInjector, Provider<Bus> busProvider) {
    this.supertypeInjector = supertypeInjector;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // A null fragment throws at once with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so all fragments get one shared bus only if
    // the provider keeps returning the same instance.
    instance.bus = busProvider.get();
  }

  /**
   * Static factory that does nothing but call the constructor.
   */
  public static MembersInjector<BaseFragment> create(MembersInjector<?> supertypeInjector, Provider<Bus> busProvider) {
    return new BaseFragmentMembersInjector(supertypeInjector, busProvider);
  }
}

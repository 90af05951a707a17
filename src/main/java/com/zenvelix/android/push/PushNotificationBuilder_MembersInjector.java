/*
 * Dagger members injector for PushNotificationBuilder. injectMembers runs the
 * DefaultNotificationFactory injector first, then stores a Picasso instance from the provider in
 * the package-private picasso field. A null instance gets a NullPointerException. The
 * constructor's non-null checks are Java asserts, active only with assertions enabled; create just
 * wraps the constructor.
 */
package com.zenvelix.android.push;

import com.squareup.picasso.Picasso;
import com.urbanairship.push.notifications.DefaultNotificationFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PushNotificationBuilder_MembersInjector implements MembersInjector<PushNotificationBuilder> {
  private final MembersInjector<DefaultNotificationFactory> supertypeInjector;
  private final Provider<Picasso> picassoProvider;

  public PushNotificationBuilder_MembersInjector(
      MembersInjector<DefaultNotificationFactory> supertypeInjector,
      Provider<Picasso> picassoProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public void injectMembers(PushNotificationBuilder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again; whether that yields a shared instance depends on its
    // binding.
    instance.picasso = picassoProvider.get();
  }

  public static MembersInjector<PushNotificationBuilder> create(
      MembersInjector<DefaultNotificationFactory> supertypeInjector,
      Provider<Picasso> picassoProvider) {  
    return new PushNotificationBuilder_MembersInjector(supertypeInjector, picassoProvider);
  }
}

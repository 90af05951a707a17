/*
 * Dagger members injector for ValidationErrorEvent. injectMembers first lets the ApiErrorEvent
 * injector fill the inherited fields, then sets the gson and service fields, asking each provider
 * again on every call. A null instance gets a NullPointerException before anything runs. The
 * constructor's non-null checks are Java asserts, so they only fire when assertions are enabled;
 * create is a static factory over the constructor.
 */
package com.zenvelix.android.models.bus;

import com.google.gson.Gson;
import com.zenvelix.android.models.IGGService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ValidationErrorEvent_MembersInjector implements MembersInjector<ValidationErrorEvent> {
  private final MembersInjector<ApiErrorEvent> supertypeInjector;
  private final Provider<Gson> gsonProvider;
  private final Provider<IGGService> serviceProvider;

  public ValidationErrorEvent_MembersInjector(
      MembersInjector<ApiErrorEvent> supertypeInjector,
      Provider<Gson> gsonProvider,
      Provider<IGGService> serviceProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(ValidationErrorEvent instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields go first, so the subclass's own values are set last.
    supertypeInjector.injectMembers(instance);
    instance.gson = gsonProvider.get();
    instance.service = serviceProvider.get();
  }

  public static MembersInjector<ValidationErrorEvent> create(
      MembersInjector<ApiErrorEvent> supertypeInjector,
      Provider<Gson> gsonProvider,
      Provider<IGGService> serviceProvider) {  
    return new ValidationErrorEvent_MembersInjector(supertypeInjector, gsonProvider, serviceProvider);
  }
}

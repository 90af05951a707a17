/*
 * Fills the injectable fields of a CampaignListFragment. The PaginatedListFragment injector runs
 * first. Then the service, the event bus, the Gson converter and the Gson instance are each taken
 * from their own Provider and assigned to the fragment's fields. Every injectMembers call asks
 * each provider again.
 */
package com.zenvelix.android.fragments;

import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.zenvelix.android.models.IGGService;
import retrofit.converter.GsonConverter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CampaignListFragmentMembersInjector implements MembersInjector<CampaignListFragment> {
  private final MembersInjector<PaginatedListFragment> memberInjector;
  private final Provider<IGGService> iggServiceProvider;
  private final Provider<Bus> busProvider;
  private final Provider<GsonConverter> gsonConverterProvider;
  private final Provider<Gson> gsonProvider;

  public CampaignListFragmentMembersInjector(
      MembersInjector<PaginatedListFragment> memberInjector,
      Provider<IGGService> iggServiceProvider,
      Provider<Bus> busProvider,
      Provider<GsonConverter> gsonConverterProvider,
      Provider<Gson> gsonProvider) {
      // With assertions disabled these checks do nothing, and a null provider only surfaces as a
      // NullPointerException when injectMembers calls it.
      assert memberInjector != null;
    this.memberInjector = memberInjector;
      assert iggServiceProvider != null;
    this.iggServiceProvider = iggServiceProvider;
      assert busProvider != null;
    this.busProvider = busProvider;
      assert gsonConverterProvider != null;
    this.gsonConverterProvider = gsonConverterProvider;
      assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(CampaignListFragment instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
    // The superclass injector handles PaginatedListFragment's fields first; the lines below set
    // only this subclass's fields.
    memberInjector.injectMembers(instance);
    // The provider's value lands in the field named service, not iggService as in some sibling
    // fragments.
    instance.service = iggServiceProvider.get();
    instance.bus = busProvider.get();
    instance.gsonConverter = gsonConverterProvider.get();
    instance.gson = gsonProvider.get();
  }

  public static MembersInjector<CampaignListFragment> create(MembersInjector<PaginatedListFragment> memberInjector,
      Provider<IGGService> iggServiceProvider,
      Provider<Bus> busProvider,
      Provider<GsonConverter> gsonConverterProvider,
      Provider<Gson> gsonProvider) {
    // Static factory that passes all five arguments to the constructor in the same order.
    return new CampaignListFragmentMembersInjector(memberInjector, iggServiceProvider, busProvider, gsonConverterProvider, gsonProvider);
  }
}

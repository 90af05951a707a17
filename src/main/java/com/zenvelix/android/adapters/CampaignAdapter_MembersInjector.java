/*
 * Fills a CampaignAdapter's Picasso and Bus fields: injectMembers rejects a null instance, applies
 * the BaseAdapter injector first, then assigns eventBus and dispatcher from their providers,
 * asking each provider once per injection. The constructor's null checks are Java asserts, so they
 * run only when assertions are enabled.
 */
package com.zenvelix.android.adapters;

import android.widget.BaseAdapter;

import dagger.MembersInjector;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;
import javax.inject.Provider;

public final class CampaignAdapter_MembersInjector implements MembersInjector<CampaignAdapter> {
    private final MembersInjector<BaseAdapter> membersInjector;
    private final Provider<Picasso> eventBusProvider;
    private final Provider<Bus> dispatcherProvider;

    public CampaignAdapter_MembersInjector(MembersInjector<BaseAdapter> membersInjector, Provider<Picasso> eventBusProvider, Provider<Bus> dispatcherProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert dispatcherProvider != null;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override public void injectMembers(CampaignAdapter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        membersInjector.injectMembers(instance);
        instance.eventBus = eventBusProvider.get();
        instance.dispatcher = dispatcherProvider.get();
    }

    /**
     * Static factory that forwards its three arguments unchanged to the constructor.
     */
    public static MembersInjector<CampaignAdapter> create(MembersInjector<BaseAdapter> membersInjector, Provider<Picasso> eventBusProvider, Provider<Bus> dispatcherProvider) {
        return new CampaignAdapter_MembersInjector(membersInjector, eventBusProvider, dispatcherProvider);
    }
}

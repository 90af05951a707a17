/*
 * Fills a CampaignUpdatesAdapter's imageLoader with a Picasso and its eventBus with a Bus, asking
 * each provider on every injectMembers call after the BaseAdapter injector has run. A null
 * instance throws NullPointerException, and the constructor's null checks are asserts that run
 * only when assertions are enabled.
 */
package com.zenvelix.android.adapters;

import android.widget.BaseAdapter;

import dagger.MembersInjector;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;
import javax.inject.Provider;

public final class CampaignUpdatesAdapter_MembersInjector implements MembersInjector<CampaignUpdatesAdapter> {
    private final MembersInjector<BaseAdapter> membersInjector;
    private final Provider<Picasso> imageLoaderProvider;
    private final Provider<Bus> eventBusProvider;

    public CampaignUpdatesAdapter_MembersInjector(MembersInjector<BaseAdapter> membersInjector, Provider<Picasso> imageLoaderProvider, Provider<Bus> eventBusProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    @Override public void injectMembers(CampaignUpdatesAdapter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The supertype injector runs before the two fields are assigned, so these subclass fields
        // are set last.
        membersInjector.injectMembers(instance);
        instance.imageLoader = imageLoaderProvider.get();
        instance.eventBus = eventBusProvider.get();
    }

    /**
     * Static factory that forwards its arguments unchanged to the constructor.
     */
    public static MembersInjector<CampaignUpdatesAdapter> create(MembersInjector<BaseAdapter> membersInjector, Provider<Picasso> imageLoaderProvider, Provider<Bus> eventBusProvider) {
        return new CampaignUpdatesAdapter_MembersInjector(membersInjector, imageLoaderProvider, eventBusProvider);
    }
}

package com.zenvelix.android.adapters;

import android.widget.BaseAdapter;

import b.MembersInjector;
import com.d.b.b_2;
import com.d.c.ad;
import d.a.Provider;

/**
 * Injects the superclass members, then imageLoader and eventBus. Each comes from its own provider,
 * with the types as declared here.
 */
public final class CampaignUpdatesAdapter_MembersInjector implements MembersInjector<CampaignUpdatesAdapter> {
    private final MembersInjector<BaseAdapter> membersInjector;
    private final Provider<ad> imageLoaderProvider;
    private final Provider<b_2> eventBusProvider;

    public CampaignUpdatesAdapter_MembersInjector(MembersInjector<BaseAdapter> membersInjector, Provider<ad> imageLoaderProvider, Provider<b_2> eventBusProvider) {
        // Java asserts check only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    @Override public void injectMembers(CampaignUpdatesAdapter instance) {
        // A null instance always fails fast, before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        membersInjector.injectMembers(instance);
        instance.imageLoader = imageLoaderProvider.get();
        instance.eventBus = eventBusProvider.get();
    }

    public static MembersInjector<CampaignUpdatesAdapter> create(MembersInjector<BaseAdapter> membersInjector, Provider<ad> imageLoaderProvider, Provider<b_2> eventBusProvider) {
        return new CampaignUpdatesAdapter_MembersInjector(membersInjector, imageLoaderProvider, eventBusProvider);
    }
}

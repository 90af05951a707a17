/*
 * Fills a ContributionsAdapter's eventBus field with a Picasso from its provider on every
 * injectMembers call, after the BaseAdapter injector has been applied. A null instance throws
 * NullPointerException, and the constructor's null checks are asserts that run only when
 * assertions are enabled.
 */
package com.zenvelix.android.adapters;

import android.widget.BaseAdapter;

import dagger.MembersInjector;
import com.squareup.picasso.Picasso;
import javax.inject.Provider;

public final class ContributionsAdapter_MembersInjector implements MembersInjector<ContributionsAdapter> {
    private final MembersInjector<BaseAdapter> membersInjector;
    private final Provider<Picasso> eventBusProvider;

    public ContributionsAdapter_MembersInjector(MembersInjector<BaseAdapter> membersInjector, Provider<Picasso> eventBusProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    @Override public void injectMembers(ContributionsAdapter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        membersInjector.injectMembers(instance);
        instance.eventBus = eventBusProvider.get();
    }

    /**
     * Static factory that forwards its arguments unchanged to the constructor.
     */
    public static MembersInjector<ContributionsAdapter> create(MembersInjector<BaseAdapter> membersInjector, Provider<Picasso> eventBusProvider) {
        return new ContributionsAdapter_MembersInjector(membersInjector, eventBusProvider);
    }
}

/*
 * Fills a CommentsAdapter's eventBus field with a Picasso from its provider each time
 * injectMembers runs, after the BaseAdapter injector has been applied. A null instance throws
 * NullPointerException; the constructor's null checks are asserts, active only with assertions
 * enabled.
 */
package com.zenvelix.android.adapters;

import android.widget.BaseAdapter;

import dagger.MembersInjector;
import com.squareup.picasso.Picasso;
import javax.inject.Provider;

public final class CommentsAdapter_MembersInjector implements MembersInjector<CommentsAdapter> {
    private final MembersInjector<BaseAdapter> membersInjector;
    private final Provider<Picasso> eventBusProvider;

    public CommentsAdapter_MembersInjector(MembersInjector<BaseAdapter> membersInjector, Provider<Picasso> eventBusProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    @Override public void injectMembers(CommentsAdapter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        membersInjector.injectMembers(instance);
        instance.eventBus = eventBusProvider.get();
    }

    /**
     * Static factory that forwards its arguments unchanged to the constructor.
     */
    public static MembersInjector<CommentsAdapter> create(MembersInjector<BaseAdapter> membersInjector, Provider<Picasso> eventBusProvider) {
        return new CommentsAdapter_MembersInjector(membersInjector, eventBusProvider);
    }
}

/*
 * Supplies an ActivityUpdateRow's imageLoader and bus fields from two Providers, calling get on
 * each provider for every injection. create and the constructor only store the providers.
 * injectMembers forwards to injectFields, which rejects a null instance with a
 * NullPointerException before touching any field.
 */
package com.zenvelix.android.adapters.recyclerview.rows;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityUpdateRowMembersInjector implements MembersInjector<ActivityUpdateRow> {

    public ActivityUpdateRowMembersInjector(Provider<Picasso> imageLoaderProvider,
                                            Provider<Bus> busProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider surfaces
        // later, at get.
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
    }

    @Override
    public void injectMembers(ActivityUpdateRow instance) {
        injectFields(instance);
    }

    public void injectFields(ActivityUpdateRow instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.imageLoader = imageLoaderProvider.get();
        instance.bus = busProvider.get();
    }

    private final Provider<Picasso> imageLoaderProvider;
    private final Provider<Bus> busProvider;

    public static MembersInjector<ActivityUpdateRow> create(Provider<Picasso> imageLoaderProvider, Provider<Bus> busProvider) {
        return new ActivityUpdateRowMembersInjector(imageLoaderProvider, busProvider);
    }
}

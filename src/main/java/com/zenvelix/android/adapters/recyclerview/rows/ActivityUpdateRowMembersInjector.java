package com.zenvelix.android.adapters.recyclerview.rows;

import com.d.b.b_2;
import com.d.c.ad;

/**
 * Assigns imageLoader and bus on an ActivityUpdateRow from the two providers. ActivityUpdateRow's
 * constructor triggers this.
 */
public final class ActivityUpdateRowMembersInjector implements b.a_2<ActivityUpdateRow> {

    public ActivityUpdateRowMembersInjector(d.a.a_2<ad> imageLoaderProvider,
                                            d.a.a_2<b_2> busProvider) {
        // These asserts run only when assertions are enabled, so a null provider may otherwise
        // surface later at injection.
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
        // Each injection asks the provider again rather than caching a value in this injector.
        instance.imageLoader = imageLoaderProvider.b();
        instance.bus = busProvider.b();
    }

    private final d.a.a_2<ad> imageLoaderProvider;
    private final d.a.a_2<b_2> busProvider;

    public static b.a_2<ActivityUpdateRow> create(d.a.a_2<ad> imageLoaderProvider, d.a.a_2<b_2> busProvider) {
        return new ActivityUpdateRowMembersInjector(imageLoaderProvider, busProvider);
    }
}
